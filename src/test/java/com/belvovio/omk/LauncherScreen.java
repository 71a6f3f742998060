/*
 * Starts MainActivity with native graphics on a 360 by 640 dp xhdpi screen. It keeps idling the
 * main looper for a set time, then draws the decor view into an ARGB_8888 bitmap and writes it out
 * as a PNG.
 */
package com.belvovio.omk;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Not part of the test run: runs the launcher against an already running backend stand-in and
 * writes target/launcher.png (see README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LauncherScreen {

    @Test
    public void writeScreen() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The wait is in milliseconds, read from the system property "wait" with a default of
        // 3000.
        long end = System.currentTimeMillis() + Long.getLong("wait", 3000);
        while (System.currentTimeMillis() < end) {
            // The looper is idled every 20 ms so that work queued on the main thread during the
            // wait gets run.
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The output path comes from the system property "png", and the PNG is written at quality
        // 100.
        try (FileOutputStream out = new FileOutputStream(System.getProperty("png", "target/launcher.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
