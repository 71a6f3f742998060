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

	private int a;
	private String b;
	// 支付渠道的错误码
	private String c;
	// 支付渠道的错误消息
	private String d;

	public PayResult() {
		a = 0;
	}

	public int getPayCode() {
		return a;
	}

	public String getPayMessage() {
		return b;
	}

	public String getPayChannelCode() {
		return c;
	}
	public String getPayChannelMessage() {
		return d;
	}

	void a(int i) {
		a = i;
	}

	void a(String s) {
		b = s;
	}

	void b(String s) {
		c = s;
	}
	void c(String s) {
		d = s;
	}

}
