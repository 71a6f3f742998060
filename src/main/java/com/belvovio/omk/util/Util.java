package com.belvovio.omk.util;

import android.os.Environment;

import com.belvovio.omk.R;
import com.belvovio.omk.bean.PayVo;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Util {

    /**
     * Order pay methods; OrderConfirmActivity relies on the order: 0 balance, 1 Alipay, 2 WeChat.
     */
    public static List<PayVo> getPay() {
        List<PayVo> list = new ArrayList<>();
        list.add(new PayVo("余额支付", "使用账户余额支付", R.mipmap.ic_pay_balance, "money"));
        list.addAll(getRechargePay());
        return list;
    }

    public static List<PayVo> getRechargePay() {
        List<PayVo> list = new ArrayList<>();
        list.add(new PayVo("支付宝支付", "推荐支付宝用户使用", R.mipmap.ic_pay_alipay, "alipay"));
        list.add(new PayVo("微信支付", "推荐微信用户使用", R.mipmap.ic_pay_wechat, "wx_h5"));
        return list;
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** The booking date sent to the server. */
    public static String ToDate(Date date) {
        return format(date, "yyyy-MM-dd");
    }

    /** The booking time of day sent to the server. */
    public static String ToDateHourMinute(Date date) {
        return format(date, "HH:mm");
    }

    /** The booking date and time as shown. */
    public static String StatToDateHourMinute(Date date) {
        return format(date, "yyyy-MM-dd HH:mm");
    }

    /** Formats epoch milliseconds. */
    public static String longToString(long time, String pattern) {
        return format(new Date(time), pattern);
    }

    public static String decimalFormatMoney(double money) {
        return new DecimalFormat("0.00").format(money);
    }

    /** A file in the given folder of external storage; the folder is created if needed. */
    public static File getFileByPath(String dir, String fileName) {
        File folder = new File(Environment.getExternalStorageDirectory(), dir);
        folder.mkdirs();
        return new File(folder, fileName);
    }
}
