/*
 * Shows a paged list of goods for the merchant whose id the host activity's intent carries under
 * "merchant_id". Each time the fragment becomes visible, it reloads page 1 and sets
 * pull-to-refresh and load-more handlers on the SmartRefreshLayout. Those handlers share the page
 * counter and call getHourseKeep with it. getHourseKeep requests that page and, on a success
 * status, creates the adapter on the first reply, or else replaces or appends data depending on
 * the page. The inflated root view is cached across view recreation, and ButterKnife binds it
 * again each time and unbinds it in onDestroyView.
 */
package com.belvovio.omk.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belvovio.omk.BaseFragment;
import com.belvovio.omk.R;
import com.belvovio.omk.adapter.GoodsHourseKeepAdapter;
import com.belvovio.omk.bean.GoodsDetailVo;
import com.belvovio.omk.http.HttpHandler;
import com.belvovio.omk.http.IHttpService;
import com.belvovio.omk.util.ItemDecorationDivider;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class MerchantHourseKeepFrament extends BaseFragment {
    private View rootView;
    Unbinder unbinder;
    private GoodsHourseKeepAdapter adapter;
    private String merchant_id;
    @BindView(R.id.goods_list)
    RecyclerView goodsList;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartLayout;
    private int page = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The root view is inflated only once and then reused whenever the view is created again,
        // so its views keep their current state.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_merchant_hourse_keep, container, false);
        }
        // Binding runs on every call because the unbind in onDestroyView nulled the fields; the
        // two calls must stay paired.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        goodsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Runs on every view creation; the reused root view keeps the divider of the first run.
        if (goodsList.getItemDecorationCount() == 0) {
            goodsList.addItemDecoration(new ItemDecorationDivider(getActivity(), 1
                    , 1, ContextCompat.getColor(getActivity(), R.color.window_color)));
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The merchant id is read again on each visibility, so it follows the host activity's
        // current intent.
        merchant_id = getActivity().getIntent().getStringExtra("merchant_id");
        // Returning to the fragment reloads from page 1, so the pages shown are not appended twice.
        page = 1;
        getHourseKeep(page);
        // The listeners are set again on each visibility, and both read and change the shared page
        // field rather than a local copy.
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getHourseKeep(page);
                // The refresh indicator is finished right after the request call, without waiting
                // for the callback.
                refreshLayout.finishRefresh();
            }
        });
        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter moves forward before the request. For example, after page 2 is
                // shown, the next load-more asks for page 3.
                page += 1;
                getHourseKeep(page);
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void getHourseKeep(final int current) {
        IHttpService.getInstance().getHoursekeep(current, merchant_id, new HttpHandler() {
            @Override
            public void requestSuccess(String responseInfo) {
                // Replies that arrive after the view was destroyed are dropped, because the bound
                // fields are null by then.
                if (getView() == null) {
                    return;
                }
                try {
                    JSONObject json = JSONObject.parseObject(responseInfo);
                    String status = json.getString("status");
                    // Any status other than "success" leaves the list as it is.
                    if (status.equals("success")) {
                        List<GoodsDetailVo> datas = JSONArray.parseArray(json.getString("data"), GoodsDetailVo.class);
                        int totalPage = json.getInteger("totalPages");
                        // The first reply creates the adapter with whatever page it carries; later
                        // replies go through the branches below.
                        if (adapter == null) {
                            adapter = new GoodsHourseKeepAdapter(R.layout.item_hourse_keep_appoint, datas);
                            goodsList.setAdapter(adapter);
                        } else {
                            // Example with totalPages 3: page 1 replaces the data, pages 2 and 3
                            // are appended, and a request for page 4 only marks the layout as
                            // having no more data.
                            if (current == 1) {
                                adapter.setNewData(datas);
                                smartLayout.setNoMoreData(false);
                            } else if (current <= totalPage) {
                                adapter.addData(datas);
                                smartLayout.setNoMoreData(false);
                            } else {
                                smartLayout.setNoMoreData(true);
                            }
                        }
                    }
                } catch (Exception ex) {
                    smartLayout.setNoMoreData(true);
                }
            }

            @Override
            public void requestError(String errMsg) {
            }
        });
    }
}
