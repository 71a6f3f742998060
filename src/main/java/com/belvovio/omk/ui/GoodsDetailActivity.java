/*
 * Shows one bookable item and its merchant, identified by the goods_id extra. onCreate binds
 * views, sets up a title bar that fades from transparent to opaque white as the scroll view moves
 * through its first mHeight pixels, and sends a single getGoodsDetail request. The success
 * callback fills the banner, texts, rating, key-value list, merchant block and an HTML description
 * in the WebView, and stores goodsDetailVo and merchantVo. onViewClicked and the listeners
 * attached later read those two fields to open the merchant, order, comment list and map screens.
 * Until the response has arrived, those actions either do nothing or are not yet wired.
 */
package com.belvovio.omk.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvovio.omk.BaseActivity;
import com.belvovio.omk.PublicWebViewClient;
import com.belvovio.omk.R;
import com.belvovio.omk.adapter.KeyValueAdapter;
import com.belvovio.omk.bean.GoodsDetailVo;
import com.belvovio.omk.bean.MerchantVo;
import com.belvovio.omk.http.HttpHandler;
import com.belvovio.omk.http.IHttpService;
import com.belvovio.omk.map.MapActivity;
import com.belvovio.omk.glide.GlideImageLoader;
import com.belvovio.omk.util.ItemDecorationDivider;
import com.belvovio.omk.util.Util;
import com.belvovio.omk.widget.ObservableScrollView;
import com.belvovio.omk.widget.StarBar;
import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.radius.RadiusTextView;
import com.hjq.bar.TitleBar;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.youth.banner.Banner;
import com.zrq.spanbuilder.Spans;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailActivity extends BaseActivity {

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.nest_scroll_view)
    ObservableScrollView nestScrollView;
    @BindView(R.id.buy_bottom)
    RadiusTextView buyBottom;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.star)
    StarBar star;
    @BindView(R.id.prices)
    TextView prices;
    @BindView(R.id.sub_1)
    TextView sub1;
    @BindView(R.id.buy)
    RadiusTextView buy;
    @BindView(R.id.goods_user)
    RecyclerView goodsUser;
    @BindView(R.id.sub)
    TextView sub;
    @BindView(R.id.comment_number)
    TextView commentNumber;
    @BindView(R.id.shop_logo)
    ImageView shopLogo;
    @BindView(R.id.merchant_name)
    TextView merchantName;
    @BindView(R.id.merchant)
    TextView merchant;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.merchant_detail)
    TextView merchantDetail;
    @BindView(R.id.service_note)
    TextView serviceNote;
    @BindView(R.id.nav)
    ImageView nav;
    /**
     * Scroll distance in pixels over which the title bar fades in; with the value 350, a scroll of
     * 175 gives a half-transparent white bar.
     */
    private int mHeight = 350;
    private WebSettings mWebSettings;
    /**
     * Read from the goods_id intent extra; getStringExtra gives null if the extra is absent, and
     * that null is passed to the request as is.
     */
    private String goods_id;
    private GoodsDetailVo goodsDetailVo;
    /**
     * Set from the response's shops object; onViewClicked treats it as the sign that the detail
     * has loaded.
     */
    private MerchantVo merchantVo;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        ButterKnife.bind(this);
        goods_id = getIntent().getStringExtra("goods_id");
        goodsUser.setLayoutManager(new LinearLayoutManager(this));
        initToolBar(title, "商品详情", "");
        // Divider of thickness 1 in window_color between the key-value rows.
        goodsUser.addItemDecoration(new ItemDecorationDivider(this,
                LinearLayoutManager.VERTICAL, 1,
                ContextCompat.getColor(this, R.color.window_color)));
        nestScrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // At the top the bar is fully transparent, with a white back icon and a title
                // color of 0, which is transparent black.
                if (t <= 0) {
                    title.setLeftIcon(ContextCompat.getDrawable(GoodsDetailActivity.this,
                            R.mipmap.bar_icon_back_white));
                    title.setBackgroundColor(0);
                    title.setTitleColor(0);
                    title.setTitleColor(0);
                } else if (t > 0 && t < mHeight) {
                    // fade the title bar in while scrolling through the first mHeight pixels
                    float scale = (float) t / mHeight;
                    // Example: t = 175 with mHeight 350 gives scale 0.5 and alpha 127.5, cast to
                    // 127. The icon and title color are not touched here, so they keep whatever
                    // the last outer branch set.
                    float alpha = (255 * scale);
                    title.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                } else {
                    // Past the fade range the bar is opaque white, so the icon switches to black
                    // and the title gets a visible color.
                    title.setLeftIcon(ContextCompat.getDrawable(GoodsDetailActivity.this,
                            R.mipmap.bar_icon_back_black));
                    title.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    title.setTitleColor(ContextCompat.getColor(GoodsDetailActivity.this,
                            R.color.home_text_color));
                }
            }
        });
        IHttpService.getInstance().getGoodsDetail(goods_id, new HttpHandler() {
            @Override
            public void requestSuccess(String s) {
                JSONObject jsonObject = JSONObject.parseObject(s);
                if (jsonObject.getString("status").equals("success")) {
                    // The item itself comes from data, while pingnum, score and shops below are
                    // read from the top level of the same response.
                    goodsDetailVo = JSONObject.parseObject(jsonObject.getString("data"),
                            GoodsDetailVo.class);
                    banner.setIndicatorGravity(6);
                    //设置图片加载器
                    banner.setImageLoader(new GlideImageLoader());
                    //设置图片网址或地址的集合
                    if (goodsDetailVo.getThumb() != null) {
                        banner.setImages(goodsDetailVo.getThumb());
                    } else {
                        List<String> stringList = new ArrayList<>();
                        stringList.add(goodsDetailVo.getPhoto());
                        stringList.add(goodsDetailVo.getPhoto());
                        banner.setImages(stringList);
                    }
                    banner.start();

                    goodsName.setText(goodsDetailVo.getTitle());
                    // The price is formatted by Util.decimalFormatMoney and followed by a slash
                    // and the unit.
                    prices.setText(Util.decimalFormatMoney(goodsDetailVo.getPrice())
                            + "/" + goodsDetailVo.getUnit());
                    // The booking count in orange, followed by grey text saying that many people
                    // have booked.
                    Spans spans = Spans.builder()
                            .text(goodsDetailVo.getYuyue_num(), 12, ContextCompat.getColor(GoodsDetailActivity.this, R.color.color_FF6600))
                            .text("人已预约成功", 12, ContextCompat.getColor(GoodsDetailActivity.this, R.color.color_777777))
                            .build();
                    sub1.setText(spans);

                    sub.setText(goodsDetailVo.getIntro());
                    String pingnum = jsonObject.getString("pingnum");
                    commentNumber.setText(pingnum + "评论了该家政");

                    float score = jsonObject.getFloat("score");
                    star.setStarMark(score);
                    // Rows appear in this order: category, service time, contact person; the
                    // adapter renders each pair as a key and its value.
                    List<Pair<String, String>> listPairs = new ArrayList<>();
                    String cate_name = goodsDetailVo.getCate_name();
                    listPairs.add(new Pair<String, String>("类别", cate_name));

                    String biz_time = goodsDetailVo.getBiz_time();
                    listPairs.add(new Pair<String, String>("服务时间", biz_time));

                    String user_name = goodsDetailVo.getUser_name();
                    listPairs.add(new Pair<String, String>("联系人", user_name));
                    KeyValueAdapter keyValueAdapter = new KeyValueAdapter(R.layout.item_key_value,
                            listPairs);
                    goodsUser.setAdapter(keyValueAdapter);

                    // Assigned after goodsDetailVo, so once onViewClicked sees a non-null
                    // merchantVo, goodsDetailVo has been set as well.
                    merchantVo = JSONObject.parseObject(jsonObject.getString("shops"), MerchantVo.class);
                    com.belvovio.omk.glide.GlideImageLoader.getInstance().displayImageContent(GoodsDetailActivity.this,
                            merchantVo.getLogo(), shopLogo);
                    merchantName.setText(merchantVo.getShop_name());
                    phone.setText(merchantVo.getMobile());
                    address.setText(merchantVo.getAddr());
                    serviceNote.setText(goodsDetailVo.getTishi());
                    mWebSettings = webview.getSettings();
                    // Attached only here, after goodsDetailVo exists, so the appoint_id passed to
                    // the comment list comes from loaded data.
                    commentNumber.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(GoodsDetailActivity.this, CommentListActivity.class);
                            intent.putExtra("appoint_id", goodsDetailVo.getAppoint_id());
                            startActivity(intent);
                        }
                    });
                    // The map screen receives the whole merchant as a Parcelable under the key
                    // merchantVo.
                    nav.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(GoodsDetailActivity.this, MapActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("merchantVo", merchantVo);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    });

                    // Each load fetches the description's resources from the network instead of
                    // reading the HTTP cache.
                    mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                    mWebSettings.setBuiltInZoomControls(true);
                    webview.setWebChromeClient(new WebChromeClient());
                    //支持Js
                    mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
                    // 打开JavaScript支持
                    mWebSettings.setJavaScriptEnabled(true);
                    // 打开支持缩放的功能
                    mWebSettings.setSupportZoom(true);
                    mWebSettings.setBuiltInZoomControls(false);
                    // 打开适应手机宽高
                    mWebSettings.setUseWideViewPort(true);
                    // 缩放至屏幕的大小
                    mWebSettings.setLoadWithOverviewMode(true);
                    mWebSettings.setAppCacheEnabled(true);
                    // 设置User-Agent
                    mWebSettings.setUserAgentString(System.getProperty("http.agent"));
                    mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 自适应页面
                    mWebSettings.setDomStorageEnabled(true);
                    // 页面加载优化
                    mWebSettings.setBlockNetworkImage(false);
                    webview.setWebViewClient(new PublicWebViewClient());
                    webview.setWebViewClient(new MyWebViewClient());
                    // The description is an HTML fragment, wrapped into a full page by getHtmlData
                    // and loaded with no base URL, so relative links in it have nothing to resolve
                    // against.
                    webview.loadDataWithBaseURL(null, getHtmlData(goodsDetailVo.getContents()),
                            "text/html", "UTF-8", null);
                }
            }

            @Override
            public void requestError(String error) {

            }
        });
    }

    @OnClick({R.id.merchant_detail, R.id.buy_bottom, R.id.buy, R.id.merchant})
    public void onViewClicked(View view) {
        // The merchant and the item are known only once the detail has arrived.
        if (merchantVo == null) {
            return;
        }
        // merchant and merchant_detail open the same merchant page; buy and buy_bottom both open
        // the order screen with the item and the merchant passed as Parcelables.
        switch (view.getId()) {
            case R.id.merchant_detail:
            case R.id.merchant: {
                Intent intent = new Intent(GoodsDetailActivity.this, MerchantDetailActivity.class);
                intent.putExtra("merchant_id", merchantVo.getShop_id());
                startActivity(intent);
                break;
            }
            case R.id.buy:
            case R.id.buy_bottom:
                Intent intent = new Intent(GoodsDetailActivity.this, OrderReservationActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("goodsDetailVo", goodsDetailVo);
                bundle.putParcelable("merchantVo", merchantVo);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
    // 获取HTML数据
    public static final String getHtmlData(String bodyHTML) {
        String head = "<html><head> <meta name=\"viewport\" content=\"width=device-width, " +
                "initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:100%; " +
                "height:auto;}</style> </head><body>";
        String end = "</body></html>";
        String html = head + bodyHTML + end;
        return html;
    }
    /**
     * Keeps navigation inside this WebView: every link is loaded into the same view, and returning
     * true tells the WebView the host has handled it.
     */
    private class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
