/*
 * Searches by the trimmed text of the search box and lists the results. A search starts when the
 * search button is tapped or when the keyboard sends any editor action. onCreate sets up the list,
 * its adapter and a LoadSir load service wrapped around the list. search() sends the query through
 * IHttpService. On a "success" status it replaces the adapter data and switches the load service
 * to the empty state or to the list. Any other status, and any request error, leave the list and
 * its state as they were.
 */
package com.belvovio.omk.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belvovio.omk.BaseActivity;
import com.belvovio.omk.R;
import com.belvovio.omk.adapter.SearchAdapter;
import com.belvovio.omk.bean.SearchVo;
import com.belvovio.omk.call.EmptyCallback;
import com.belvovio.omk.http.HttpHandler;
import com.belvovio.omk.http.IHttpService;
import com.belvovio.omk.util.ItemDecorationDivider;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import java.util.List;

/**
 * Searches merchants and services by keyword (Home/Apindex/search).
 */
public class SearchActivity extends BaseActivity {

    private EditText searchView;
    private SearchAdapter adapter;
    private LoadService loadService;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        searchView = findViewById(R.id.search_view);
        RecyclerView list = findViewById(R.id.search_result);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Draws a 1-pixel bar in window_color below each row.
        list.addItemDecoration(new ItemDecorationDivider(this, LinearLayoutManager.VERTICAL, 1,
                ContextCompat.getColor(this, R.color.window_color)));
        // The adapter starts with no data, and rows appear only through setNewData in search().
        adapter = new SearchAdapter(R.layout.item_search, null);
        list.setAdapter(adapter);
        // Registering the list lets loadService swap it for a state view such as EmptyCallback and
        // bring it back with showSuccess().
        loadService = LoadSir.getDefault().register(list);
        findViewById(R.id.finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returns true for every actionId, so the action is consumed and search() runs for
                // any editor action, not only a search key.
                search();
                return true;
            }
        });
    }

    private void search() {
        // The keyword is trimmed, so a box holding only spaces sends an empty keyword.
        IHttpService.getInstance().search(searchView.getText().toString().trim(), new HttpHandler() {
            @Override
            public void requestSuccess(String result) {
                JSONObject json = JSONObject.parseObject(result);
                if ("success".equals(json.getString("status"))) {
                    // Reads the "data" field as a JSON array of SearchVo objects, which becomes
                    // the whole new result list.
                    List<SearchVo> data = JSONArray.parseArray(json.getString("data"), SearchVo.class);
                    adapter.setNewData(data);
                    // Tests the adapter's own list after setNewData, not the parsed list, to
                    // choose between the empty view and the results.
                    if (adapter.getData().isEmpty()) {
                        loadService.showCallback(EmptyCallback.class);
                    } else {
                        loadService.showSuccess();
                    }
                }
            }

            @Override
            public void requestError(String error) {
            }
        });
    }
}
