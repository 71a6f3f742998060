/*
 * Carries the outcome of one payment back to the listener. The code starts as PAYCODE_OK and is
 * overwritten as doPay and the channel classes proceed. The setters are package-private, so
 * callers outside the package can only read. Channel code and message are set only on
 * channel-error paths, and payMessage only from server errors or a thrown exception, so each may
 * be null.
 */
package com.mob.paysdk;

import com.mob.tools.proguard.PublicMemberKeeper;

public class PayResult implements PublicMemberKeeper {

	/** 支付成功 */
	public static final int PAYCODE_OK = 0;
	/** 操作取消，等同于未支付 */
	public static final int PAYCODE_CANCEL = 1200;
	/** 网络异常 */
	public static final int PAYCODE_NETWORK_EXCEPTION = 1000;
	/** 不支持 */
	public static final int PAYCODE_UNSUPPORT = 1101;
	/** 非法的支付渠道 */
	public static final int PAYCODE_INVALID_CHANNEL = 1100;
	/** 支付渠道错误 */
	public static final int PAYCODE_CHANNEL_ERROR = 1300;

	private int payCode;
	private String payMessage;
	// 支付渠道的错误码
	private String payChannelCode;
	// 支付渠道的错误消息
	private String payChannelMessage;

	public PayResult() {
		payCode = PAYCODE_OK;
	}

	public int getPayCode() {
		return payCode;
	}

	public String getPayMessage() {
		return payMessage;
	}

	public String getPayChannelCode() {
		return payChannelCode;
	}
	public String getPayChannelMessage() {
		return payChannelMessage;
	}

	void setPayCode(int i) {
		payCode = i;
	}

	void setPayMessage(String s) {
		payMessage = s;
	}

	void setPayChannelCode(String s) {
		payChannelCode = s;
	}
	void setPayChannelMessage(String s) {
		payChannelMessage = s;
	}

}
