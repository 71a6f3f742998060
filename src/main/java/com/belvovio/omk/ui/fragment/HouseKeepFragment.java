/*
 * Shows a paged two-column grid of goods beside a right-hand slide-out filter panel that holds a
 * grid of city areas, a grid of service projects and a price range. Category and keyword first
 * come from the host activity's intent. Tapping an area or a project only stores its id, and the
 * list is requested again only when OK is pressed, on pull-to-refresh or on load-more. Every list
 * request goes through getList, which reads the shared filter fields and the page counter; its
 * callbacks compare the page they asked for with the current counter to drop or roll back
 * responses. The inflated root view is kept when the view is recreated, so setup in onViewCreated
 * guards against registering the load service and adding spacing twice.
 */
package com.belvovio.omk.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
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
import com.belvovio.omk.R;
import com.belvovio.omk.adapter.CityAreaAdapter;
import com.belvovio.omk.adapter.GoodsAdapter;
import com.belvovio.omk.adapter.ProjectServiceAdapter;
import com.belvovio.omk.bean.CityAreaVo;
import com.belvovio.omk.bean.GoodsVo;
import com.belvovio.omk.bean.LocalCityInfo;
import com.belvovio.omk.bean.ProjectServiceVo;
import com.belvovio.omk.call.EmptyCallback;
import com.belvovio.omk.http.HttpHandler;
import com.belvovio.omk.http.IHttpService;
import com.belvovio.omk.ui.SearchResultActivity;
import com.belvovio.omk.util.AppManager;
import com.belvovio.omk.util.GridSpacingItemDecoration;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.jkb.slidemenu.SlideMenuLayout;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

public class HouseKeepFragment extends BaseFragment {


    /**
     * Holds the binding made in onCreateView; onDestroyView releases it, which sets every bound
     * view field back to null.
     */
    Unbinder unbinder;
    @BindView(R.id.search)
    RadiusTextView search;
    @BindView(R.id.title)
    LinearLayout title;
    @BindView(R.id.goods_list)
    RecyclerView goodsList;
    @BindView(R.id.fm_slide_content)
    LinearLayout fmSlideContent;
    @BindView(R.id.mainSlideMenu)
    SlideMenuLayout mainSlideMenu;
    @BindView(R.id.shaixuan)
    ImageView shaixuan;
    @BindView(R.id.city_area)
    RecyclerView cityArea;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.project)
    RecyclerView project;
    @BindView(R.id.ok)
    RadiusTextView ok;
    @BindView(R.id.low_price)
    RadiusEditText lowPrice;
    @BindView(R.id.high_price)
    RadiusEditText highPrice;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.finish)
    ImageView finish;
    @BindView(R.id.city_name)
    TextView cityName;
    /**
     * Inflated once and returned again on later onCreateView calls, so the RecyclerViews keep
     * their decorations and adapters when the view is recreated.
     */
    private View rootView;
    /**
     * Created by the first successful list response, whatever page that was; later responses
     * replace or extend its data.
     */
    private GoodsAdapter goodsAdapter;
    private String city_id = "56";
    /**
     * Category filter, set from the intent's "cat" extra in onViewCreated and replaced when a
     * project cell is tapped.
     */
    private String cat = "";
    /**
     * Highest page requested so far; refresh, the OK button and view creation reset it to 1, and
     * getList's callbacks compare against it.
     */
    private int page = 1;
    /**
     * Null until the area list first loads, then "" for no area chosen, then the id of the tapped
     * area.
     */
    private String area_id;
    private String keyword = "";
    /**
     * Both price bounds are taken, trimmed, from the edit boxes only when OK is pressed, and stay
     * empty strings until then.
     */
    private String low_price = "";
    private String hig_price = "";
    /**
     * Wraps smartLayout so the screen can switch between the empty page and the list content.
     */
    private LoadService loadService;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Only the first call inflates; the binding is still redone each time because
        // onDestroyView clears it.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_house_keep, container, false);
        }
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ImmersionBar fits both header bars below the status bar.
        ImmersionBar.setTitleBar(getActivity(), title);
        ImmersionBar.setTitleBar(getActivity(), titleLayout);
        // The kept root view already holds its load service and decorations from the first run.
        if (loadService == null) {
            loadService = LoadSir.getDefault().register(smartLayout);
        }
        // These extras are read again on every view creation, replacing any category chosen in the
        // filter panel.
        cat = getActivity().getIntent().getStringExtra("cat");
        keyword = getActivity().getIntent().getStringExtra("key_word");
        // The back button is shown only when the screen was opened with a category.
        if (TextUtils.isEmpty(cat)) {
            finish.setVisibility(View.GONE);
        } else {
            finish.setVisibility(View.VISIBLE);
        }
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // AppManager is asked to finish SearchResultActivity before a new one is started.
                AppManager.getAppManager().finishActivity(SearchResultActivity.class);
                Intent intent = new Intent(getActivity(), SearchResultActivity.class);
                startActivity(intent);
            }
        });
        // The header shows the name of the city stored in Hawk under "location".
        LocalCityInfo city = Hawk.get("location");
        cityName.setText(city.getCityName());
        // Decorations stay on the kept RecyclerViews, so each is added only when none is present;
        // layout managers are simply set again.
        if (cityArea.getItemDecorationCount() == 0) {
            cityArea.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dp2px(10), true));
        }
        cityArea.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        goodsList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        if (goodsList.getItemDecorationCount() == 0) {
            goodsList.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtil.dp2px(10), true));
        }
        if (project.getItemDecorationCount() == 0) {
            project.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dp2px(10), true));
        }
        project.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // Loads the areas for the filter panel; an error is ignored and leaves the grid as it was.
        IHttpService.getInstance().getCityArea(new HttpHandler() {
            @Override
            public void requestSuccess(String result) {
                // The view may have been destroyed while the request ran, and its bound fields are
                // then null.
                if (getView() == null) {
                    return;
                }
                JSONObject resultObj = JSONObject.parseObject(result);
                if (resultObj.getString("status").equals("success")) {
                    final List<CityAreaVo> cityAreaVos = JSONArray.parseArray(resultObj.getString("data"), CityAreaVo.class);
                    CityAreaAdapter areaAdapter = new CityAreaAdapter(R.layout.item_area, cityAreaVos);
                    // A freshly loaded area list clears any earlier choice, so the next query has
                    // no area filter until a cell is tapped.
                    area_id = "";
                    cityArea.setAdapter(areaAdapter);
                    areaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // The tapped position goes to the adapter and a full redraw updates
                            // the highlight; the new filter takes effect only on the next list
                            // request.
                            areaAdapter.setPosition(position);
                            areaAdapter.notifyDataSetChanged();
                            area_id = cityAreaVos.get(position).getArea_id();
                        }
                    });
                }
            }

            @Override
            public void requestError(String error) {

            }
        });
        // Loads the service projects; a tap stores the project's category id in cat, which again
        // is used only by the next request.
        IHttpService.getInstance().getProjectService(new HttpHandler() {
            @Override
            public void requestSuccess(String result) {
                if (getView() == null) {
                    return;
                }
                JSONObject resultObj = JSONObject.parseObject(result);
                if (resultObj.getString("status").equals("success")) {
                    final List<ProjectServiceVo> cityAreaVos = JSONArray.parseArray(resultObj.getString("data"), ProjectServiceVo.class);
                    ProjectServiceAdapter areaAdapter = new ProjectServiceAdapter(R.layout.item_area, cityAreaVos);
                    project.setAdapter(areaAdapter);
                    areaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            areaAdapter.setPosition(position);
                            areaAdapter.notifyDataSetChanged();
                            cat = cityAreaVos.get(position).getCate_id();
                        }
                    });
                }
            }

            @Override
            public void requestError(String error) {

            }
        });
        // A view made again starts over from page 1, so the pages shown are not appended twice.
        page = 1;
        getList(page);
        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is bumped before the request returns (a failure steps it back), and the
                // loading indicator is closed at once rather than when data arrives.
                page++;
                getList(page);
                refreshlayout.finishLoadMore();
            }
        });
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Setting the field to 1 before the request makes any later page still in flight
                // count as stale.
                page = 1;
                getList(page);
                refreshlayout.finishRefresh();
            }
        });
    }

    /**
     * Only the bindings are released; rootView and goodsAdapter are kept for the next view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The OK button and the filter icon share this handler. OK reads both price boxes, closes the
     * panel and reloads from page 1 with all current filters; the icon only opens or closes the
     * panel.
     */
    @OnClick({R.id.ok, R.id.shaixuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ok:
                hig_price = highPrice.getText().toString().trim();
                low_price = lowPrice.getText().toString().trim();
                mainSlideMenu.toggleRightSlide();
                page = 1;
                getList(page);
                break;
            case R.id.shaixuan:
                mainSlideMenu.toggleRightSlide();
                break;
        }
    }

    /**
     * Requests one page using the current cat, area_id, keyword and price fields. The parameter
     * shadows the field, so each callback can compare the page it requested with the page that is
     * now current.
     */
    private void getList(final int page) {
        IHttpService.getInstance().getProjectList(page, cat, area_id, keyword, low_price, hig_price, new HttpHandler() {
            @Override
            public void requestSuccess(String result) {
                // A later page asked for before a filter change or refresh belongs to the old list.
                if (getView() == null || page > HouseKeepFragment.this.page) {
                    return;
                }
                JSONObject resultObj = JSONObject.parseObject(result);
                // Any status other than "success" leaves the list and the load state unchanged.
                if (resultObj.getString("status").equals("success")) {
                    final List<GoodsVo> cityAreaVos = JSONArray.parseArray(resultObj.getString("data"), GoodsVo.class);
                    int totalPage = resultObj.getInteger("totalPages");
                    // The first response builds the adapter from its own data whatever its page;
                    // only later responses take the replace-or-append branch.
                    if (goodsAdapter == null) {
                        goodsAdapter = new GoodsAdapter(R.layout.item_house_keep_goods, cityAreaVos);
                        goodsList.setAdapter(goodsAdapter);
                    } else {
                        // Page 1 replaces the data and turns load-more back on if a past end of
                        // list had switched it off.
                        if (page == 1) {
                            goodsAdapter.setNewData(cityAreaVos);
                            smartLayout.setNoMoreData(false);
                        } else {
                            // A page up to totalPage is appended; a later one sets no-more-data.
                            if (page <= totalPage) {
                                goodsAdapter.addData(cityAreaVos);
                            } else {
                                // Example: with totalPages 3, pages 2 and 3 are appended, while
                                // page 4 adds nothing and turns load-more off; the counter stays
                                // at 4 until a refresh.
                                smartLayout.setNoMoreData(true);
                            }
                        }
                    }
                    // The empty page is chosen from all data held by the adapter, so an empty
                    // later page still shows the items already loaded.
                    if (goodsAdapter.getData().size() == 0) {
                        loadService.showCallback(EmptyCallback.class);
                    } else {
                        loadService.showSuccess();
                    }
                }
            }

            @Override
            public void requestError(String error) {
                ToastUtils.show("网络连接失败");
                // A failed later page is asked for again by the next load-more.
                if (page > 1 && page == HouseKeepFragment.this.page) {
                    // The equality check leaves the counter alone once a refresh or OK has reset
                    // it: a failed page 3 after a refresh to 1 changes nothing, while a failed
                    // page 3 with the counter at 3 rolls it back to 2.
                    HouseKeepFragment.this.page--;
                }
            }
        });
    }

    /**
     * The back button closes the whole host activity, not just this fragment.
     */
    @OnClick(R.id.finish)
    public void onViewClicked() {
        getActivity().finish();
    }
}
