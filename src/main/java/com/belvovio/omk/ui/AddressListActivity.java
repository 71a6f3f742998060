/*
 * Shows the user's delivery addresses in a paged, pull-to-refresh list and sends taps either to
 * the editor or, when the screen was opened for picking, back to the caller. onCreate, onResume
 * and the refresh and load-more listeners all move the shared page counter and call getAddress.
 * getAddress parses the reply and, depending on the page, builds the adapter, replaces its rows,
 * appends rows or marks that no more data is left. Item taps post the chosen address on the Bus
 * and close the screen only when the isFinish extra was true. The edit button and the add button
 * both open EditorAddressActivity.
 */
package com.belvovio.omk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvovio.omk.BaseActivity;
import com.belvovio.omk.R;
import com.belvovio.omk.adapter.AddressAdapter;
import com.belvovio.omk.bean.AddressVo;
import com.belvovio.omk.http.HttpHandler;
import com.belvovio.omk.http.IHttpService;
import com.belvovio.omk.util.GridSpacingItemDecoration;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.radius.RadiusTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.mcxiaoke.bus.Bus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

public class AddressListActivity extends BaseActivity {

    @BindView(R.id.address_list)
    RecyclerView addressList;
    @BindView(R.id.add_address)
    RadiusTextView addAddress;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.title)
    TitleBar title;

    /**
     * Next page to request. Refresh and onResume reset it to 1, and each load-more raises it
     * before the request is made.
     */
    private int page = 1;

    /**
     * Built by the first successful reply and reused afterwards, so every later reply goes to the
     * page branches in getAddress.
     */
    private AddressAdapter addressAdapter;

    /**
     * Read from the isFinish intent extra. When it is true, an item tap returns that address over
     * the Bus and closes the screen.
     */
    private boolean isFinish;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);
        initToolBar(title, "收货地址设置", "");
        addressList.setLayoutManager(new LinearLayoutManager(this));
        isFinish = getIntent().getBooleanExtra("isFinish", false);

        // One column, with the 10dp spacing converted to pixels for the current screen density.
        addressList.addItemDecoration(new GridSpacingItemDecoration(1, DensityUtil.dp2px(10), false));
        // Whichever successful reply arrives first builds the adapter from its rows, whatever page
        // it was for.
        getAddress(page);
        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // Raises the shared counter before the request, e.g. from 1 to 2 on the first
                // load-more.
                ++page;
                getAddress(page);
                // Ends the load-more animation right away, without waiting for the reply.
                refreshLayout.finishLoadMore();
            }
        });

        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getAddress(page);
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the edit screen the list starts again from its first page.
        page = 1;
        getAddress(page);
    }

    /**
     * The page parameter hides the field, so the branches below test the page this request asked
     * for, not the counter's current value.
     */
    private void getAddress(final int page) {
        IHttpService.getInstance().getAddress(page, new HttpHandler() {
            @Override
            public void requestSuccess(String result) {

                JSONObject jsonObject = JSON.parseObject(result);
                // Only a status of "success" touches the list; any other status leaves it as it
                // was.
                if (jsonObject.getString("status").equals("success")) {

                    int totalPages = jsonObject.getInteger("totalPages");

                    List<AddressVo> addressVoList = JSONArray.parseArray(jsonObject.getString("data"), AddressVo.class);

                    if (addressAdapter == null) {
                        addressAdapter = new AddressAdapter(R.layout.item_address, addressVoList);
                        addressList.setAdapter(addressAdapter);
                    } else {
                        // With totalPages 3: page 1 replaces the rows, pages 2 and 3 append, and
                        // page 4 only sets the no-more-data state.
                        if (page == 1) {
                            addressAdapter.setNewData(addressVoList);
                            smartLayout.setNoMoreData(false);
                        } else if (page <= totalPages) {
                            addressAdapter.addData(addressVoList);
                            smartLayout.setNoMoreData(false);
                        } else {
                            smartLayout.setNoMoreData(true);
                        }
                    }

                    // Both listeners are set again on every successful reply, on the same adapter
                    // instance.
                    addressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // When opened for picking, hand the chosen address back and close
                            if (isFinish) {
                                Bus.getDefault().post(addressAdapter.getData().get(position));
                                finish();
                            }
                        }
                    });
                    addressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                            switch (view.getId()) {
                                case R.id.delete:
                                    break;
                                // Opens the editor with the tapped row's address passed as the
                                // "addressVo" parcelable.
                                case R.id.editor:
                                    Intent intent = new Intent(AddressListActivity.this, EditorAddressActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putParcelable("addressVo", addressAdapter.getData().get(position));
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                    break;
                            }
                        }
                    });
                }
            }

            @Override
            public void requestError(String message) {

            }
        });
    }

    /**
     * The add button opens the same editor with no address extra.
     */
    @OnClick(R.id.add_address)
    public void onViewClicked() {
        Intent intent = new Intent(this, EditorAddressActivity.class);
        startActivity(intent);
    }
}
