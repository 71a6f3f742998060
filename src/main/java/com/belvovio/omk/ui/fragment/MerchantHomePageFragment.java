/*
 * Shows one merchant's page: logo, name, phone, address, a picture banner, an HTML description in
 * a WebView and a list built from the response's "appoints" array. The merchant id comes from the
 * host activity's intent, and the detail request is sent again each time onSupportVisible runs,
 * refilling every view from the response. The host activity must implement CallCountValue, which
 * receives the shop name. The map and code buttons open their screens with the parsed merchant
 * passed as a parcelable extra.
 */
package com.belvovio.omk.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belvovio.omk.BaseFragment;
import com.belvovio.omk.CallCountValue;
import com.belvovio.omk.R;
import com.belvovio.omk.adapter.AppointAdapter;
import com.belvovio.omk.bean.AppointVo;
import com.belvovio.omk.bean.MerchantBannerVo;
import com.belvovio.omk.bean.MerchantContentVo;
import com.belvovio.omk.bean.MerchantVo;
import com.belvovio.omk.glide.GlideImageLoader;
import com.belvovio.omk.http.HttpHandler;
import com.belvovio.omk.http.IHttpService;
import com.belvovio.omk.map.MapActivity;
import com.belvovio.omk.ui.ZxingCodeActivity;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class MerchantHomePageFragment extends BaseFragment {


    @BindView(R.id.merchant_logo)
    ImageView merchantLogo;
    @BindView(R.id.follow)
    ImageView follow;
    @BindView(R.id.merchant_name)
    TextView merchantName;
    @BindView(R.id.nav)
    TextView nav;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.zxing_code)
    TextView zxingCode;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.list)
    RecyclerView list;
    Unbinder unbinder;
    /**
     * Inflated once and reused when the view is recreated.
     */
    private View rootView;
    private WebSettings mWebSettings;
    private String merchant_id;
    /**
     * The host activity, cast in onAttach, which receives the shop name after each successful
     * load.
     */
    private CallCountValue callBackValue;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host activity that does not implement CallCountValue fails here with a
        // ClassCastException.
        callBackValue = (CallCountValue) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_merchant_home_page, container, false);
        }
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields; the kept rootView and its WebView settings remain.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // webView 基本设置
        mWebSettings = webview.getSettings();
        // Scripts, DOM storage and the app cache are enabled for the description HTML; a wide
        // viewport with overview mode starts the page zoomed out to fit the view's width, and
        // pinch zoom is allowed.
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setSupportZoom(true);
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setAppCacheEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
        // 是否展示图片
        mWebSettings.setLoadsImagesAutomatically(true);
        // Only the layout manager is set here; each loaded detail brings its own adapter.
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * Sends the merchant request on every call, so the views are refilled each time; img is a new
     * list per call, so banner pictures do not pile up across calls.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        final List<String> img = new ArrayList<>();
        // A missing extra leaves merchant_id null, and null is still passed to the request.
        merchant_id = getActivity().getIntent().getStringExtra("merchant_id");
        IHttpService.getInstance().getMerchantDetail(merchant_id, new HttpHandler() {
            @Override
            public void requestSuccess(String result) {
                // Skips the update when the view was destroyed while the request ran, since the
                // bound fields are then null.
                if (getView() == null) {
                    return;
                }
                JSONObject resultObj = JSONObject.parseObject(result);
                if (resultObj.getString("status").equals("success")) {
                    // The response holds the merchant under "detail", the HTML body under "ex",
                    // the list items under "appoints" and the banner pictures under "pics".
                    final MerchantVo merchantVo = JSONObject.parseObject(resultObj.getString("detail"), MerchantVo.class);
                    callBackValue.setName(merchantVo.getShop_name());
                    // Both buttons are set up again on every load with the newest merchant, passed
                    // as the parcelable extra "merchantVo".
                    nav.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), MapActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("merchantVo", merchantVo);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    });
                    zxingCode.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getContext(), ZxingCodeActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("merchantVo", merchantVo);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    });
                    MerchantContentVo contentVo = JSONObject.parseObject(resultObj.getString("ex"), MerchantContentVo.class);
                    final List<AppointVo> appointVos = JSONArray.parseArray(resultObj.getString("appoints"), AppointVo.class);
                    // A new adapter replaces the previous one on every load.
                    AppointAdapter appointAdapter = new AppointAdapter(R.layout.item_appoint, appointVos);
                    list.setAdapter(appointAdapter);
                    GlideImageLoader.getInstance().displayImage(getActivity(), merchantVo.getLogo(), merchantLogo);
                    merchantName.setText(merchantVo.getShop_name());
                    phone.setText(merchantVo.getMobile());
                    address.setText(merchantVo.getAddr());
                    List<MerchantBannerVo> merchantBannerVos = JSONArray.parseArray(resultObj.getString("pics"), MerchantBannerVo.class);
                    // Only each picture's photo URL goes to the banner, in the order the response
                    // lists them.
                    for (int i = 0; i < merchantBannerVos.size(); i++) {
                        img.add(merchantBannerVos.get(i).getPhoto());
                    }
                    banner.setIndicatorGravity(6);
                    banner.setImageLoader(new com.belvovio.omk.glide.GlideImageLoader());
                    banner.setImages(img);
                    banner.start();
                    // The description is wrapped by getHtmlData and loaded as UTF-8 HTML text.
                    webview.loadDataWithBaseURL(null, getHtmlData(contentVo.getDetails()), "text/html", "UTF-8", null);
                }
            }

            // Errors are ignored, so the views keep whatever they showed before.
            @Override
            public void requestError(String error) {

            }
        });
    }

    /**
     * Wraps a body fragment in a full page whose viewport matches the device width with user
     * scaling off, and whose images stretch to full width while keeping their aspect ratio. For
     * example, "<p>a</p>" comes back between the head string and "</body></html>". A null body
     * becomes the text "null" through string concatenation.
     */
    public static final String getHtmlData(String bodyHTML) {
        String head = "<html><head> <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:100%; height:auto;}</style> </head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }
}
