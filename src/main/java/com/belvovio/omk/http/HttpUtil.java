package com.belvovio.omk.http;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.HttpParams;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Posts form-encoded requests to the backend (base URL set by the Application from a setting) and
 * reports the response text or the failure to the handler on the main thread.
 */
public class HttpUtil {

    private static final HttpUtil INSTANCE = new HttpUtil();
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String baseUrl = "";

    public static HttpUtil getInstance() {
        return INSTANCE;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void post(String path, HttpHandler handler) {
        post(path, new HttpParams(), handler);
    }

    public void post(String path, HttpParams params, final HttpHandler handler) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.getParams().entrySet()) {
            body.add(entry.getKey(), entry.getValue());
        }
        Request request = new Request.Builder().url(baseUrl + path).post(body.build()).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        handler.requestError(String.valueOf(e.getMessage()));
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String text = response.body().string();
                final boolean ok = response.isSuccessful();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            handler.requestSuccess(text);
                        } else {
                            handler.requestError(text);
                        }
                    }
                });
            }
        });
    }
}
