/*
 * Shows one item that can be bought with points. onCreate reads goods_id from the launching
 * Intent, configures the WebView and requests the item's details. The success callback fills in
 * the image, title, struck-through original price, points cost, remaining stock and HTML
 * description, and only then gives the exchange button its listener. The button passes the parsed
 * ScoreGoodsVo as a Parcelable under "goodsDetailVo" to IntegralReservationActivity, which reads
 * it by that key. A failed request or a non-success status leaves the screen unfilled.
 */
package com.belvovio.omk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvovio.omk.BaseActivity;
import com.belvovio.omk.R;
import com.belvovio.omk.bean.ScoreGoodsVo;
import com.belvovio.omk.glide.GlideImageLoader;
import com.belvovio.omk.http.HttpHandler;
import com.belvovio.omk.http.IHttpService;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.radius.RadiusTextView;
import com.hjq.bar.TitleBar;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.zrq.spanbuilder.Spans;

public class IntegralDetailActivity extends BaseActivity {

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.goods_img)
    ImageView goodsImg;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.exchange)
    RadiusTextView exchange;
    private WebSettings mWebSettings;
    /**
     * The item id taken from the "goods_id" extra and passed unchanged to the detail request.
     */
    private String goods_id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_detail);
        // Binding must happen before any annotated field is used, including webview just below.
        ButterKnife.bind(this);

        initToolBar(title, "积分详情", "");

        goods_id = getIntent().getStringExtra("goods_id");

        // Single-column layout, wide viewport and overview mode make the description fit the
        // screen width. JavaScript and DOM storage are enabled for the description content.
        mWebSettings = webview.getSettings();
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setJavaScriptEnabled(true);

        mWebSettings.setSupportZoom(true);
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setAppCacheEnabled(true);
        mWebSettings.setDomStorageEnabled(true);

        mWebSettings.setLoadsImagesAutomatically(true);
        webview.setWebViewClient(new MyWebViewClient());

        IHttpService.getInstance().getIntegralDetail(goods_id, new HttpHandler() {
            @Override
            public void requestSuccess(String response) {
                JSONObject object = JSON.parseObject(response);
                String status = object.getString("status");
                // Only a "success" status fills the screen; any other status leaves the layout's
                // defaults in place.
                if (status.equals("success")) {
                    ScoreGoodsVo scoreGoodsVo = JSONObject.parseObject(object.getString("data"), ScoreGoodsVo.class);

                    // The listener is attached only after the data arrives. Until then this code
                    // gives exchange no click handler, so an early tap does nothing here.
                    exchange.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(IntegralDetailActivity.this, IntegralReservationActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("goodsDetailVo", scoreGoodsVo);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    });

                    GlideImageLoader.getInstance().displayImage(IntegralDetailActivity.this, scoreGoodsVo.getFace_pic(), goodsImg);
                    goodsName.setText(scoreGoodsVo.getTitle());
                    // The original price is drawn at size 10 in grey with a line through it. For
                    // example, a price of 99 shows "原价:99" struck out.
                    Spans spannableBuilder = Spans.builder().text("原价:" + scoreGoodsVo.getPrice(), 10, ContextCompat.getColor(IntegralDetailActivity.this, R.color.color_777777)).deleteLine().build();
                    price.setText(spannableBuilder);
                    score.setText(scoreGoodsVo.getIntegral() + "积分");
                    // Remaining stock is num minus exchange_num. For example, 50 in stock with 12
                    // already exchanged shows "剩余38".
                    number.setText("剩余" + (scoreGoodsVo.getNum() - scoreGoodsVo.getExchange_num()));
                    // The description is wrapped by getHtmlData and loaded as UTF-8 HTML with no
                    // base URL.
                    webview.loadDataWithBaseURL(null, getHtmlData(scoreGoodsVo.getDetails()), "text/html", "UTF-8", null);

                }
            }

            @Override
            public void requestError(String response) {

            }
        });

    }

    /**
     * Keeps link navigation inside the same WebView instead of handing it to another app.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the url here and returning true marks the navigation as handled by this
            // client.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }


    /**
     * 将html文本内容中包含img标签的图片，宽度变为屏幕宽度，高度根据宽度比例自适应
     */
    public static final String getHtmlData(String bodyHTML) {
        // bodyHTML is concatenated verbatim, with no escaping. For example, "<p>x</p>" ends up
        // between the body tags, and a null argument becomes the text "null".
        String head = "<html><head>" +
                " <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">" +
                " <style>img{max-width: 100%; width:100%; height:auto;}</style>" +
                " </head><body>" + bodyHTML + "</body></html>";
        return head;
    }
}
