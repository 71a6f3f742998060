/*
 * Callbacks for MobPayAPI: onWillPay can veto on the worker thread, and onPayEnd runs on the UI
 * thread.
 */
package com.mob.paysdk;

public interface OnPayListener<T> {

	/** 支付是否被拦截，即是否不允许直接支付 */
	boolean onWillPay(String ticketId, T order, MobPayAPI api);

	/** 支付结束事件 */
	void onPayEnd(PayResult result, T order, MobPayAPI api);

}
