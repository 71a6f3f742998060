/*
 * A dialog that shows a payment amount and collects a pay password through PayPwdView. newInstance
 * stores the amount string in the arguments, and onCreateView shows it after a ￥ sign. A caller
 * registers its own InputCallBack with setPaySuccessCallBack. When PayPwdView reports a full
 * password, the dialog closes and the password is passed on. The close button only dismisses.
 */
package com.belvovio.omk.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.belvovio.omk.R;
import com.belvovio.omk.widget.PayPwdView;

/**
 * Asks for the six-digit pay password of a balance payment and hands it to the callback.
 */
public class PayFragment extends DialogFragment {

    /**
     * May be null. Then a completed password only closes the dialog.
     */
    private PayPwdView.InputCallBack paySuccessCallBack;

    /**
     * The amount goes into the arguments so it is still there when the fragment is recreated.
     * onCreateView reads it back from there.
     */
    public static PayFragment newInstance(String amount) {
        PayFragment fragment = new PayFragment();
        Bundle bundle = new Bundle();
        bundle.putString("amount", amount);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setPaySuccessCallBack(PayPwdView.InputCallBack paySuccessCallBack) {
        this.paySuccessCallBack = paySuccessCallBack;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Removes the dialog's title bar. This has to happen before the dialog gets its content.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.fragment_pay, container, false);
        ((TextView) view.findViewById(R.id.amount)).setText("￥" + getArguments().getString("amount"));
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        PayPwdView payPwdView = view.findViewById(R.id.pay_pwd);
        payPwdView.setInputCallBack(new PayPwdView.InputCallBack() {
            @Override
            public void onInputFinish(String result) {
                // The dialog is dismissed before the caller's callback receives the password.
                dismiss();
                if (paySuccessCallBack != null) {
                    paySuccessCallBack.onInputFinish(result);
                }
            }
        });
        return view;
    }
}
