/*
 * Pays through the WeChat SDK, using a PayWaiter screen to get an Activity and to notice when the
 * user comes back. startChannelPay blocks the worker thread on the waiter's monitor twice. It
 * waits first until the waiter resumes, and then, after sending the PayReq, until a response
 * arrives or the waiter resumes again. Responses reach the instance through the static waitingApi,
 * which PaymentActivity reaches via handleIntent, handleNewIntent and deliverResp. waitingApi
 * holds a single instance: the latest payment that sent a request.
 */
package com.mob.paysdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.mob.MobSDK;
import com.mob.paysdk.beans.ConfigData;
import com.mob.paysdk.beans.TicketData;
import com.mob.tools.FakeActivity;
import com.mob.tools.MobUIShell;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class WXPayAPI extends MobPayAPI {
	private BaseResp response;
	private static WXPayAPI waitingApi;
	private IWXAPI wxApi;
	private volatile boolean waitingForShow;
	private volatile boolean waitingForResponse;
	private PayWaiter responseWaiter;

	WXPayAPI() {
	}

	@Override
	protected int getChannel() {
		return 22;
	}

	@Override
	protected int startChannelPay(Order order, ConfigData config, TicketData ticket,
			PayResult payResult) {
		TicketData.Res res = ticket == null ? null : ticket.a();
		Map<String, Object> wx = res == null ? null : res.b();
		Context context = MobSDK.getContext();
		PayWaiter payWaiter = new PayWaiter();
		Intent intent = new Intent(context, MobUIShell.class);
		// show() runs while this thread holds the waiter's monitor, and onResume needs the same
		// monitor to notify, so the wakeup cannot come before wait() begins.
		synchronized (payWaiter) {
			waitingForShow = true;
			payWaiter.show(context, intent);
			try {
				payWaiter.wait();
			} catch (InterruptedException e) {
				com.mob.paysdk.utils.a.b().e(e);
			}
		}
		// The IWXAPI is bound to the waiter's Activity and kept in wxApi, where the dispatch
		// methods use it to decode callback intents.
		wxApi = WXAPIFactory.createWXAPI((Activity) payWaiter.getContext(), null);
		String appId = getString(wx, "appid");
		wxApi.registerApp(appId);

		// WeChat must be installed and report an API level at least the SDK's pay-supported level;
		// otherwise the waiter closes and the result is unsupported.
		if (wxApi.isWXAppInstalled() && wxApi.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT) {
			PayReq request = new PayReq();
			request.appId = appId;
			request.partnerId = getString(wx, "partnerid");
			request.prepayId = getString(wx, "prepayid");
			request.packageValue = getString(wx, "package");
			request.nonceStr = getString(wx, "noncestr");
			request.timeStamp = getString(wx, "timestamp");
			request.sign = getString(wx, "sign");
			// If sendReq fails, the waiter is closed at once and no response is awaited.
			if (!wxApi.sendReq(request)) {
				payWaiter.finish();
				return PayResult.PAYCODE_CHANNEL_ERROR;
			}
			synchronized (payWaiter) {
				// Set before waiting so PaymentActivity's callbacks can find this instance;
				// response is cleared so a reply from an earlier payment is not read.
				waitingApi = this;
				responseWaiter = payWaiter;
				this.response = null;
				this.waitingForResponse = true;
				try {
					// Two ways out: receiveResp sets response, or the waiter's onResume clears
					// waitingForResponse when the user returns without one.
					while (this.waitingForResponse && this.response == null) {
						payWaiter.wait();
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			BaseResp resp = this.response;
			if (resp != null) {
				if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
					return PayResult.PAYCODE_OK;
				} else if (BaseResp.ErrCode.ERR_USER_CANCEL == resp.errCode) {
					// 用户取消
					return PayResult.PAYCODE_CANCEL;
				} else {
					payResult.setPayChannelCode(String.valueOf(resp.errCode));
					payResult.setPayChannelMessage(this.response.errStr);
					return PayResult.PAYCODE_CHANNEL_ERROR;
				}
			}
			// With no response, for example when the user returned before any reply, the payment
			// counts as cancelled.
			return PayResult.PAYCODE_CANCEL;
		} else {
			payWaiter.finish();
			return PayResult.PAYCODE_UNSUPPORT;
		}
	}

	private class PayWaiter extends FakeActivity {

		@Override
		public void onCreate() {
			super.onCreate();
		}

		@Override
		public void onResume() {
			super.onResume();
			synchronized (this) {
				// The first resume only releases the initial wait; a later resume while a response
				// is awaited also closes the waiter.
				if (WXPayAPI.this.waitingForShow) {
					WXPayAPI.this.waitingForShow = false;
					this.notifyAll();
				}
				if (WXPayAPI.this.waitingForResponse) {
					WXPayAPI.this.waitingForResponse = false;
					this.notifyAll();
					finish();
				}
			}
		}

		@Override
		public void beforeStartActivityForResult(Intent intent, int requestCode, Bundle options) {
			// Dropping FLAG_ACTIVITY_NEW_TASK keeps activities started for a result in the current
			// task, since Android cancels the result at once for a new-task launch.
			intent.setFlags(intent.getFlags() & ~Intent.FLAG_ACTIVITY_NEW_TASK);
		}
	}

	static void deliverResp(BaseResp baseResp) {
		WXPayAPI api = waitingApi;
		if (api != null) {
			api.receiveResp(baseResp);
		}
	}

	static void handleIntent(Intent intent, IWXAPIEventHandler wxApiEventHandler) {
		WXPayAPI api = waitingApi;
		if (api != null) {
			api.dispatchIntent(intent, wxApiEventHandler);
		}
	}

	static void handleNewIntent(Intent intent, IWXAPIEventHandler wxApiEventHandler) {
		WXPayAPI api = waitingApi;
		if (api != null) {
			api.dispatchNewIntent(intent, wxApiEventHandler);
		}
	}

	/**
	 * responseWaiter is the monitor startChannelPay is blocked on; clearing waitingApi stops later
	 * intents from reaching this instance.
	 */
	private void receiveResp(BaseResp baseResp) {
		synchronized (responseWaiter) {
			response = baseResp;
			waitingApi = null;
			responseWaiter.notify();
		}
	}

	private void dispatchIntent(Intent intent, IWXAPIEventHandler wxApiEventHandler) {
		if (waitingApi.wxApi != null) {
			wxApi.handleIntent(intent, wxApiEventHandler);
		}
	}

	private void dispatchNewIntent(Intent intent, IWXAPIEventHandler wxApiEventHandler) {
		IWXAPI api = this.wxApi;
		if (api != null) {
			api.handleIntent(intent, wxApiEventHandler);
		}
	}

}
