/*
 * Receives WeChat pay callbacks. Each incoming intent goes to WXPayAPI, which decodes it with the
 * waiting payment's IWXAPI and calls back onReq or onResp here. Pay responses are forwarded to
 * that payment and the activity closes; requests and other response types are ignored.
 */
package com.mob.paysdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class PaymentActivity extends Activity implements IWXAPIEventHandler {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 交给微信支付处理回调 Intent
		WXPayAPI.handleIntent(getIntent(), PaymentActivity.this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// 交给微信支付处理回调 Intent
		WXPayAPI.handleNewIntent(intent, PaymentActivity.this);
	}

	@Override
	public void onReq(BaseReq baseReq) {
	}

	@Override
	public void onResp(BaseResp baseResp) {
		if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			WXPayAPI.deliverResp(baseResp);
			finish();
		}
	}
}
