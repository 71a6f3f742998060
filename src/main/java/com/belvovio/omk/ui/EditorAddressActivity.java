/*
 * Form for one address, whose text fields and lng/lat go to addAddress in add mode or
 * modifyAddress in edit mode. Edit mode pre-fills the fields and coordinates from the "addressVo"
 * extra, while add mode leaves lng and lat at 0. Typing in the address field sends an amap
 * input-tips query, and onGetInputtips puts the results into tipAdapter. Tapping a tip writes its
 * district and name back into the fields, takes its point, and empties the list. The picking flag
 * keeps that write from starting another query.
 */
package com.belvovio.omk.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.belvovio.omk.BaseActivity;
import com.belvovio.omk.R;
import com.belvovio.omk.adapter.TipAdapter;
import com.belvovio.omk.bean.AddressVo;
import com.belvovio.omk.http.HttpHandler;
import com.belvovio.omk.http.IHttpService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.orhanobut.hawk.Hawk;

import java.util.List;

/**
 * Adds an address, or edits the one passed as "addressVo"; typing in the street field asks amap for
 * input tips, and a picked tip fills the area, the street and the position.
 */
public class EditorAddressActivity extends BaseActivity implements Inputtips.InputtipsListener {

    private EditText name;
    private EditText mobile;
    private EditText areaName;
    private EditText address;
    private TipAdapter tipAdapter;
    /**
     * Null means add mode, and it decides the title, the pre-fill and which save call is made.
     */
    private AddressVo addressVo;
    /**
     * lng and lat change only through the edit pre-fill or a picked tip that has a point, so a
     * street typed by hand keeps the previous position.
     */
    private double lng;
    private double lat;
    /**
     * True only while a tip click is writing the fields, so afterTextChanged skips its query
     * during that time.
     */
    private boolean picking;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor_address);
        name = findViewById(R.id.name);
        mobile = findViewById(R.id.mobile);
        areaName = findViewById(R.id.area_name);
        address = findViewById(R.id.address);
        addressVo = getIntent().getParcelableExtra("addressVo");
        initToolBar((TitleBar) findViewById(R.id.title), addressVo == null ? "新增地址" : "编辑地址", "");
        if (addressVo != null) {
            name.setText(addressVo.getName());
            mobile.setText(addressVo.getMobile());
            areaName.setText(addressVo.getArea_name());
            address.setText(addressVo.getAddr());
            lng = addressVo.getLng();
            lat = addressVo.getLat();
        }
        RecyclerView tipList = findViewById(R.id.tip_list);
        tipList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data and is filled only by successful tips callbacks.
        tipAdapter = new TipAdapter(R.layout.item_tip, null);
        tipList.setAdapter(tipAdapter);
        tipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Tip tip = tipAdapter.getData().get(position);
                // setText runs afterTextChanged right away. Without this flag, picking a tip would
                // query again with the tip's name and reopen the list just cleared below.
                picking = true;
                areaName.setText(tip.getDistrict());
                address.setText(tip.getName());
                picking = false;
                // A tip may have no point, and then the earlier lng/lat stay.
                if (tip.getPoint() != null) {
                    lng = tip.getPoint().getLongitude();
                    lat = tip.getPoint().getLatitude();
                }
                // Emptying the data closes the list after a pick.
                tipAdapter.setNewData(null);
            }
        });
        address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A query is sent only for user typing: never during a pick, only while the
                // address field has focus, and never for empty or whitespace-only text. Each
                // qualifying keystroke starts a new async request.
                if (!picking && address.hasFocus() && s.toString().trim().length() > 0) {
                    Inputtips inputtips = new Inputtips(EditorAddressActivity.this,
                            new InputtipsQuery(s.toString().trim(), Hawk.get("city_name", "")));
                    inputtips.setInputtipsListener(EditorAddressActivity.this);
                    inputtips.requestInputtipsAsyn();
                }
            }
        });
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    @Override
    public void onGetInputtips(List<Tip> list, int code) {
        // A failed query leaves the list as it was.
        if (code == AMapException.CODE_AMAP_SUCCESS) {
            tipAdapter.setNewData(list);
        }
    }

    private static String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    private void save() {
        HttpHandler handler = new HttpHandler() {
            @Override
            public void requestSuccess(String s) {
                JSONObject jsonObject = JSONObject.parseObject(s);
                ToastUtils.show(jsonObject.getString("data"));
                if (jsonObject.getString("status").equals("success")) {
                    finish();
                }
            }

            @Override
            public void requestError(String error) {
            }
        };
        // Edit mode also sends the existing addr_id so the server updates that record.
        if (addressVo == null) {
            IHttpService.getInstance().addAddress(text(name), text(mobile), text(address), lng, lat,
                    text(areaName), handler);
        } else {
            IHttpService.getInstance().modifyAddress(addressVo.getAddr_id(), text(name), text(mobile),
                    text(address), lng, lat, text(areaName), handler);
        }
    }
}
