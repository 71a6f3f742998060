/*
 * Pays through the Alipay SDK. It reads the order string from the ticket, runs payV2 on the worker
 * thread started by pay(), and maps the returned resultStatus to a PayResult code.
 */
package com.mob.paysdk;

import com.alipay.sdk.app.PayTask;
import com.mob.paysdk.beans.ConfigData;
import com.mob.paysdk.beans.TicketData;

import java.util.Map;

public class AliPayAPI extends MobPayAPI {
	AliPayAPI() {
	}

	@Override
	protected int getChannel() {
		return 50;
	}

	@Override
	protected int startChannelPay(Order order, ConfigData config, TicketData ticket,
			PayResult payResult) {
		final PayTask pay = new PayTask(getTopActivity());
		TicketData.Res res = ticket == null ? null : ticket.a();
		Map<String, Object> aliPay = res == null ? null : res.c();
		// A null ticket, body or map gives an empty order string; a map without "orderStr" gives
		// the text "null", since String.valueOf receives a null Object.
		String tradeToken = aliPay == null ? "" : String.valueOf(aliPay.get("orderStr"));
		Map<String, String> resultMap = pay.payV2(tradeToken, false);
		String resultCode = resultMap == null ? null : resultMap.get("resultStatus");
		// Only "9000" counts as paid and "6001" as cancelled; any other status, including a null
		// result map, becomes a channel error carrying resultStatus and memo ("" when the map is
		// null).
		if ("9000".equals(resultCode)) {
			return PayResult.PAYCODE_OK;
		} else if ("6001".equals(resultCode)) {
			return PayResult.PAYCODE_CANCEL;
		} else {
			payResult.setPayChannelCode(getString(resultMap, "resultStatus"));
			payResult.setPayChannelMessage(getString(resultMap, "memo"));
			return PayResult.PAYCODE_CHANNEL_ERROR;
		}
	}
}
