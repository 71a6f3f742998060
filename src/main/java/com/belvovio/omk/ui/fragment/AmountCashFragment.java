/*
 * Runs a recharge: the user enters an amount, picks a payment method from the list given by
 * Util.getRechargePay(), and taps submit. Submit sends the amount and the chosen method's type to
 * recharge. On a "success" status, the response data goes to the WeChat or Alipay helper according
 * to that type. Alipay results come back through aliPayHandler, which on success posts a PayEvent
 * on the bus and opens PayResultSuccessActivity. mPosition, set by item clicks, links the list
 * selection to the request.
 */
package com.belvovio.omk.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belvovio.omk.BaseFragment;
import com.belvovio.omk.R;
import com.belvovio.omk.adapter.PayAdapter;
import com.belvovio.omk.alipay.AliPayHandler;
import com.belvovio.omk.alipay.AliPayUtils;
import com.belvovio.omk.bean.WeChatPayVo;
import com.belvovio.omk.event.PayEvent;
import com.belvovio.omk.http.HttpHandler;
import com.belvovio.omk.http.IHttpService;
import com.belvovio.omk.ui.PayResultSuccessActivity;
import com.belvovio.omk.util.Util;
import com.belvovio.omk.util.WXPayUtil;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.radius.RadiusTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.mcxiaoke.bus.Bus;

public class AmountCashFragment extends BaseFragment {
    private View rootView;
    @BindView(R.id.unit)
    TextView unit;
    @BindView(R.id.pay_list)
    RecyclerView payList;
    @BindView(R.id.submit)
    RadiusTextView submit;
    @BindView(R.id.amount)
    EditText amount;
    Unbinder unbinder;
    private PayAdapter payAdapter;
    private AliPayHandler aliPayHandler;

    /**
     * Index of the chosen method in payAdapter; -1 means nothing is picked yet, and submit checks
     * for that first.
     */
    private int mPosition = -1;

    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after onCreateView, so the bound views exist here.
        payList.setLayoutManager(new LinearLayoutManager(getActivity()));
        payAdapter = new PayAdapter(R.layout.item_pay, Util.getRechargePay());
        payList.setAdapter(payAdapter);

        // Only the Alipay branch uses this handler; WXPayUtil.Pay is not given it.
        aliPayHandler = new AliPayHandler() {
            @Override
            protected void onChecking() {

            }

            @Override
            protected void onSuccess() {
                Bus.getDefault().post(new PayEvent());
                Intent intent = new Intent(getContext(), PayResultSuccessActivity.class);
                startActivity(intent);
            }

            @Override
            protected void onFail() {
                ToastUtils.show("支付失败");
            }
        };

        payAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tells the adapter which row to mark and keeps the index for submit.
                payAdapter.setPosition(position);
                mPosition = position;
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated once and reused when the view is recreated; views are rebound on every call so
        // unbinder always holds the latest binding.
        if (rootView == null)
            rootView = inflater.inflate(R.layout.fragment_amount_cash_recharge, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound fields; rootView itself is kept for the next onCreateView.
        unbinder.unbind();
    }

    @OnClick(R.id.submit)
    public void onViewClicked() {
        if (mPosition == -1) {
            ToastUtils.show("请选择充值方式");
        } else {
            // The amount is sent as the trimmed text; the type comes from the selected row.
            final String type = payAdapter.getData().get(mPosition).getType();
            IHttpService.getInstance().recharge(amount.getText().toString().trim(), type, new HttpHandler() {
                @Override
                public void requestSuccess(String data) {
                    JSONObject jsonObject = JSON.parseObject(data);
                    if (jsonObject.getString("status").equals("success")) {


                        // The branch follows the type the request was made with. "wx_h5" expects
                        // data to be an object mapped onto WeChatPayVo; "alipay" expects data to
                        // be the order string itself. Any other type, or a non-success status,
                        // ends here with no action.
                        switch (type) {
                            case "wx_h5":
                                WeChatPayVo payVo = JSONObject.parseObject(jsonObject.getString("data"), WeChatPayVo.class);
                                WXPayUtil.Pay(getActivity()
                                        , payVo.getAppid()
                                        , payVo.getPartnerid()
                                        , payVo.getPrepayid(),
                                        payVo.getPay_package()
                                        , payVo.getNoncestr()
                                        , payVo.getTimestamp()
                                        , payVo.getSign());
                                break;
                            case "alipay":
                                final String payInfo = jsonObject.getString("data");
                                new AliPayUtils(getActivity(), aliPayHandler).pay(payInfo);
                                break;
                        }
                    }
                }

                // Request failures give the user no feedback.
                @Override
                public void requestError(String error) {

                }
            });
        }
    }
}
