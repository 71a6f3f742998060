/*
 * Loads the city list from the server, keeps only entries whose first_letter starts with A–Z,
 * sorts them by that letter and puts two header rows in front. It passes them to CityPickerAdapter
 * along with the history rows from DataBaseManager. A side index bar scrolls to the first row of
 * the touched letter, and the PowerGroupListener groups rows by first_letter for the sticky
 * headers. Picking a city or history entry stores it in Hawk under "location", may write it to the
 * database, posts it on the Bus and finishes. getArea runs first from setData and again on each
 * pick, and only its success callback attaches the adapter and the sticky decoration to the
 * RecyclerView, so the list stays empty until an area request succeeds.
 */
package com.belvovio.omk.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvovio.omk.BaseActivity;
import com.belvovio.omk.DB.DataBaseManager;
import com.belvovio.omk.DB.HistoryCity;
import com.belvovio.omk.R;
import com.belvovio.omk.adapter.CityPickerAdapter;
import com.belvovio.omk.bean.CityAreaVo;
import com.belvovio.omk.bean.CityVoList;
import com.belvovio.omk.bean.LocalCityInfo;
import com.belvovio.omk.http.HttpHandler;
import com.belvovio.omk.http.IHttpService;
import com.belvovio.omk.widget.SideIndexBar;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gavin.com.library.PowerfulStickyDecoration;
import com.gavin.com.library.listener.PowerGroupListener;
import com.hjq.bar.TitleBar;
import com.mcxiaoke.bus.Bus;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CityActivity extends BaseActivity {

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.cp_city_recyclerview)
    RecyclerView cpCityRecyclerview;
    @BindView(R.id.cp_side_index_bar)
    SideIndexBar cpSideIndexBar;
    private CityPickerAdapter adapter;
    /**
     * Assigned in setData before its getArea call, and read in getArea's callback to build the
     * sticky decoration.
     */
    private PowerGroupListener listener;

    @BindView(R.id.search_view)
    EditText searchView;
    private LinearLayoutManager mLayoutManager;
    /**
     * Shared database handle: setData reads the history rows through it, and the city and history
     * click handlers write picks through it.
     */
    private DataBaseManager manager;
    private int isShow = 1;
    /**
     * Read from the "insert" intent extra, defaulting to false; when true, the click handlers skip
     * every database write.
     */
    private boolean insert;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city);
        ButterKnife.bind(this);
        initToolBar(title, "选择城市", "");
        manager = DataBaseManager.getInstance(this);
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        cpCityRecyclerview.setLayoutManager(mLayoutManager);
        insert = getIntent().getBooleanExtra("insert", false);
        getData();
    }

    /**
     * Fires one request for the full city list; only a reply whose status equals "success" reaches
     * setData, and a failed request or any other status leaves the screen unchanged.
     */
    private void getData() {
        IHttpService.getInstance().getCityList(new HttpHandler() {
            @Override
            public void requestSuccess(String result) {
                JSONObject jsonObject = JSON.parseObject(result);
                if (jsonObject.getString("status").equals(
                        "success")) {
                    String data = jsonObject.getString("data");
                    List<CityVoList> cityVoLists = JSONArray.parseArray(data, CityVoList.class);
                    setData(cityVoLists);
                }
            }

            @Override
            public void requestError(String msg) {
            }
        });
    }

    //过滤出首字母为英文字母的城市
    public List<CityVoList> filledData(List<CityVoList> cityVoLists) {
        // Every entry needs a non-null, non-empty first_letter, because substring(0, 1) is taken
        // on it. Only that first character is upper-cased and tested, so "sh" is kept as S while
        // "#" or a digit is dropped. The returned list is new, and the input list keeps all its
        // entries.
        List<CityVoList> newCityVoLists = new ArrayList<>();

        for (int i = 0; i < cityVoLists.size(); i++) {
            String pinyin = cityVoLists.get(i).getFirst_letter().substring(0, 1).toUpperCase();
            String name = cityVoLists.get(i).getName();
            cityVoLists.get(i).setName(name);
            //正则表达式，判断首字母是否是英文字母
            if (pinyin.matches("[A-Z]")) {
                newCityVoLists.add(cityVoLists.get(i));
            }
        }
        return newCityVoLists;
    }

    private void setData(List<CityVoList> list) {
        List<CityVoList> cityVoLists = filledData(list);

        //keys数组装载所有城市名字
        List<String> keys = new ArrayList<>();
        for (int i = 0; i < cityVoLists.size(); i++) {
            keys.add(cityVoLists.get(i).getName());
        }

        //用Collections工具类进行数组排序
        Collections.sort(cityVoLists, new PinyinComparator());
        // These Hawk values are written outside this class; "location" must be present, since its
        // getCityName and getCity_id are called below.
        LocalCityInfo localCityInfo = (LocalCityInfo) Hawk.get("location");
        String city_name = (String) Hawk.get("city_name");
        String city_id = (String) Hawk.get("city_id");
        // The two header rows shift every real city down by two, so the first sorted city sits at
        // index 2.
        cityVoLists.add(0, new CityVoList("当前:" + localCityInfo.getCityName()));
        cityVoLists.add(1, new CityVoList("定位/最近访问"));
        // The current city, read from Hawk city_name and city_id, is put in front of the stored
        // history, so the history list always has at least one entry.
        List<HistoryCity> historyCities = manager.queryByWhere(HistoryCity.class,
                "createTime");
        HistoryCity city = new HistoryCity();
        city.setName(city_name);
        city.setCityId(city_id);
        historyCities.add(0, city);
        adapter = new CityPickerAdapter(this, cityVoLists, historyCities);

        //右侧边栏导航
        cpSideIndexBar.setOnIndexChangedListener(new SideIndexBar.OnIndexTouchedChangedListener() {
            @Override
            public void onIndexChanged(String s, int position) {
                // Index 0 of the bar jumps to the top header row. Any other label is matched by
                // its first character against each row's whole first_letter, and the first match
                // wins, which is the start of that group because the list is sorted. For example,
                // touching "B" scrolls to the first row whose first_letter is exactly "B". If
                // nothing matches, the list does not move.
                if (position==0){
                    if (mLayoutManager != null) {
                        mLayoutManager.scrollToPositionWithOffset(position, 0);
                    }
                }else {
                    for (int i = 0; i < cityVoLists.size(); i++) {
                        if (TextUtils.equals(s.substring(0, 1), cityVoLists.get(i).getFirst_letter())) {
                            if (mLayoutManager != null) {
                                mLayoutManager.scrollToPositionWithOffset(i, 0);
                                break;
                            }
                        }
                    }
                }

            }
        });


        //条目选择
        adapter.setOnItemHistoryClickListener(new CityPickerAdapter.onItemHistoryClickListener() {
            @Override
            public void onItemClick(int position) {
                // A new HistoryCity is built with the current time as createTime, so the row
                // written for this pick carries the moment it was chosen.
                HistoryCity cityVoList1 = new HistoryCity();
                cityVoList1.setName(historyCities.get(position).getName());
                cityVoList1.setCityId(historyCities.get(position).getCityId());
                getArea(historyCities.get(position).getCityId());
                cityVoList1.setCreateTime(System.currentTimeMillis());
                String city_name = (String) Hawk.get("city_name");
                if (!insert) {
                    if (!historyCities.get(position).getName().equals(city_name)) {
                        manager.update(cityVoList1);
                    }
                }
                // The pick becomes the stored location before it is posted on the Bus, so a
                // receiver that reads Hawk "location" sees the new city.
                Hawk.put("location", new LocalCityInfo(historyCities.get(position).getName(), historyCities.get(position).getCityId()));
                Bus.getDefault().post(cityVoList1);
                finish();
            }
        });
        //条目选择
        adapter.setOnItemClickListener(new CityPickerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                HistoryCity cityVoList1 = new HistoryCity();
                getArea(cityVoLists.get(position).getCity_id());
                cityVoList1.setCityId(cityVoLists.get(position).getCity_id());
                cityVoList1.setName(cityVoLists.get(position).getName());
                Hawk.put("location", new LocalCityInfo(cityVoLists.get(position).getName(), cityVoLists.get(position).getCity_id()));
                cityVoList1.setCreateTime(System.currentTimeMillis());
                String city_name = (String) Hawk.get("city_name");
                if (!insert) {
                    // The city is written to the database only when its name differs from the Hawk
                    // city_name, and only when insert is false.
                    if (!cityVoLists.get(position).getName().equals(city_name)) {
                        manager.update(cityVoList1);
                    }
                }
                Bus.getDefault().post(cityVoList1);
                finish();
            }
        });

        // Rows returning the same first_letter share one sticky header, and getGroupView inflates
        // a fresh header view that shows that letter.
        listener = new PowerGroupListener() {
            @Override
            public String getGroupName(int position) {
                //获取组名，用于判断是否是同一组
                return cityVoLists.get(position).getFirst_letter();
            }

            @Override
            public View getGroupView(int position) {
                //获取自定定义的组View
                View view = getLayoutInflater().inflate(R.layout.item_group, null, false);
                TextView textView = (TextView) view.findViewById(R.id.group_name);
                textView.setText(cityVoLists.get(position).getFirst_letter());
                return view;
            }
        };


        // First area request, for the stored location's city; its success callback is what first
        // puts the adapter on the RecyclerView.
        getArea(localCityInfo.getCity_id());

    }

    /**
     * Each successful reply replaces the adapter's area list and its area click listener, then
     * sets the adapter on the RecyclerView again. A new decoration is built every time, but it is
     * added only while the RecyclerView has none, so repeated calls do not stack headers. A failed
     * request or a status other than "success" changes nothing.
     */
    private void getArea(String city_id) {
        IHttpService.getInstance().chooseArea(city_id, new HttpHandler() {
            @Override
            public void requestSuccess(String result) {
                JSONObject jsonObject = JSONObject.parseObject(result);
                if (jsonObject.getString("status").equals(
                        "success")) {
                    String data = jsonObject.getString("data");
                    List<CityAreaVo> cityAreaVos = JSONArray.parseArray(data, CityAreaVo.class);
                    adapter.setOnItemAreaClickListener(new CityPickerAdapter.onItemAreaClickListener() {
                        @Override
                        public void onItemAreaClick(int position) {
                            // The click reads from the cityAreaVos list of the reply that
                            // installed this listener. It stores a LocalCityInfo built from the
                            // area name, city id and area id, posts it on the Bus and finishes.
                            String defaultCityId = cityAreaVos.get(position).getCity_id();
                            String defaultArea = cityAreaVos.get(position).getArea_name();
                            String areaId = cityAreaVos.get(position).getArea_id();
                            LocalCityInfo localCityInfo1 = new LocalCityInfo(defaultArea, defaultCityId,
                                    defaultArea,
                                    areaId);
                            Hawk.put("location",
                                    localCityInfo1);
                            Bus.getDefault().post(localCityInfo1);
                            finish();
                        }
                    });
                    adapter.setAreas(cityAreaVos);
                    adapter.notifyDataSetChanged();

                    /**
                     * 创建带吸顶分组标题的分割线
                     */
                    PowerfulStickyDecoration decoration = PowerfulStickyDecoration.Builder
                            .init(listener)
                            .setGroupHeight(DensityUtil.dp2px(35))
                            .setDivideHeight(DensityUtil.dp2px(1))
                            .setGroupBackground(getResources().getColor(R.color.white))
                            .build();

                    if (cpCityRecyclerview.getItemDecorationCount() == 0) {
                        //若未添加过分割线，则添加上面创建的分割线
                        cpCityRecyclerview.addItemDecoration(decoration);
                    }

                    cpCityRecyclerview.setAdapter(adapter);
                }
            }

            @Override
            public void requestError(String msg) {
            }
        });
    }


    /**
     * Orders cities by their whole first_letter using String.compareTo, which compares UTF-16 code
     * units, so uppercase sorts before lowercase: "B" comes before "a", and "S" before "Sh".
     */
    public class PinyinComparator implements Comparator<CityVoList> {

        @Override
        public int compare(CityVoList lhs, CityVoList rhs) {
            return lhs.getFirst_letter().compareTo(rhs.getFirst_letter());
        }
    }


}
