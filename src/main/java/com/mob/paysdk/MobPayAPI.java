/*
 * Runs the payment flow shared by the channel classes. pay() runs doPay on a new thread and hands
 * its PayResult to the listener on the UI thread. doPay loads the config, checks that the
 * subclass's channel is listed, obtains a ticket for the order and lets the listener veto. It then
 * calls the subclass's startChannelPay and, unless that reports unsupported or a channel error,
 * settles the final code from a server query by ticket id. Subclasses supply only getChannel and
 * startChannelPay, which run off the UI thread and so can wait for the channel.
 */
package com.mob.paysdk;

import android.app.Activity;

import com.mob.MobSDK;
import com.mob.paysdk.beans.ConfigData;
import com.mob.paysdk.beans.QueryData;
import com.mob.paysdk.beans.ServerData;
import com.mob.paysdk.beans.TicketData;
import com.mob.paysdk.utils.b;
import com.mob.tools.RxMob;
import com.mob.tools.proguard.PublicMemberKeeper;
import com.mob.tools.utils.DeviceHelper;

import java.util.Map;

public abstract class MobPayAPI implements PublicMemberKeeper {

	/** 支付渠道编号 */
	protected abstract int getChannel();

	/** 调起渠道支付，返回支付码 */
	protected abstract int startChannelPay(Order order, ConfigData config, TicketData ticket, PayResult payResult);

	public <T extends Order> void pay(final T order, final OnPayListener<T> listener) {
		RxMob.create(new RxMob.QuickSubscribe<PayResult>() {
			@Override
			protected void doNext(RxMob.Subscriber<PayResult> subscriber) throws Throwable {
				subscriber.onNext(MobPayAPI.this.doPay(order, listener));
			}
		}).subscribeOnNewThreadAndObserveOnUIThread(new RxMob.Subscriber<PayResult>() {
			@Override
			public void onNext(PayResult payResult) {
				notifyPayEnd(payResult);
			}

			public void notifyPayEnd(PayResult payResult) {
				if (listener != null) {
					listener.onPayEnd(payResult, order, MobPayAPI.this);
				}
			}

			// Any Throwable thrown inside doPay, including one from a subclass, is reported as a
			// network exception with its message, so the listener still gets onPayEnd.
			@Override
			public void onError(Throwable e) {
				super.onError(e);
				PayResult payResult = new PayResult();
				payResult.setPayCode(PayResult.PAYCODE_NETWORK_EXCEPTION);
				payResult.setPayMessage(e.getMessage());
				notifyPayEnd(payResult);
			}
		});
	}

	protected <T extends Order> PayResult doPay(T order, OnPayListener<T> listener) {
		ConfigData config = b.a();
		PayResult payResult = new PayResult();
		// When ServerData.a rejects the config, its code and message are returned as they are, and
		// no ticket is requested.
		if (!ServerData.a(config)) {
			copyServerError(config, payResult);
			return payResult;
		}
		int channel = getChannel();
		if (!hasChannel(config, channel)) {
			payResult.setPayCode(PayResult.PAYCODE_INVALID_CHANNEL);
			return payResult;
		}


		TicketData ticket = null;
		// A PayOrder asks for a new ticket on this channel and a TicketOrder reuses its stored id;
		// any other Order subclass leaves ticket null.
		if (order instanceof PayOrder) {
			ticket = b.a((PayOrder) order, channel);
		} else if (order instanceof TicketOrder) {
			ticket = b.a(order.getTicketId());
		}
		if (!ServerData.a(ticket)) {
			copyServerError(ticket, payResult);
			return payResult;
		}
		// The server's id overwrites the order's id, so a PayOrder carries it afterwards; a
		// missing ticket body gives "".
		String ticketId = (ticket.a() == null ? "" : ticket.a().a());
		order.setTicketId(ticketId);

		// onWillPay runs on this worker thread; returning true ends the flow as a cancel before
		// any channel screen opens.
		boolean intercepted = listener != null && listener.onWillPay(ticketId, order, MobPayAPI.this);
		if (intercepted) {
			payResult.setPayCode(PayResult.PAYCODE_CANCEL);
			return payResult;
		}

		int payCode = startChannelPay(order, config, ticket, payResult);
		payResult.setPayCode(payCode);
		// Unsupported and channel-error codes are final; OK and cancel from the channel are
		// rechecked by the server query below.
		if (PayResult.PAYCODE_UNSUPPORT == payCode) {
			return payResult;
		}

		if (PayResult.PAYCODE_CHANNEL_ERROR == payCode) {
			return payResult;
		}

		QueryData query = b.b(ticketId);
		QueryData.Res queryRes = query == null ? null : query.a();
		// Status 2 means paid, 1 or 10 cancelled. Any other value, including 0 for a missing query
		// or body, goes through copyServerError, which keeps the channel's code when ServerData.a
		// accepts the query.
		int result = queryRes == null ? 0 : queryRes.a();
		if (result == 2) {
			// 支付成功
			payResult.setPayCode(PayResult.PAYCODE_OK);
		} else if (result == 10 || result == 1) {
			payResult.setPayCode(PayResult.PAYCODE_CANCEL);
		} else {
			copyServerError(query, payResult);
		}
		return payResult;

	}

	/**
	 * A null config, body or channel array counts as no channels and gives false, and a null entry
	 * counts as code 0. For example, entries 22 and 50 with channel 53 give false.
	 */
	private boolean hasChannel(ConfigData config, int channel) {
		ConfigData.Res res = config == null ? null : config.a();
		ConfigData.ChannelData[] channels = res == null ? null : res.a();
		int length = channels == null ? 0 : channels.length;
		for (int i = 0; i < length; i++) {
			ConfigData.ChannelData data = channels[i];
			int code = data == null ? 0 : data.a();
			if (code == channel) {
				return true;
			}
		}
		return false;
	}

	protected Activity getTopActivity() {
		return DeviceHelper.getInstance(MobSDK.getContext()).getTopActivity();
	}



	/**
	 * Returns "" for a null map, but "null" for a missing key or null value, because
	 * String.valueOf receives a null Object.
	 */
	protected static String getString(Map map, String key) {
		return map == null ? "" : String.valueOf(map.get(key));
	}

	/**
	 * Copies code and message only when ServerData.a(data) is false; otherwise payResult keeps the
	 * code it already holds.
	 */
	private void copyServerError(ServerData data, PayResult payResult) {
		if (!ServerData.a(data)) {
			payResult.setPayCode(data.b());
			payResult.setPayMessage(data.c());
		}
	}

}
