/*
 * Builds a WeChat PayReq from order fields prepared by the server and sends it through the WeChat
 * Open SDK. If the request cannot be sent, it shows a toast.
 */
package com.belvovio.omk.util;

import android.content.Context;

import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Hands a prepared order to the WeChat app for payment.
 */
public class WXPayUtil {

    public static void Pay(Context context, String appid, String partnerid, String prepayid, String packageValue,
                           String noncestr, String timestamp, String sign) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, appid);
        // The app id is registered with WeChat before the request is sent.
        api.registerApp(appid);
        PayReq req = new PayReq();
        // Each field is copied unchanged, because sign covers the values the server signed.
        req.appId = appid;
        req.partnerId = partnerid;
        req.prepayId = prepayid;
        req.packageValue = packageValue;
        req.nonceStr = noncestr;
        req.timeStamp = timestamp;
        req.sign = sign;
        // sendReq returning false makes the toast ask the user to install WeChat. The payment
        // result does not come back through this method.
        if (!api.sendReq(req)) {
            ToastUtils.show("请先安装微信");
        }
    }
}
