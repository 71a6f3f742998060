package com.belvovio.omk;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;

import com.belvovio.omk.http.HttpUtil;
import com.belvovio.omk.server.BackendServer;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * Test helper: the backend stand-in on the port of the app's base_url setting, in this JVM,
 * reset to its seed before each test; and a wait that runs the main looper while answers arrive.
 */
public final class Backend {

    private Backend() {
    }

    /** The server is kept in the system properties, so that every Robolectric sandbox finds the one instance. */
    public static synchronized void reset() {
        Object server = System.getProperties().get("omk.backend");
        if (server == null) {
            server = BackendServer.start(8089);
            System.getProperties().put("omk.backend", server);
        }
        try {
            server.getClass().getMethod("reset").invoke(server);
            // ButterKnife ignores clicks until the looper re-enables them; a test that ended right after
            // a click must not leave them ignored for the next one.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            // Answers to an earlier test's requests must not reach this test's screens.
            Field field = HttpUtil.class.getDeclaredField("client");
            field.setAccessible(true);
            Dispatcher dispatcher = ((OkHttpClient) field.get(HttpUtil.getInstance())).dispatcher();
            dispatcher.cancelAll();
            while (dispatcher.runningCallsCount() > 0) {
                Thread.sleep(5);
            }
            Field handler = HttpUtil.class.getDeclaredField("mainHandler");
            handler.setAccessible(true);
            ((Handler) handler.get(HttpUtil.getInstance())).removeCallbacksAndMessages(null);
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** Seeded user 1 (13800000000 / 123456, pay password 123456) logged in. */
    public static void login() {
        Hawk.put("user_id", "1");
    }

    /** Adds n copies of the seeded row at index of the table under new ids, so that its list runs over more pages. */
    @SuppressWarnings("unchecked")
    public static void copies(String table, String id, int index, int n) throws ReflectiveOperationException {
        Object server = System.getProperties().get("omk.backend");
        Field db = server.getClass().getDeclaredField("db");
        db.setAccessible(true);
        List<Object> rows = (List<Object>) ((Map<String, Object>) db.get(server)).get(table);
        for (int i = 0; i < n; i++) {
            Map<String, Object> row = (Map<String, Object>) rows.get(index).getClass().getMethod("clone").invoke(rows.get(index));
            row.put(id, "9" + rows.size());
            rows.add(row);
        }
    }

    /** Runs the steps while the stand-in holds its answers back, then lets every answer arrive. */
    public static <T> T held(Callable<T> steps) throws Exception {
        T out;
        synchronized (System.getProperties().get("omk.backend")) {
            out = steps.call();
        }
        settle();
        return out;
    }

    /** Waits until no request is under way and the answers they posted have run. */
    public static void settle() throws ReflectiveOperationException {
        Field field = HttpUtil.class.getDeclaredField("client");
        field.setAccessible(true);
        Dispatcher dispatcher = ((OkHttpClient) field.get(HttpUtil.getInstance())).dispatcher();
        waitFor(() -> dispatcher.runningCallsCount() == 0);
    }

    /** A load-more that fails on the network and says so, then a load-more that brings the list to count rows. */
    public static void loadMoreFailingOnce(SmartRefreshLayout more, RecyclerView list, int count) {
        HttpUtil.getInstance().setBaseUrl("http://127.0.0.1:1/");
        more.autoLoadMore();
        waitFor(() -> "网络连接失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        HttpUtil.getInstance().setBaseUrl(RuntimeEnvironment.getApplication().getString(R.string.base_url));
        more.autoLoadMore();
        waitFor(() -> list.getAdapter().getItemCount() == count);
    }

    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting");
                }
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
            }
            ShadowLooper.idleMainLooper();
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
