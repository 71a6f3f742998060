/*
 * Holds SDK-wide settings and builds the payment objects. The sandbox flag is static state that
 * UnionPayAPI reads when its plugin starts, so it must be set before pay() is called. Callers
 * outside the package get channel instances through createMobPayAPI, because the channel
 * constructors are package-private.
 */
package com.mob.paysdk;

import com.mob.paysdk.utils.a;
import com.mob.tools.proguard.ProtectedMemberKeeper;
import com.mob.tools.proguard.PublicMemberKeeper;

public class PaySDK implements ProtectedMemberKeeper, PublicMemberKeeper {

	public static final String SDK_VERSION = "1.1.0"; // 版本号
	public static final boolean DEBUGGABLE = false; // 是否打开调试模式
	private static boolean sandboxEnabled;

	public static int getSdkVersion() {
		// Each dotted part becomes two decimal digits. For "1.1.0" the value goes 0, 1, 101,
		// 10100. Every part must be numeric, and a part of 100 or more would spill into the next.
		String[] vs = SDK_VERSION.split("\\.");
		int ver = 0;
		for (String v : vs) {
			ver = (ver * 100) + Integer.parseInt(v);
		}
		return ver;
	}

	public static String getSdkTag() {
		return "PAYSDK";
	}

	static {
		// Runs once, when PaySDK is first initialized, before any of its static methods.
		a.a();
	}

	private PaySDK() {}

	/** 是否使用沙箱环境 */
	public static void useSandbox(boolean sandbox) {
		sandboxEnabled = sandbox;
	}

	/** 是否正在使用沙箱环境测试 */
	public static boolean isSandbox() {
		return sandboxEnabled;
	}

	/**
	 * 获取支付对象
	 *
	 * @param paymentClass
	 *            支付类型，为AliPayAPI.class、WXPayAPI.class、UnionPayAPI.class中的一种
	 */
	public static <T extends MobPayAPI> T createMobPayAPI(Class<T> paymentClass) {
		// isAssignableFrom also matches subclasses; any other class gives null, and the unchecked
		// casts rely on these checks.
		if (AliPayAPI.class.isAssignableFrom(paymentClass)) {
			return (T) new AliPayAPI();
		} else if (WXPayAPI.class.isAssignableFrom(paymentClass)) {
			return (T) new WXPayAPI();
		} else if (UnionPayAPI.class.isAssignableFrom(paymentClass)) {
			return (T) new UnionPayAPI();
		} else {
			return null;
		}
	}

}
