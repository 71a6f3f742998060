/*
 * Pays through the UnionPay plugin by opening a UnionPayWaiter screen and blocking the worker
 * thread on it. The waiter starts the plugin in onCreate and records the outcome in
 * onActivityResult. Each time, it sets a flag and notifies under its own monitor. startChannelPay
 * waits first for the start and then, if that returned 0, for the result. The payResult field lets
 * the waiter's failure callback add channel error details to the caller's result.
 */
package com.mob.paysdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.mob.paysdk.beans.ConfigData;
import com.mob.paysdk.beans.TicketData;
import com.mob.tools.FakeActivity;
import com.mob.tools.MobUIShell;
import com.unionpay.UPPayAssistEx;
import com.unionpay.UPQuerySEPayInfoCallback;

import java.util.HashMap;

public class UnionPayAPI extends MobPayAPI {

	private PayResult payResult;

	UnionPayAPI() {
	}

	@Override
	protected int getChannel() {
		return 53;
	}

	@Override
	protected int startChannelPay(Order order, ConfigData config, TicketData ticket,
			PayResult payResult) {
		TicketData.Res res = ticket == null ? null : ticket.a();
		HashMap<String, Object> unionPay = res == null ? null : res
				.d();
		this.payResult = payResult;
		String tn = getString(unionPay, "tn");
		Activity activity = getTopActivity();
		UnionPayWaiter uppayWaiter = new UnionPayWaiter(tn);
		Intent intent = new Intent(activity, MobUIShell.class);
		uppayWaiter.show(activity, intent);
		synchronized (uppayWaiter) {
			// 等待uppayWaiter.onCreate()执行完毕
			try {
				// The flag is read and waited on under the same monitor the waiter uses to set it,
				// so a notify sent before this wait begins is not lost, and the loop absorbs
				// spurious wakeups.
				while (!uppayWaiter.pluginStarted) {
					uppayWaiter.wait();
				}
			} catch (InterruptedException e) {
				com.mob.paysdk.utils.a.b().e(e);
			}
		}

		// Only a start result of 0 goes on to wait for a payment result; any other value closes
		// the waiter and reports unsupported.
		if (uppayWaiter.startResult == 0) {
			synchronized (uppayWaiter) {
				// 等待uppayWaiter.onActivityResult()执行完毕
				try {
					while (!uppayWaiter.resultReturned) {
						uppayWaiter.wait();
					}
				} catch (InterruptedException e) {
					com.mob.paysdk.utils.a.b().e(e);
				}
			}
			return uppayWaiter.payCode;
		} else {
			uppayWaiter.finish();
			return PayResult.PAYCODE_UNSUPPORT;
		}

	}

	private class UnionPayWaiter extends FakeActivity {

		int payCode;
		String tn;
		int startResult;
		boolean pluginStarted;
		boolean resultReturned;

		UnionPayWaiter(String tn) {
			this.tn = tn;
		}

		@Override
		public void onCreate() {
			super.onCreate();

			Activity activity = (Activity) getContext();
			// 沙箱环境使用测试模式 "01"，否则使用正式环境 "00"
			String mMode = PaySDK.isSandbox() ? "01" : "00";
			startResult = UPPayAssistEx.startPay(activity, null, null, tn, mMode);
			synchronized (this) {
				// 通知支付插件已调起
				pluginStarted = true;
				notifyAll();
			}

		}

		@Override
		public void onActivityResult(int requestCode, int resultCode, Intent data) {
			super.onActivityResult(requestCode, resultCode, data);
			// A missing result intent counts as a cancel. Otherwise "pay_result" is matched
			// ignoring case: "SUCCESS" gives OK, "cancel" gives cancel, and anything else gives a
			// channel error.
			if (null != data) {
				Bundle bundle = data.getExtras();
				String pay_result = bundle.getString("pay_result");
				if (pay_result.equalsIgnoreCase("success")) {
					this.payCode = PayResult.PAYCODE_OK;
				} else if (pay_result.equalsIgnoreCase("cancel")) {
					this.payCode = PayResult.PAYCODE_CANCEL;
				} else {
					// The error details arrive through this callback and are written to the shared
					// payResult; the pay code is set to channel error right away without waiting
					// for the callback.
					UPPayAssistEx.getSEPayInfo(UnionPayAPI.this.getTopActivity(), new UPQuerySEPayInfoCallback() {
						public void onResult(String cardType, String cardSuffix, int bindId, Bundle bundle) {
						}

						public void onError(String tn, String cardType, String errorCode, String failReason) {
							UnionPayAPI.this.payResult.setPayChannelCode(errorCode);
							UnionPayAPI.this.payResult.setPayChannelMessage(failReason);
						}
					});
					this.payCode = PayResult.PAYCODE_CHANNEL_ERROR;
				}
			} else {
				this.payCode = PayResult.PAYCODE_CANCEL;
			}

			// The waiter closes itself before waking startChannelPay, which then returns payCode.
			finish();
			synchronized (this) {
				// 通知支付结果已返回
				resultReturned = true;
				notifyAll();
			}
		}
	}

}
