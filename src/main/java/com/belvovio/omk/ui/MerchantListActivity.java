/*
 * Shows a paged list of merchants under a three-tab drop-down filter bar for category, area and
 * sort order, with pull-to-refresh and load-more. onCreate reads the starting city id from the
 * location cached in Hawk. initView then builds one popup view per tab, wires their click handlers
 * and the refresh listeners, and makes the first request. Every filter click, refresh and
 * load-more goes through getMerchantList with the shared filter fields (city_id, area_id, cat,
 * order) and the page counter, so a filter change resets page to 1 before requesting. Each
 * response decides whether the list adapter is created, replaced or appended to.
 */
package com.belvovio.omk.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvovio.omk.BaseActivity;
import com.belvovio.omk.R;
import com.belvovio.omk.adapter.MerchantAdapter;
import com.belvovio.omk.adapter.MerchantCitySortAdapter;
import com.belvovio.omk.adapter.MerchantSortAdapter;
import com.belvovio.omk.adapter.MerchantTypeAdapter;
import com.belvovio.omk.bean.CityAreaVo;
import com.belvovio.omk.bean.LocalCityInfo;
import com.belvovio.omk.bean.MerchantSortVo;
import com.belvovio.omk.bean.MerchantTypeVo;
import com.belvovio.omk.bean.MerchantVo;
import com.belvovio.omk.http.HttpHandler;
import com.belvovio.omk.http.IHttpService;
import com.belvovio.omk.util.ItemDecorationDivider;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yyydjk.library.DropDownMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MerchantListActivity extends BaseActivity {

    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.title)
    TitleBar title;
    private List<View> popupViews = new ArrayList<>();
    /**
     * Tab titles are paired by index with the popup views passed to setDropDownMenu, so their
     * order must match the order initView adds to popupViews: category, then area, then sort.
     */
    private String headers[] = {"选择分类", "选择地区", "选择排序"};
    /**
     * Filter values sent with every request. They start empty, so the first request carries only
     * the city_id set in onCreate.
     */
    private String city_id = "";
    private String area_id = "";
    private String keyword = "";
    private String order = "";
    private String cat = "";
    /**
     * Index of the top-level category last clicked in the left column. The sub-category click
     * handler uses it to find the list the clicked position belongs to. It starts at 0, which
     * matches the sub-list shown first.
     */
    private int mPosition = 0;
    /**
     * 1-based number of the last requested page. Every filter change and refresh sets it back to
     * 1, and load-more increments it.
     */
    private int page=1;
    private MerchantSortAdapter merchantSortAdapter;
    private SmartRefreshLayout contentView;
    private MerchantAdapter merchantAdapter;
    private RecyclerView merchantList;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_list);
        ButterKnife.bind(this);
        initToolBar(title, "商家列表", "");
        // Precondition: Hawk must hold a LocalCityInfo under "location"; otherwise the cast yields
        // null and getCity_id throws.
        city_id =  ((LocalCityInfo) Hawk.get("location")).getCity_id();
        initView();
    }

    private void initView() {
        // First popup: a horizontal row of two equal-weight lists, with top-level categories on
        // the left and the sub-categories of the selected one on the right.
        LinearLayout linearLayout=new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        RecyclerView recyclerView=new RecyclerView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
        recyclerView.setLayoutParams(layoutParams);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A newly created RecyclerView has no decorations, so this check always passes here; it
        // only keeps the divider from being added twice.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new ItemDecorationDivider(this, RecyclerView.VERTICAL, 1, ContextCompat.getColor(this, R.color.window_color)));
        }

        RecyclerView rcList=new RecyclerView(this);
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
        rcList.setLayoutParams(lp2);
        rcList.setLayoutManager(new LinearLayoutManager(this));
        if (rcList.getItemDecorationCount() == 0) {
            rcList.addItemDecoration(new ItemDecorationDivider(this, RecyclerView.VERTICAL, 1, ContextCompat.getColor(this, R.color.window_color)));
        }
        linearLayout.addView(recyclerView);
        linearLayout.addView(rcList);
        merchantSortAdapter = new MerchantSortAdapter(R.layout.item_merchant_sort, getSorts());
        // Category tree cached under "merchant_type", where each entry's getCat() holds its
        // sub-categories. The list must be non-empty, because index mPosition (0) is read right
        // away.
        List<MerchantTypeVo> merchantTypeVos = Hawk.get("merchant_type");
        MerchantTypeAdapter merchantTypeAdapter = new MerchantTypeAdapter(R.layout.item_merchant_sort, merchantTypeVos);
        recyclerView.setAdapter(merchantTypeAdapter);

        MerchantTypeAdapter typeAdapter = new MerchantTypeAdapter(R.layout.item_merchant_sort, merchantTypeVos.get(mPosition).getCat());
        rcList.setAdapter(typeAdapter);

        // Picking a sub-category sets the tab label and cat, then reloads from page 1 with the
        // other filters kept.
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dropDownMenu.setTabText(merchantTypeVos.get(mPosition).getCat().get(position).getCate_name());
                dropDownMenu.closeMenu();
                cat=merchantTypeVos.get(mPosition).getCat().get(position).getCate_id();
                page=1;
                getMerchantList(page,city_id,area_id,cat,order);

            }
        });


        // Picking a top-level category only swaps the right column's data and records the index in
        // mPosition. No request is sent, and the menu stays open until a sub-category is picked.
        merchantTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(typeAdapter!=null){
                    typeAdapter.setNewData(merchantTypeVos.get(position).getCat());
                    mPosition=position;

                }

            }
        });

        popupViews.add(linearLayout);


        RecyclerView cityListView = new RecyclerView(this);
        if (cityListView.getItemDecorationCount() == 0) {
            cityListView.addItemDecoration(new ItemDecorationDivider(this, RecyclerView.VERTICAL, 1, ContextCompat.getColor(this, R.color.window_color)));
        }
        cityListView.setLayoutManager(new LinearLayoutManager(this));
        // Areas cached under "city_area"; each entry supplies its own city and area ids.
        List<CityAreaVo> cityAreaVos = Hawk.get("city_area");
        MerchantCitySortAdapter merchantCitySortAdapter = new MerchantCitySortAdapter(R.layout.item_merchant_sort, cityAreaVos);
        cityListView.setAdapter(merchantCitySortAdapter);
        popupViews.add(cityListView);

        // Picking an area overwrites both city_id and area_id from that entry, which replaces the
        // city taken from onCreate, then reloads page 1.
        merchantCitySortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener () {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dropDownMenu.setTabText(cityAreaVos.get(position).getArea_name());
                dropDownMenu.closeMenu();
                city_id = cityAreaVos.get(position).getCity_id();
                area_id = cityAreaVos.get(position).getArea_id();
                page = 1;
                getMerchantList(page, city_id, area_id, cat, order);
            }
        });


        RecyclerView sortListView = new RecyclerView(this);
        if (sortListView.getItemDecorationCount() == 0) {
            sortListView.addItemDecoration(new ItemDecorationDivider(this, RecyclerView.VERTICAL, 1, ContextCompat.getColor(this, R.color.window_color)));
        }
        sortListView.setLayoutManager(new LinearLayoutManager(this));
        merchantSortAdapter = new MerchantSortAdapter(R.layout.item_merchant_sort, getSorts());
        sortListView.setAdapter(merchantSortAdapter);
        // getSorts builds a new list on each call, but always in the same order, so a position
        // maps to the same name and type as in the adapter's list. The type is sent as the order
        // string; for example, position 1 sends "3".
        merchantSortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dropDownMenu.setTabText(getSorts().get(position).getName());
                dropDownMenu.closeMenu();
                order = String.valueOf(getSorts().get(position).getType());
                page = 1;
                getMerchantList(page, city_id, area_id, cat, order);
            }
        });
        popupViews.add(sortListView);

        // The list sits inside a SmartRefreshLayout that serves as the drop-down menu's content.
        // Its adapter is attached only when the first successful response arrives.
        contentView = new SmartRefreshLayout(MerchantListActivity.this);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        merchantList = new RecyclerView(MerchantListActivity.this);
        merchantList.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        if (merchantList.getItemDecorationCount() == 0) {
            merchantList.addItemDecoration(new ItemDecorationDivider(this, RecyclerView.VERTICAL, 1, ContextCompat.getColor(this, R.color.window_color)));
        }
        merchantList.setLayoutManager(new LinearLayoutManager(this));
        contentView.addView(merchantList);

        // First page request, using the city from onCreate and empty area, category and order.
        getMerchantList(page, city_id, area_id, cat, order);

//添加到popupmenu
        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);
        // Load-more advances page before requesting (a failure steps it back). The loading
        // indicator is closed as soon as the request is issued.
        contentView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getMerchantList(page, city_id, area_id, cat, order);
                refreshLayout.finishLoadMore();
            }
        });

        // Refresh restarts from page 1 with the current filters.
        contentView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getMerchantList(page, city_id, area_id, cat, order);
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Fixed sort options. The int type of each (2 through 6) is the value sent as order.
     */
    private List<MerchantSortVo> getSorts() {
        List<MerchantSortVo> sorts = new ArrayList<>();
        sorts.add(new MerchantSortVo("智能排序", 2));
        sorts.add(new MerchantSortVo("点赞数量排序", 3));
        sorts.add(new MerchantSortVo("浏览量排序", 4));
        sorts.add(new MerchantSortVo("收藏数量排序", 5));
        sorts.add(new MerchantSortVo("时间排序", 6));
        return sorts;
    }

    /**
     * The parameters shadow the fields of the same names. They are passed to the service in its
     * own order: page, order, city, area, cat, then an empty string.
     */
    private void getMerchantList(int currentPage, String city_id, String area_id, String cat, String order) {
        IHttpService.getInstance().getMerchantList(currentPage, order, city_id, area_id, cat, "", new HttpHandler() {
            @Override
            public void requestSuccess(String result) {
                // A later page asked for before a filter change or refresh belongs to the old list.
                if (currentPage > page) {
                    return;
                }
                JSONObject jsonObject = JSON.parseObject(result);
                // Any status other than "success" is ignored, and the list stays as it was.
                if (jsonObject.getString("status").equals("success")) {
                    int totalPages = jsonObject.getInteger("totalPages");
                    List<MerchantVo> list = JSONArray.parseArray(jsonObject.getString("data"), MerchantVo.class);
                    // Cases: with no adapter yet, it is created from this page. Page 1 replaces
                    // the data and re-enables load-more. A later page within totalPages is
                    // appended. A page past totalPages marks no more data. Example: with
                    // totalPages 3, loading page 4 appends nothing and stops further load-more.
                    if (merchantAdapter == null) {
                        merchantAdapter = new MerchantAdapter(R.layout.item_merchant, list);
                        merchantList.setAdapter(merchantAdapter);
                    } else if (currentPage == 1) {
                        merchantAdapter.setNewData(list);
                        contentView.setNoMoreData(false);
                    } else {
                        if (currentPage <= totalPages) {
                            merchantAdapter.addData(list);
                        } else {
                            contentView.setNoMoreData(true);
                        }
                    }
                }
            }

            @Override
            public void requestError(String msg) {
                ToastUtils.show("网络连接失败");
                // A failed later page is asked for again by the next load-more.
                if (currentPage > 1 && currentPage == page) {
                    page--;
                }
            }
        });
    }
}
