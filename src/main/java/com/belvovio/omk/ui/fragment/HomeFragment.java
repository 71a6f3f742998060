/*
 * Shows the home screen: a title bar that fades in on scroll, a banner carousel, a service grid,
 * three activity images, a housekeeping list and a merchant list. Loading is a chain of requests,
 * each started only from the success callback of the one before: banner, services, activity
 * images, housekeeping categories, then merchants. A failed or non-success response therefore
 * stops every later section. City changes arrive as bus events and restart the chain. Each data
 * callback returns early when the view is gone, and taps open other screens, with banner-style
 * entries routed by their type and type_id.
 */
package com.belvovio.omk.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belvovio.omk.BaseFragment;
import com.belvovio.omk.DB.HistoryCity;
import com.belvovio.omk.R;
import com.belvovio.omk.adapter.HouseKeepAdapter;
import com.belvovio.omk.adapter.MerchantAdapter;
import com.belvovio.omk.adapter.ServiceAdapter;
import com.belvovio.omk.bean.BannerVo;
import com.belvovio.omk.bean.CityAreaVo;
import com.belvovio.omk.bean.HourseKeepVo;
import com.belvovio.omk.bean.LocalCityInfo;
import com.belvovio.omk.bean.MerchantVo;
import com.belvovio.omk.bean.ServiceMenuVo;
import com.belvovio.omk.glide.GlideImageLoader;
import com.belvovio.omk.http.HttpHandler;
import com.belvovio.omk.http.IHttpService;
import com.belvovio.omk.ui.CityActivity;
import com.belvovio.omk.ui.GoodsDetailActivity;
import com.belvovio.omk.ui.IntegralDetailActivity;
import com.belvovio.omk.ui.LoginActivity;
import com.belvovio.omk.ui.LoveTypeActivity;
import com.belvovio.omk.ui.MerchantDetailActivity;
import com.belvovio.omk.ui.MerchantListActivity;
import com.belvovio.omk.ui.ScoreMallActivity;
import com.belvovio.omk.ui.SearchActivity;
import com.belvovio.omk.ui.SearchResultActivity;
import com.belvovio.omk.ui.SignActivity;
import com.belvovio.omk.ui.WebViewActivity;
import com.belvovio.omk.util.GridSpacingItemDecoration;
import com.belvovio.omk.widget.ObservableScrollView;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.radius.RadiusTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.mcxiaoke.bus.annotation.BusReceiver;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Bound fields are filled by ButterKnife in onCreateView and cleared in onDestroyView, so they are
 * null between those calls.
 */
public class HomeFragment extends BaseFragment {
    @BindView(R.id.base_home_recycler)
    RecyclerView baseHomeRecycler;
    @BindView(R.id.location)
    RadiusTextView location;
    @BindView(R.id.search_view)
    RadiusTextView searchView;
    @BindView(R.id.title)
    LinearLayout title;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.services)
    RecyclerView services;
    @BindView(R.id.company_1)
    ImageView company1;
    @BindView(R.id.company_2)
    ImageView company2;
    @BindView(R.id.sign)
    ImageView sign;
    @BindView(R.id.activity_01)
    ImageView activity01;
    @BindView(R.id.activity_02)
    ImageView activity02;
    @BindView(R.id.activity_03)
    ImageView activity03;
    @BindView(R.id.goods_list)
    RecyclerView goodsList;
    @BindView(R.id.nest_scroll_view)
    ObservableScrollView nestScrollView;
    /**
     * Replaced on each bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Kept across view destruction, so a returning fragment reuses the same inflated layout
     * instead of inflating again.
     */
    private View rootView;
    /**
     * Scroll distance in pixels over which the title bar goes from transparent to opaque white.
     */
    private int mHeight = 350;
    /**
     * Logged-in user's id, read from Hawk each time the fragment becomes visible; null means no
     * user is logged in.
     */
    private String userid;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates only once; later calls return the kept root, which is why the decorations in
        // onViewCreated are guarded.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_home, container, false);
        }
        // Binding runs on every call, because onDestroyView unbinds and nulls the fields.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Refreshed here rather than once, so a login done on another screen is seen when the user
        // comes back.
        userid = Hawk.get("user_id");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        baseHomeRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
  // Five columns with 10dp spacing, including the outer edges, added once: the kept root view keeps
  // it when the view is made again. The span count must match the GridLayoutManager's below.
  if (services.getItemDecorationCount() == 0) {
      services.addItemDecoration(new GridSpacingItemDecoration(5,DensityUtil.dp2px(10),true));
  }
  services.setLayoutManager(new GridLayoutManager(getActivity(),5));
  if (goodsList.getItemDecorationCount() == 0) {
      // One column with 10dp spacing and no outer-edge spacing, guarded the same way as the
      // service grid.
      goodsList.addItemDecoration(new GridSpacingItemDecoration(1,DensityUtil.dp2px(10),false));
  }
        goodsList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Shifts the title bar below the status bar for the immersive layout.
        ImmersionBar.setTitleBar(getActivity(), title);
        // Runs apart from the home data chain; its result is only stored, not shown.
        getCityArea();
        // Expects a location saved under this key before the fragment shows; its district labels
        // the city button.
        LocalCityInfo localCityInfo = Hawk.get("location");
        location.setText(localCityInfo.getDistrict());
        location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CityActivity.class);
                startActivity(intent);
            }
        });
        // lll and down_grey are used when the page is at the top, and loc and down once the title
        // is fully white.
        Drawable loc = getResources().getDrawable(R.mipmap.ic_location);
        Drawable lll = getResources().getDrawable(R.mipmap.ic_location_white);
        Drawable down = getResources().getDrawable(R.mipmap.ic_home_down_grey);
        Drawable down_grey = getResources().getDrawable(R.mipmap.ic_home_down);

        // Starts the request chain; see getHomeData.
        getHomeData();
        // Title bar fades from transparent to white as the page scrolls down
        nestScrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // At the top, restores the transparent style: white text and icons over a
                // translucent dark city pill and a translucent white search box.
                if (t <= 0) {
                    location.setCompoundDrawablesWithIntrinsicBounds(lll, null, down_grey, null);
                    title.setBackgroundColor(Color.TRANSPARENT);
                    searchView.getDelegate().setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_white_80));
                    location.getDelegate().setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_4D000000));
                    location.setTextColor(Color.WHITE);
                } else if (t > 0 && t < mHeight) {
                    float scale = (float) t / mHeight * 255;
                    title.setBackgroundColor(Color.argb((int) scale, 255, 255, 255));
                } else {
                    title.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    location.getDelegate().setBackgroundColor(Color.WHITE);
                    searchView.getDelegate().setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_FFEEEEEE));
                    location.setTextColor(ContextCompat.getColor(getActivity(), R.color.home_text_color));
                    location.setCompoundDrawablesWithIntrinsicBounds(loc, null, down, null);
                }
            }
        });

    }

    /**
     * Bus event for a city picked from history; shows its name and reloads every home section and
     * the area list.
     */
    @BusReceiver
    public void onMainThread(HistoryCity historyCity) {
        location.setText(historyCity.getName());
        getHomeData();
        getCityArea();
    }

    /**
     * Bus event for a located city; does the same reload as above but labels the button with the
     * district.
     */
    @BusReceiver
    public void onMainThread(LocalCityInfo localCityInfo) {
        location.setText(localCityInfo.getDistrict());
        getHomeData();
        getCityArea();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields. Network callbacks that arrive after this find no view and stop.
        unbinder.unbind();
    }

    /**
     * Entry to the chain. Only the banner is requested directly, and each later section is
     * requested from the success callback of the one before.
     */
    private void getHomeData() {
        getBanner();
    }

    private void getServices() {
        // Second link: on success it starts the activity-images request, then fills the
        // five-column grid.
        IHttpService.getInstance().getHomeService(new HttpHandler() {
            @Override
            public void requestSuccess(String result) {
                // The response may arrive after onDestroyView, when the bound fields are null.
                if (getView() == null) {
                    return;
                }
                JSONObject jsonObject = JSONObject.parseObject(result);
                // A status other than success, or a requestError, ends the chain here, so activity
                // images, housekeeping and merchants are not loaded.
                if (jsonObject.getString("status").equals("success")) {
                    getBannerActivity();
                    List<ServiceMenuVo> serviceMenuVos = JSONArray.parseArray(jsonObject.getString("data"), ServiceMenuVo.class);
                    ServiceAdapter serviceAdapter = new ServiceAdapter(R.layout.item_service, serviceMenuVos);
                    services.setAdapter(serviceAdapter);
                    // Tapping a service opens LoveTypeActivity with that entry's cat value.
                    serviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Intent intent = new Intent(getContext(), LoveTypeActivity.class);
                            intent.putExtra("cat", serviceMenuVos.get(position).getCat());
                            startActivity(intent);
                        }
                    });
                }
            }

            @Override
            public void requestError(String error) {

            }
        });
    }

    private void getBannerActivity() {
        // Third link: sets up the sign-in, company and three activity images, then starts the
        // housekeeping request.
        IHttpService.getInstance().getBannerActivity(new HttpHandler() {
            @Override
            public void requestSuccess(String result) {
                if (getView() == null) {
                    return;
                }
                JSONObject jsonObject = JSONObject.parseObject(result);
                if (jsonObject.getString("status").equals("success")) {
                    List<BannerVo> bannerVos = JSONArray.parseArray(jsonObject.getString("data"), BannerVo.class);
                    // userid is read at click time, so it reflects the value set by the latest
                    // onSupportVisible.
                    sign.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent;
                            if (userid != null) {
                                intent = new Intent(getActivity(), SignActivity.class);
                            } else {
                                intent = new Intent(getActivity(), LoginActivity.class);
                            }
                            startActivity(intent);
                        }
                    });
                    company1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent=new Intent(getContext(), WebViewActivity.class);
                           intent.putExtra("url","http://www.company.example/new_about.html");
                           startActivity(intent);
                        }
                    });    company2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent=new Intent(getContext(), WebViewActivity.class);
                            intent.putExtra("url","http://www.company.example/new_honor.html");
                            startActivity(intent);
                        }
                    });
                    // The data list must hold at least three entries, one per image slot; entry i
                    // drives both the image and the click target of slot i+1.
                    GlideImageLoader.getInstance().displayImage(getContext(), bannerVos.get(0).getPhoto(), activity01);
                    GlideImageLoader.getInstance().displayImage(getContext(), bannerVos.get(1).getPhoto(), activity02);
                    GlideImageLoader.getInstance().displayImage(getContext(), bannerVos.get(2).getPhoto(), activity03);
                    activity01.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            bannerClick(bannerVos.get(0));
                        }
                    });
                    activity02.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            bannerClick(bannerVos.get(1));
                        }
                    });
                    activity03.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            bannerClick(bannerVos.get(2));
                        }
                    });
                   // Runs only after the views above are set, so housekeeping and merchants load
                   // after this section.
                   getHourseCate();
                }
            }

            @Override
            public void requestError(String error) {

            }
        });
    }

    private void getBanner() {
        // First link: on success it starts the services request, then builds the banner carousel.
        IHttpService.getInstance().getBanner(new HttpHandler() {
            @Override
            public void requestSuccess(String result) {
                if (getView() == null) {
                    return;
                }
                JSONObject jsonObject = JSONObject.parseObject(result);
                if (jsonObject.getString("status").equals("success")) {
                    //下方为商家 家政等
                   getServices();
                    List<BannerVo> bannerVos = JSONArray.parseArray(jsonObject.getString("data"), BannerVo.class);
                    // Photo URLs are kept in response order, so carousel position i maps back to
                    // bannerVos.get(i) in the click listener.
                    List<String> imgUrls = new ArrayList<>();
                    // centered indicator
                    banner.setIndicatorGravity(6);
                    banner.setImageLoader(new com.belvovio.omk.glide.GlideImageLoader());
                    for (int i = 0; i < bannerVos.size(); i++) {
                        imgUrls.add(bannerVos.get(i).getPhoto());
                    }
                    banner.setImages(imgUrls);
                    banner.start();
                    banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            Intent intent;
                            // Routes by type. shop opens a merchant detail when type_id is set,
                            // else the score mall. integral opens an integral goods detail or the
                            // score mall. appoint opens a goods detail or search. cloud and any
                            // other type do nothing. These are the same rules as bannerClick.
                            switch (bannerVos.get(position).getType()) {
                                case "shop":
                                    if (TextUtils.isEmpty(bannerVos.get(position).getType_id())) {
                                        intent = new Intent(getContext(), ScoreMallActivity.class);
                                    } else {
                                        intent = new Intent(getContext(), MerchantDetailActivity.class);
                                        intent.putExtra("merchant_id", bannerVos.get(position).getType_id());
                                    }
                                    startActivity(intent);
                                    break;
                                case "cloud":
                                    break;
                                case "integral":
                                    if (TextUtils.isEmpty(bannerVos.get(position).getType_id())) {
                                        intent = new Intent(getContext(), ScoreMallActivity.class);
                                    } else {
                                        intent = new Intent(getContext(), IntegralDetailActivity.class);
                                        intent.putExtra("goods_id", bannerVos.get(position).getType_id());
                                    }
                                    startActivity(intent);
                                    break;
                                case "appoint":

                                    if (TextUtils.isEmpty(bannerVos.get(position).getType_id())) {
                                        intent = new Intent(getContext(), SearchActivity.class);
                                    } else {
                                        intent = new Intent(getContext(), GoodsDetailActivity.class);
                                        intent.putExtra("goods_id", bannerVos.get(position).getType_id());
                                    }
                                    startActivity(intent);
                                    break;
                            }
                        }
                    });
                }
            }

            @Override
            public void requestError(String error) {

            }
        });
    }

    private void getHourseCate() {
        // Fourth link: requests merchants first, then builds the housekeeping list.
        IHttpService.getInstance().getHourseCate(new HttpHandler() {
            @Override
            public void requestSuccess(String result) {
                if (getView() == null) {
                    return;
                }
                JSONObject jsonObject = JSONObject.parseObject(result);
                if (jsonObject.getString("status").equals("success")) {
                    // Called before parsing, so merchants still load if the parse or adapter setup
                    // below throws.
                    getMerchant();
                    // Any exception is swallowed, which leaves goodsList with its previous
                    // adapter, or none.
                    try {
                        List<HourseKeepVo> serviceMenuVos = JSONArray.parseArray(jsonObject.getString("data"), HourseKeepVo.class);
                        HouseKeepAdapter houseKeepAdapter=new HouseKeepAdapter(R.layout.item_house_keep,serviceMenuVos);
                        goodsList.setAdapter(houseKeepAdapter);
                        // Child click rather than item click, so only child views the adapter
                        // registers as clickable fire it. It opens LoveTypeActivity with the
                        // category's cate_id passed as cat.
                        houseKeepAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                Intent intent=new Intent(getContext(), LoveTypeActivity.class);
                                intent.putExtra("cat",serviceMenuVos.get(position).getCate_id());
                                startActivity(intent);
                            }
                        });
                    }catch (Exception e){

                    }

                }
            }

            @Override
            public void requestError(String error) {

            }
        });
    }

    private void getMerchant() {
        // Last link: fills the main recycler with merchants.
        IHttpService.getInstance().getMerchant("32.377927", "120.579466", new HttpHandler() {
            @Override
            public void requestSuccess(String result) {
                if (getView() == null) {
                    return;
                }
                JSONObject jsonObject = JSONObject.parseObject(result);
                if (jsonObject.getString("status").equals("success")) {
                    List<MerchantVo> merchantVos = JSONArray.parseArray(jsonObject.getString("data"), MerchantVo.class);
                    MerchantAdapter merchantAdapter = new MerchantAdapter(R.layout.item_merchant, merchantVos);
                    baseHomeRecycler.setAdapter(merchantAdapter);
                    // Inflated with no parent, so the adapter's header container supplies the
                    // layout params.
                    View more = LayoutInflater.from(getContext()).inflate(R.layout.merchant_header, null);
                    // The header with the more link is added only when there is at least one
                    // merchant; an empty list shows no header.
                    if (merchantVos.size() > 0) {
                        merchantAdapter.addHeaderView(more);
                        TextView ttextView = more.findViewById(R.id.more);
                        ttextView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent=new Intent(getContext(), MerchantListActivity.class);
                                startActivity(intent);
                            }
                        });

                    }
                }
            }

            @Override
            public void requestError(String error) {

            }
        });
    }

    /**
     * Wired through the binding class, which debounces repeated taps.
     */
    @OnClick(R.id.search_view)
    public void onViewClicked() {
        startActivity(new Intent(getActivity(), SearchResultActivity.class));
    }

    private void getCityArea(){
        // Stores the area list under city_area for later reads. It touches no views, so it needs
        // no getView check.
        IHttpService.getInstance().getCityArea(new HttpHandler() {
            @Override
            public void requestSuccess(String result) {
                JSONObject jsonObject=JSONObject.parseObject(result);
                if(jsonObject.getString("status").equals("success")){
                    List<CityAreaVo>cityAreaVos=JSONArray.parseArray(jsonObject.getString("data"),CityAreaVo.class);
                    Hawk.put("city_area",cityAreaVos);
                }
            }

            @Override
            public void requestError(String error) {

            }
        });
    }

    /**
     * Shared click routing for the three activity images. Example: type shop with an empty type_id
     * opens ScoreMallActivity; with type_id 12 it opens MerchantDetailActivity carrying
     * merchant_id 12. Unlisted types fall through with no action.
     */
    private void bannerClick(BannerVo bannerVos) {
        Intent intent;
        switch (bannerVos.getType()) {
            case "shop":
                if (TextUtils.isEmpty(bannerVos.getType_id())) {
                    intent = new Intent(getContext(), ScoreMallActivity.class);
                } else {
                    intent = new Intent(getContext(), MerchantDetailActivity.class);
                    intent.putExtra("merchant_id", bannerVos.getType_id());
                }
                startActivity(intent);
                break;
            case "cloud":
                break;
            case "integral":
                if (TextUtils.isEmpty(bannerVos.getType_id())) {
                    intent = new Intent(getContext(), ScoreMallActivity.class);
                } else {
                    intent = new Intent(getContext(), IntegralDetailActivity.class);
                    intent.putExtra("goods_id", bannerVos.getType_id());
                }
                startActivity(intent);
                break;
            case "appoint":

                if (TextUtils.isEmpty(bannerVos.getType_id())) {
                    intent = new Intent(getContext(), SearchActivity.class);
                } else {
                    intent = new Intent(getContext(), GoodsDetailActivity.class);
                    intent.putExtra("goods_id", bannerVos.getType_id());
                }
                startActivity(intent);
                break;
        }
    }
}
