/*
 * Builds a centered popup from the dialog_red_packet layout that keeps pulsing and wobbling until
 * its ok image is tapped. onCreate inflates the view, wires the dismiss click and starts the
 * looping animation through startShakeByPropertyAnim. It then sizes the window to five sixths of
 * the screen width.
 */
package com.belvovio.omk.dialog;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.belvovio.omk.R;

public class SignDialog extends Dialog {
    private Context context;

    public SignDialog(Context context) {
        super(context, R.style.dialog_select_gender);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setCancelable(false);

        LayoutInflater inflater = getLayoutInflater();
        // Inflated with no parent, so the layout root's own width and height params are not
        // applied; the window width set below decides the size instead.
        View view = inflater.inflate(R.layout.dialog_red_packet, null);

        ImageView ok = (ImageView) view.findViewById(R.id.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // With these arguments one 2000 ms cycle shrinks the view to 90% by 500 ms, grows it to
        // 110% by 1000 ms, holds until 1500 ms and returns to full size by 2000 ms, while swinging
        // between -5 and 5 degrees every 200 ms.
        startShakeByPropertyAnim(view, 0.9f, 1.1f, 5, 2000);
        this.setContentView(view);

        setCanceledOnTouchOutside(true);

        DisplayMetrics d = new DisplayMetrics();

        getWindow().getWindowManager().getDefaultDisplay().getMetrics(d);
        int w = d.widthPixels;
        WindowManager.LayoutParams lp = getWindow().getAttributes();

        lp.gravity = Gravity.CENTER;
        // Integer division runs first: a 1080 px wide screen gives 1080 / 6 = 180, times 5 = 900
        // px, and a 1085 px screen also gives 900.
        lp.width = w / 6 * 5;
        getWindow().setAttributes(lp);

    }


    /**
     * 利用ObjectAnimator
     *
     * @param view
     * @param small
     * @param big
     * @param angle
     * @param duration
     */
    private void startShakeByPropertyAnim(View view, float small, float big, float angle, long duration) {
        if (view == null) return;

        //先变小后变大
        PropertyValuesHolder scaleSmallX = PropertyValuesHolder.ofKeyframe(View.SCALE_X, Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(0.25f, small), Keyframe.ofFloat(0.5f, big),
                Keyframe.ofFloat(0.75f, big), Keyframe.ofFloat(1f, 1f));
        PropertyValuesHolder scaleSmallY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y, Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(0.25f, small), Keyframe.ofFloat(0.5f, big),
                Keyframe.ofFloat(0.75f, big), Keyframe.ofFloat(1f, 1f));
        //先左倾再右倾
        PropertyValuesHolder rotate = PropertyValuesHolder.ofKeyframe(View.ROTATION,
                Keyframe.ofFloat(0f, 0),
                Keyframe.ofFloat(.1f, -angle),
                Keyframe.ofFloat(.2f, angle),
                Keyframe.ofFloat(.3f, -angle),
                Keyframe.ofFloat(.4f, angle),
                Keyframe.ofFloat(.5f, -angle),
                Keyframe.ofFloat(.6f, angle),
                Keyframe.ofFloat(.7f, -angle),
                Keyframe.ofFloat(.8f, angle),
                Keyframe.ofFloat(0.9f, -angle),
                Keyframe.ofFloat(1.0f, 0)
        );
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, scaleSmallX, scaleSmallY, rotate);
        animator.setDuration(duration);
        // INFINITE restarts the cycle each time it ends, so the shake continues for as long as the
        // dialog is showing.
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.start();
    }
}
