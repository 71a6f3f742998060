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
	private BaseResp c;
	private static WXPayAPI a_3;
	private IWXAPI b;
	private volatile boolean d;
	private volatile boolean e;
	private a f;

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
		a payWaiter = new a();
		Intent intent = new Intent(context, MobUIShell.class);
		synchronized (payWaiter) {
			d = true;
			payWaiter.show(context, intent);
			try {
				payWaiter.wait();
			} catch (InterruptedException e) {
				com.mob.paysdk.utils.a.b().e(e);
			}
		}
		b = WXAPIFactory.createWXAPI((Activity) payWaiter.getContext(), null);
		String appId = getString(wx, "appid");
		b.registerApp(appId);

		if (b.isWXAppInstalled() && b.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT) {
			PayReq request = new PayReq();
			request.appId = appId;
			request.partnerId = getString(wx, "partnerid");
			request.prepayId = getString(wx, "prepayid");
			request.packageValue = getString(wx, "package");
			request.nonceStr = getString(wx, "noncestr");
			request.timeStamp = getString(wx, "timestamp");
			request.sign = getString(wx, "sign");
			if (!b.sendReq(request)) {
				payWaiter.finish();
				return PayResult.PAYCODE_CHANNEL_ERROR;
			}
			synchronized (payWaiter) {
				a_3 = this;
				f = payWaiter;
				this.c = null;
				this.e = true;
				try {
					while (this.e && this.c == null) {
						payWaiter.wait();
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			BaseResp resp = this.c;
			if (resp != null) {
				if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
					return PayResult.PAYCODE_OK;
				} else if (BaseResp.ErrCode.ERR_USER_CANCEL == resp.errCode) {
					// 用户取消
					return PayResult.PAYCODE_CANCEL;
				} else {
					payResult.setPayChannelCode(String.valueOf(resp.errCode));
					payResult.setPayChannelMessage(this.c.errStr);
					return PayResult.PAYCODE_CHANNEL_ERROR;
				}
			}
			return PayResult.PAYCODE_CANCEL;
		} else {
			payWaiter.finish();
			return PayResult.PAYCODE_UNSUPPORT;
		}
	}

	private class a extends FakeActivity {

		@Override
		public void onCreate() {
			super.onCreate();
		}

		@Override
		public void onResume() {
			super.onResume();
			synchronized (this) {
				if (WXPayAPI.this.d) {
					WXPayAPI.this.d = false;
					this.notifyAll();
				}
				if (WXPayAPI.this.e) {
					WXPayAPI.this.e = false;
					this.notifyAll();
					finish();
				}
			}
		}

		@Override
		public void beforeStartActivityForResult(Intent intent, int requestCode, Bundle options) {
			intent.setFlags(intent.getFlags() & ~Intent.FLAG_ACTIVITY_NEW_TASK);
		}
	}

	static void a(BaseResp baseResp) {
		WXPayAPI api = a_3;
		if (api != null) {
			api.b(baseResp);
		}
	}

	static void a(Intent intent, IWXAPIEventHandler wxApiEventHandler) {
		WXPayAPI api = a_3;
		if (api != null) {
			api.c(intent, wxApiEventHandler);
		}
	}

	static void b(Intent intent, IWXAPIEventHandler wxApiEventHandler) {
		WXPayAPI api = a_3;
		if (api != null) {
			api.d(intent, wxApiEventHandler);
		}
	}

	private void b(BaseResp baseResp) {
		synchronized (f) {
			c = baseResp;
			a_3 = null;
			f.notify();
		}
	}

	private void c(Intent intent, IWXAPIEventHandler wxApiEventHandler) {
		if (a_3.b != null) {
			b.handleIntent(intent, wxApiEventHandler);
		}
	}

	private void d(Intent intent, IWXAPIEventHandler wxApiEventHandler) {
		IWXAPI api = this.b;
		if (api != null) {
			api.handleIntent(intent, wxApiEventHandler);
		}
	}

}
