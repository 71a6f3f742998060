/*
 * Initialises process-wide services once, before any screen runs: Hawk storage read by
 * MainActivity, the LoadSir empty and loading callbacks, the toast helper, and the HTTP client's
 * base URL.
 */
package com.belvovio.omk;

import android.app.Application;

import com.belvovio.omk.call.EmptyCallback;
import com.belvovio.omk.call.LoadingCallBack;
import com.belvovio.omk.http.HttpUtil;
import com.hjq.toast.ToastUtils;
import com.kingja.loadsir.core.LoadSir;
import com.orhanobut.hawk.Hawk;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Hawk.init(this).build();
        LoadSir.beginBuilder()
                .addCallback(new EmptyCallback())
                .addCallback(new LoadingCallBack())
                .commit();
        ToastUtils.init(this);
        // Taken from a string resource, so every request made through HttpUtil uses this server.
        HttpUtil.getInstance().setBaseUrl(getString(R.string.base_url));
    }
}
