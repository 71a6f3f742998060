/*
 * Opens the URL passed in the "url" intent extra in the SDK's WebView, with a thin progress bar
 * laid over the page. onCreate builds the progress bar, adds it as a child of the web view,
 * configures the settings and clients, and then loads the URL. The inner chrome client reads the
 * activity's progressView and title fields to show load progress and copy the page title into the
 * title bar.
 */
package com.belvovio.omk.ui;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvovio.omk.BaseActivity;
import com.belvovio.omk.PublicWebViewClient;
import com.belvovio.omk.R;
import com.belvovio.omk.widget.ProgressView;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * 网页
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.webview)
    WebView mWebView;

    private ProgressView progressView;
    private String url;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        initToolBar(title, "", "");
        url = getIntent().getStringExtra("url");
        progressView = new ProgressView(this);
        // Full width and 2dp tall. It starts at 10 so the bar is visible before the first progress
        // callback arrives.
        progressView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(2)));
        progressView.setColor(ContextCompat.getColor(this, R.color.color_FF8B10));
        progressView.setProgress(10);
        // Added as a child of the web view so it is drawn across the top of the page.
        mWebView.addView(progressView);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // This setting is set again further down to false, and that later call is the one in
        // effect.
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.setWebChromeClient(new PublicWebChromeClient());
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setSupportZoom(true);//支持缩放
        mWebView.getSettings().setBuiltInZoomControls(false);//不使用内置缩放控件
        mWebView.getSettings().setUseWideViewPort(true);//扩大比例的缩放
        mWebView.getSettings().setAppCacheEnabled(false);//是否使用缓存
        mWebView.getSettings().setDomStorageEnabled(true);//DOM Storage
        mWebView.getSettings().setBlockNetworkImage(false);//加载网络图片
        mWebView.setWebViewClient(new PublicWebViewClient());
        mWebView.getSettings().setLoadWithOverviewMode(true);
        // API 19 and below render the web view in software; later versions use a hardware layer.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            //Android 4.4及以下使用软件渲染
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        } else {
            mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        // Loading is started only after every setting and client is in place, so the first page
        // already uses them.
        mWebView.loadUrl(url);
    }

    public class PublicWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView webView, int i) {
            // At 100 the bar is hidden; a later load in the same view shows it again.
            if (i == 100) {
                progressView.setVisibility(View.GONE);
            } else {
                progressView.setVisibility(View.VISIBLE);
                progressView.setProgress(i);
            }
            super.onProgressChanged(webView, i);
        }

        @Override
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);
            // Takes the title from the web view itself rather than from the string passed to this
            // callback.
            title.setTitle(webView.getTitle());
        }
    }
}
