/*
 * Implements the HttpService contract as a lazily created singleton in which each method makes
 * exactly one POST through the HttpUtil singleton, handing it a relative endpoint path, an
 * optional okgo HttpParams and the caller's HttpHandler. Replies reach callers only through that
 * handler, and every method returns void. The class keeps no request state of its own. Methods
 * that need the current user or place read them from Hawk under the keys user_id and location, so
 * whatever writes those keys must run before such calls.
 */
package com.belvovio.omk.http;

import com.belvovio.omk.bean.LocalCityInfo;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.hawk.Hawk;

/**
 * @ClassName: IHttpService.java
 * @Description: io业务
 */
public class IHttpService implements HttpService {

    /**
     * The one shared instance, set on the first getInstance call and reused afterwards. The class
     * has no other fields, so sharing it carries no data from one request to the next.
     */
    private static IHttpService instance = null;

    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private IHttpService() {

    }

    /**
     * Creates the instance on first use and then always returns that same object. Because the
     * method is synchronized, two threads making the first call at the same moment still receive
     * one object.
     */
    public static synchronized IHttpService getInstance() {
        if (instance == null) {
            synchronized (IHttpService.class) {
                if (instance == null) {
                    instance = new IHttpService();
                }
            }
        }
        return instance;
    }

    /**
     * @param account  手机号/邮箱
     * @param password 密码
     */
    @Override
    public void Login(String account, String password, HttpHandler callback) {
        // Sends the account and password exactly as given, without trimming or checks, so an empty
        // string still goes out as a field. Unlike most calls here it reads nothing from Hawk,
        // which lets it run before any user id has been stored.
        HttpParams httpParams = new HttpParams();
        httpParams.put("account", account);
        httpParams.put("password", password);
        HttpUtil.getInstance().post("Home/Apiuser/login", httpParams, callback);
    }

    /**
     * 获取首页图标导航
     */
    @Override
    public void getHomeService(final HttpHandler callback) {
        // Uses the HttpUtil overload without params, so the request carries no city, area or user
        // fields. getBanner, getBannerActivity, getProjectService, getCityList and getMerchantType
        // are built the same way.
        HttpUtil.getInstance().post("Home/Apindex/nav", callback);
    }

    /**
     * 获取首页轮播图
     */
    @Override
    public void getBanner(final HttpHandler callback) {
        HttpUtil.getInstance().post("Home/Apindex/ad_top", callback);
    }

    /**
     * 获取家政服务顶部的项目分类
     */
    @Override
    public void getHourseCate(final HttpHandler callback) {
        HttpParams httpParams = new HttpParams();
        // Reads the located city saved under the key location. A LocalCityInfo must already be
        // stored there, because its getters are called on the result with no null check. Every
        // method below that reads location has the same precondition.
        LocalCityInfo cityInfo = (LocalCityInfo) Hawk.get("location");
        httpParams.put("city_id", cityInfo.getCity_id());
        httpParams.put("area_id", cityInfo.getArea_id());
        HttpUtil.getInstance().post("Home/Apindex/Appointcate", httpParams, callback);
    }

    /**
     * 获取附近商家列表
     *
     * @param lat 纬度
     * @param lng 经度
     */
    @Override
    public void getMerchant(String lat, String lng, final HttpHandler callback) {
        // The request carries the caller's coordinates as strings together with both the stored
        // city id and the stored area id, so it needs a saved location as well as lat and lng.
        HttpParams httpParams = new HttpParams();
        httpParams.put("lat", lat);
        httpParams.put("lng", lng);
        LocalCityInfo cityInfo = (LocalCityInfo) Hawk.get("location");
        httpParams.put("city_id", cityInfo.getCity_id());
        httpParams.put("area_id", cityInfo.getArea_id());
        HttpUtil.getInstance().post("Home/Apindex/shoplist", httpParams, callback);
    }

    /**
     * 获取banner活动
     */
    @Override
    public void getBannerActivity(final HttpHandler callback) {
        HttpUtil.getInstance().post("Home/Apindex/ad_middle", callback);
    }

    /**
     * 获取定位城市所在区域
     */
    @Override
    public void getCityArea(final HttpHandler callback) {
        // Sends only the stored city id. chooseArea posts to the same areasList endpoint but takes
        // the city id from its argument, so the two differ only in where that id comes from.
        HttpParams httpParams = new HttpParams();
        LocalCityInfo cityInfo = (LocalCityInfo) Hawk.get("location");
        httpParams.put("city_id", cityInfo.getCity_id());
        HttpUtil.getInstance().post("Home/Apindex/areasList", httpParams, callback);
    }

    /**
     * 获取推荐项目列表
     */
    @Override
    public void getProjectService(HttpHandler mHttpHandler) {
        HttpUtil.getInstance().post("Home/Apindex/parentcate", mHttpHandler);
    }

    /**
     * 获取预约项目列表
     *
     * @param page
     * @param cat
     * @param nearby       区域id，为空时用定位的区域
     * @param keyword
     * @param low_price
     * @param hig_price
     * @param mHttpHandler
     */
    @Override
    public void getProjectList(int page, String cat, String nearby, String keyword, String low_price, String hig_price, HttpHandler mHttpHandler) {
        HttpParams httpParams = new HttpParams();
        // The page number is sent as given. Unlike most other paged calls in this class, no limit
        // field is added here.
        httpParams.put("page", page);
        httpParams.put("cat", cat);
        LocalCityInfo cityInfo = (LocalCityInfo) Hawk.get("location");
        httpParams.put("city_id", cityInfo.getCity_id());
        // Chooses the area. A null or empty nearby falls back to the located area id, so ""
        // becomes cityInfo.getArea_id(), while "12" is sent as 12. The null test comes first so
        // that isEmpty is never called on null.
        httpParams.put("area_id", nearby == null || nearby.isEmpty() ? cityInfo.getArea_id() : nearby);
        // The keyword and the two price bounds are forwarded untouched, even when they are null or
        // empty. Any filtering by them is left to the endpoint.
        httpParams.put("keyword", keyword);
        httpParams.put("low_price", low_price);
        httpParams.put("hig_price", hig_price);
        HttpUtil.getInstance().post("Home/Apindex/appoint", httpParams, mHttpHandler);
    }

    /**
     * 获取预约项目的详情
     *
     * @param appoint_id
     * @param mHttpHandler
     */
    @Override
    public void getGoodsDetail(String appoint_id, HttpHandler mHttpHandler) {
        HttpParams httpParams = new HttpParams();
        // Only the appoint id is sent; no user or city field is added.
        httpParams.put("appoint_id", appoint_id);
        HttpUtil.getInstance().post("Home/Apindex/appoint_detail", httpParams, mHttpHandler);
    }

    @Override
    public void getRegisterCode(String mobile, HttpHandler mHttpHandler) {
        // Only the mobile number is sent and nothing is read from Hawk, so this call can be made
        // before a user id exists.
        HttpParams httpParams = new HttpParams();
        httpParams.put("mobile", mobile);
        HttpUtil.getInstance().post("Home/Apiuser/sendsms", httpParams, mHttpHandler);
    }

    @Override
    public void register(String mobile, String password, String code, String scode, String ftui, HttpHandler mHttpHandler) {
        // Forwards all five strings under their own names, with no user id attached. scode and
        // ftui pass through untouched.
        HttpParams httpParams = new HttpParams();
        httpParams.put("mobile", mobile);
        httpParams.put("password", password);
        httpParams.put("code", code);
        httpParams.put("scode", scode);
        httpParams.put("ftui", ftui);
        HttpUtil.getInstance().post("Home/Apiuser/register", httpParams, mHttpHandler);
    }

    /**
     * 获取商家详情
     */
    @Override
    public void getMerchantDetail(String shop_id, final HttpHandler callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("shop_id", shop_id);
        // Adds only the stored city id, not the area id, unlike getMerchant. A stored location is
        // still required.
        LocalCityInfo localCityInfo = (LocalCityInfo) Hawk.get("location");
        httpParams.put("city_id", localCityInfo.getCity_id());
        HttpUtil.getInstance().post("Home/Apindex/shop_detail", httpParams, callback);
    }

    /**
     * 获取商家提供的家政服务
     */
    @Override
    public void getHoursekeep(int page, String shop_id, final HttpHandler callback) {
        // Pages through one shop's services by page number and shop id only. No limit field and no
        // stored location are sent.
        HttpParams httpParams = new HttpParams();
        httpParams.put("page", page);
        httpParams.put("shop_id", shop_id);
        HttpUtil.getInstance().post("Home/Apindex/shop_appoint", httpParams, callback);
    }

    /**
     * 获取用户信息
     *
     * @param callback
     */
    @Override
    public void getUserInfo(final HttpHandler callback) {
        // The current user id is read from Hawk under user_id and cast to String, so it must have
        // been stored as a String or the cast fails. Every method that reads user_id depends on
        // that same key being written before it runs.
        String user_id = (String) Hawk.get("user_id");
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", user_id);
        HttpUtil.getInstance().post("Home/Apiuser/member", httpParams, callback);
    }

    /**
     * 提交订单/预约服务
     *
     * @param appoint_id
     * @param date       预约时间
     * @param time       预约时间
     * @param addr       服务地址
     * @param name       联系人
     * @param tel        联系电话
     * @param num        数量
     * @param contents   留言
     * @param callback
     */
    @Override
    public void submitResevation(String appoint_id, String date, String time, String addr,
                                 String name, String tel, String num, String contents, HttpHandler callback) {
        // Combines the stored user id and the stored city id with the caller's form fields, so
        // both Hawk keys must be set. num stays a String here, whereas integralExchange sends num
        // as an int.
        String user_id = (String) Hawk.get("user_id");
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", user_id);
        httpParams.put("appoint_id", appoint_id);
        LocalCityInfo localCityInfo = (LocalCityInfo) Hawk.get("location");
        httpParams.put("city_id", localCityInfo.getCity_id());
        httpParams.put("date", date);
        httpParams.put("time", time);
        httpParams.put("addr", addr);
        httpParams.put("name", name);
        httpParams.put("tel", tel);
        httpParams.put("num", num);
        httpParams.put("contents", contents);
        HttpUtil.getInstance().post("Home/Apiappiont/yuyue", httpParams, callback);
    }

    /**
     * 服务预约确认订单
     *
     * @param order_id
     * @param callback
     */
    @Override
    public void getOrderConfirm(String order_id, final HttpHandler callback) {
        // Sends the stored user id alongside the order id.
        String user_id = (String) Hawk.get("user_id");
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", user_id);
        httpParams.put("order_id", order_id);
        HttpUtil.getInstance().post("Home/Apiappiont/order", httpParams, callback);
    }

    /**
     * 支付订单接口
     *
     * @param rank_id
     * @param order_id
     * @param code
     * @param card_ids
     * @param callback
     */
    @Override
    public void Pay(String rank_id, String order_id, String code, String card_ids, final HttpHandler callback) {
        // Adds the stored user id to the four caller values. order_id, code and card_ids are sent
        // under their own names, as the inline notes describe.
        String user_id = (String) Hawk.get("user_id");
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", user_id);
        httpParams.put("rank_id", rank_id);
        httpParams.put("order_id", order_id); //支付单号
        httpParams.put("code", code);         //支付密码
        httpParams.put("card_ids", card_ids); //代金券
        HttpUtil.getInstance().post("Home/Apiappiont/pay", httpParams, callback);
    }

    /**
     * 余额支付订单
     *
     * @param wx_trade_no
     * @param code
     * @param callback
     */
    @Override
    public void OrderPay(String wx_trade_no, String code, final HttpHandler callback) {
        // The trade-number argument goes out under the key logs_id and the code under the key
        // password. The server field names therefore differ from the Java parameter names.
        String user_id = (String) Hawk.get("user_id");
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", user_id);
        httpParams.put("logs_id", wx_trade_no);
        httpParams.put("password", code);
        HttpUtil.getInstance().post("Home/Apipayment/moneyPay", httpParams, callback);
    }

    /**
     * 获取订单列表
     *
     * @param page      页数  从1开始
     * @param status    类型     请求类型 0-全部，1-待确认，2-待支付（已确认），3-待服务（已支付）  4-服务中  ５-服务完结（已完成）６－已评论  7-取消订单
     * @param is_status 是否退款 1为是 2为不是
     * @param callback
     */
    @Override
    public void getOrderList(int page, String status, String is_status, final HttpHandler callback) {
        // Lists the current user's orders for the documented page, starting at 1, and the
        // documented status value.
        String user_id = (String) Hawk.get("user_id");
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", user_id);
        httpParams.put("page", page);
        httpParams.put("status", status);
        // The is_status argument is sent under the key comment_status, not is_status.
        httpParams.put("comment_status", is_status);
        // The page size is fixed at 10 here, as in the other paged calls that set limit. The
        // caller advances page to move on, for example 1, 2, 3 for the first three groups of ten.
        httpParams.put("limit", 10);
        HttpUtil.getInstance().post("Home/Apiappiont/appoint", httpParams, callback);
    }

    /**
     * 获取订单详情
     *
     * @param order_id
     * @param callback
     */
    @Override
    public void getOrderDetail(String order_id, final HttpHandler callback) {
        // Sends only the order id. onCancel, orderOnrefund, orderCancelOnrefund and orderComplete
        // are built the same way, and none of them read Hawk.
        HttpParams httpParams = new HttpParams();
        httpParams.put("order_id", order_id);
        HttpUtil.getInstance().post("Home/Apiappiont/detail", httpParams, callback);
    }

    /**
     * 取消订单
     *
     * @param order_id
     * @param callback
     */
    @Override
    public void onCancel(String order_id, final HttpHandler callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("order_id", order_id);
        HttpUtil.getInstance().post("Home/Apiappiont/delorder", httpParams, callback);
    }

    /**
     * 获取云购商品列表
     *
     * @param callback
     */
    @Override
    public void getCloud(int page, String area_id, String type, String order, final HttpHandler callback) {
        // The area id comes from the caller, not from the stored location, so this call works
        // without a saved location. The page size is fixed at 10.
        HttpParams httpParams = new HttpParams();
        httpParams.put("area_id", area_id);
        httpParams.put("type", type);
        httpParams.put("order", order);
        httpParams.put("page", page);
        httpParams.put("limit", 10);
        HttpUtil.getInstance().post("Home/Cloud/index", httpParams, callback);
    }

    /**
     * 云购商品详情
     *
     * @param goods_id
     * @param callback
     */
    @Override
    public void getCloudDetail(String goods_id, final HttpHandler callback) {
        // Attaches the stored user id to the goods id, whereas getIntegralDetail sends the goods
        // id alone.
        String user_id = (String) Hawk.get("user_id");
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", user_id);
        httpParams.put("goods_id", goods_id);
        HttpUtil.getInstance().post("Home/Cloud/detail", httpParams, callback);
    }

    /**
     * 获取积分商城
     *
     * @param shop_id
     * @param page
     * @param order
     * @param callback
     */
    @Override
    public void getScoreMall(int page, String shop_id, String order, final HttpHandler callback) {
        // shop_id and order are passed as the caller's strings, with the fixed page size of 10.
        HttpParams httpParams = new HttpParams();
        httpParams.put("shop_id", shop_id);
        httpParams.put("order", order);     //1新品 ２人气 3积分 0默认
        httpParams.put("limit", 10);
        httpParams.put("page", page);
        HttpUtil.getInstance().post("Home/Integral/index", httpParams, callback);
    }

    /**
     * 积分商城商品详情
     *
     * @param goods_id
     * @param callback
     */
    @Override
    public void getIntegralDetail(String goods_id, final HttpHandler callback) {
        HttpParams httpParams = new HttpParams();
        // Sends the goods id alone, without a user id.
        httpParams.put("goods_id", goods_id);
        HttpUtil.getInstance().post("Home/Integral/detail", httpParams, callback);
    }

    /**
     * 提交兑换订单
     *
     * @param num
     * @param mobile
     * @param goods_id
     * @param callback
     */
    @Override
    public void integralExchange(int num, String mobile, String addr, String goods_id, final HttpHandler callback) {
        // Sends the stored user id with the quantity as an int, plus the contact mobile, address
        // and goods id.
        String user_id = (String) Hawk.get("user_id");
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", user_id);
        httpParams.put("num", num);
        httpParams.put("mobile", mobile);
        httpParams.put("addr", addr);
        httpParams.put("goods_id", goods_id);
        HttpUtil.getInstance().post("Home/Integral/exchange", httpParams, callback);
    }

    /**
     * 积分商城的积分明细
     *
     * @param page
     * @param callback
     */
    @Override
    public void getIntegraList(int page, final HttpHandler callback) {
        // Same shape as getWeiwangList, getAmount and getGift: stored user id, page and a limit of
        // 10. Only the endpoint differs.
        String user_id = (String) Hawk.get("user_id");
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", user_id);
        httpParams.put("page", page);
        httpParams.put("limit", 10);
        HttpUtil.getInstance().post("Home/Infor/integrallogs", httpParams, callback);
    }

    /**
     * 威望明细
     *
     * @param page
     * @param callback
     */
    @Override
    public void getWeiwangList(int page, final HttpHandler callback) {
        // Differs from getIntegraList only in the endpoint path.
        String user_id = (String) Hawk.get("user_id");
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", user_id);
        httpParams.put("page", page);
        httpParams.put("limit", 10);
        HttpUtil.getInstance().post("Home/Infor/prestigelogs", httpParams, callback);
    }

    /**
     * 获取余额
     *
     * @param page
     * @param callback
     */
    @Override
    public void getAmount(int page, final HttpHandler callback) {
        // Despite the method name, this sends a page and a limit of 10, like the other paged log
        // calls.
        String user_id = (String) Hawk.get("user_id");
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", user_id);
        httpParams.put("page", page);
        httpParams.put("limit", 10);
        HttpUtil.getInstance().post("Home/Infor/moneylogs", httpParams, callback);
    }

    /**
     * 获取用户账号信息
     *
     * @param callback
     */
    @Override
    public void getUserAccount(final HttpHandler callback) {
        // Sends only the stored user id.
        String user_id = (String) Hawk.get("user_id");
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", user_id);
        HttpUtil.getInstance().post("Home/Infor/index", httpParams, callback);
    }

    /**
     * 获取个人名下的优惠券
     *
     * @param type     1-未使用 2-已使用 3-已失效 4-过期
     * @param page
     * @param callback
     */
    @Override
    public void getCoupon(String type, int page, final HttpHandler callback) {
        // The type argument is sent under the key state, using the documented values 1 to 4. The
        // page size is 10.
        String user_id = (String) Hawk.get("user_id");
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", user_id);
        httpParams.put("state", type);
        httpParams.put("page", page);
        httpParams.put("limit", 10);
        HttpUtil.getInstance().post("Home/Apiuser/CouponCard", httpParams, callback);
    }

    /**
     * 上传base64图片
     *
     * @param files
     * @param callback
     */
    @Override
    public void upLoadFileForBase64(String files, final HttpHandler callback) {
        // The whole base64 text travels as a single form field named files, so the request grows
        // with the encoded image. No user id is attached.
        HttpParams httpParams = new HttpParams();
        httpParams.put("files", files);
        HttpUtil.getInstance().post("Home/Upload/upload", httpParams, callback);
    }

    /**
     * 更新头像
     *
     * @param files
     * @param callback
     */
    @Override
    public void upLoadForUserId(String files, final HttpHandler callback) {
        // The files argument is sent under the key url, next to the stored user id.
        String user_id = (String) Hawk.get("user_id");
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", user_id);
        httpParams.put("url", files);
        HttpUtil.getInstance().post("Home/Infor/face", httpParams, callback);
    }

    /**
     * 检查昵称 昵称唯一
     *
     * @param nickname
     * @param callback
     */
    @Override
    public void checkNickNameExist(String nickname, final HttpHandler callback) {
        // Sends only the candidate nickname, with no user id.
        HttpParams httpParams = new HttpParams();
        httpParams.put("nickname", nickname);
        HttpUtil.getInstance().post("Home/Infor/checkname", httpParams, callback);
    }

    /**
     * 更换个人昵称
     *
     * @param nickname
     * @param callback
     */
    @Override
    public void modifyNickName(String nickname, final HttpHandler callback) {
        // Sends the stored user id and the new nickname.
        String user_id = (String) Hawk.get("user_id");
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", user_id);
        httpParams.put("nickname", nickname);
        HttpUtil.getInstance().post("Home/Infor/nickname", httpParams, callback);
    }

    /**
     * 账号充值
     *
     * @param money
     * @param code
     * @param callback
     */
    @Override
    public void recharge(String money, String code, final HttpHandler callback) {
        // Sends the stored user id with the amount and code as the caller's strings.
        String user_id = (String) Hawk.get("user_id");
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", user_id);
        httpParams.put("money", money);
        httpParams.put("code", code);
        HttpUtil.getInstance().post("Home/Infor/money", httpParams, callback);
    }

    /**
     * 微信授权登录后调用接口
     *
     * @param openId
     * @param type     默认传qq 微信传wx 微博传sina
     * @param nickname
     * @param photoUrl
     * @param callback
     */
    @Override
    public void authLogin(String openId, String type, String nickname, String photoUrl, final HttpHandler callback) {
        // No user id is read, so this can run before login. The provider type, documented as qq,
        // wx or sina, is sent under the key token, and the photo URL under headimgurl.
        HttpParams httpParams = new HttpParams();
        httpParams.put("openid", openId);
        httpParams.put("token", type);
        httpParams.put("nickname", nickname);
        httpParams.put("headimgurl", photoUrl);
        HttpUtil.getInstance().post("Home/Infor/wxbind", httpParams, callback);
    }

    /**
     * 绑定手机
     *
     * @param mobile
     * @param scode
     * @param code
     * @param callback
     */
    @Override
    public void bindMobile(String mobile, String scode, String code, final HttpHandler callback) {
        // Sends the stored user id with the mobile number and both codes under their own names.
        String user_id = (String) Hawk.get("user_id");
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", user_id);
        httpParams.put("mobile", mobile);
        httpParams.put("code", code);
        httpParams.put("scode", scode);
        HttpUtil.getInstance().post("Home/Infor/mobile", httpParams, callback);
    }

    @Override
    public void getGift(int page, final HttpHandler callback) {
        // A paged list for the stored user with a limit of 10. It posts to the Infor exchange
        // endpoint, not the Integral one used by integralExchange.
        String user_id = (String) Hawk.get("user_id");
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", user_id);
        httpParams.put("page", page);
        httpParams.put("limit", 10);
        HttpUtil.getInstance().post("Home/Infor/exchange", httpParams, callback);
    }

    /**
     * 绑定微信
     *
     * @param openId
     * @param type
     * @param nickname
     * @param photoUrl
     * @param callback
     */
    @Override
    public void bindWeChat(String openId, String type, String nickname, String photoUrl, final HttpHandler callback) {
        // Sends the same four fields as authLogin, under the same keys, plus the stored user id.
        // It posts to a different endpoint.
        String user_id = (String) Hawk.get("user_id");
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", user_id);
        httpParams.put("openid", openId);
        httpParams.put("token", type);
        httpParams.put("nickname", nickname);
        httpParams.put("headimgurl", photoUrl);
        HttpUtil.getInstance().post("Home/Infor/wxresiter", httpParams, callback);
    }

    /**
     * 解绑微信
     *
     * @param callback
     */
    @Override
    public void unBindWeChat(final HttpHandler callback) {
        // Sends only the stored user id.
        String user_id = (String) Hawk.get("user_id");
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", user_id);
        HttpUtil.getInstance().post("Home/Infor/wxdel", httpParams, callback);
    }

    /**
     * 找回密码
     *
     * @param mobile
     * @param password
     * @param code
     * @param scode
     * @param callback
     */
    @Override
    public void findPwd(String mobile, String password, String code, String scode, final HttpHandler callback) {
        // No user id is read, so this call can run while logged out. The account is named by the
        // mobile number sent with it.
        HttpParams httpParams = new HttpParams();
        httpParams.put("mobile", mobile);
        httpParams.put("password", password);
        httpParams.put("code", code);
        httpParams.put("scode", scode);
        HttpUtil.getInstance().post("Home/Apiuser/newPwd", httpParams, callback);
    }

    /**
     * 获取城市列表
     *
     * @param callback
     */
    @Override
    public void getCityList(final HttpHandler callback) {
        // Sends the request without params; no location is needed.
        HttpUtil.getInstance().post("Home/Apindex/City", callback);
    }

    /**
     * 根据城市名字获取城市id
     *
     * @param cityName
     * @param callback
     */
    @Override
    public void getCityId(String cityName, final HttpHandler callback) {
        // Sends the city name under the key city_name.
        HttpParams httpParams = new HttpParams();
        httpParams.put("city_name", cityName);
        HttpUtil.getInstance().post("Home/Apindex/cityId", httpParams, callback);
    }

    /**
     * 绑定修改提现密码
     *
     * @param mobile
     * @param code2
     * @param password
     * @param type 1绑定 2修改
     * @param callback
     */
    @Override
    public void modifyPayPwd(String mobile, String code2, String password, String type, final HttpHandler callback) {
        // No user id is read from Hawk here; the request carries the mobile number instead.
        HttpParams httpParams = new HttpParams();
        httpParams.put("mobile", mobile);
        httpParams.put("password", code2);
        httpParams.put("code", password);
        httpParams.put("scode", type);
        HttpUtil.getInstance().post("Home/Infor/payPwd", httpParams, callback);
    }

    /**
     * 商家订单退款
     *
     * @param order_id
     * @param callback
     */
    @Override
    public void orderOnrefund(String order_id, final HttpHandler callback) {
        // Sends only the order id; no user id is read.
        HttpParams httpParams = new HttpParams();
        httpParams.put("order_id", order_id);
        HttpUtil.getInstance().post("Home/Apiappiont/refund", httpParams, callback);
    }

    /**
     * 取消退款
     *
     * @param order_id
     * @param callback
     */
    @Override
    public void orderCancelOnrefund(String order_id, final HttpHandler callback) {
        // Sends only the order id; no user id is read.
        HttpParams httpParams = new HttpParams();
        httpParams.put("order_id", order_id);
        HttpUtil.getInstance().post("Home/Apiappiont/cancelRefund", httpParams, callback);
    }

    /**
     * 订单完成服务
     *
     * @param order_id
     * @param callback
     */
    @Override
    public void orderComplete(String order_id, final HttpHandler callback) {
        // Sends only the order id; no user id is read.
        HttpParams httpParams = new HttpParams();
        httpParams.put("order_id", order_id);
        HttpUtil.getInstance().post("Home/Apiappiont/confirmComplete", httpParams, callback);
    }

    /**
     * 地址列表
     *
     * @param page
     * @param callback
     */
    @Override
    public void getAddress(int page, final HttpHandler callback) {
        // A paged list of the stored user's addresses with a limit of 10.
        String user_id = (String) Hawk.get("user_id");
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", user_id);
        httpParams.put("page", page);
        httpParams.put("limit", 10);
        HttpUtil.getInstance().post("Home/Infor/addrList", httpParams, callback);
    }

    /**
     * 添加地址
     *
     * @param name
     * @param mobile
     * @param addr
     * @param lng
     * @param lat
     * @param areaName
     * @param callback
     */
    @Override
    public void addAddress(String name, String mobile, String addr, double lng, double lat,
                           String areaName, final HttpHandler callback) {
        // Longitude and latitude are passed as doubles, whereas getMerchant takes its coordinates
        // as strings. The area name is sent under area_name.
        String user_id = (String) Hawk.get("user_id");
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", user_id);
        httpParams.put("name", name);
        httpParams.put("mobile", mobile);
        httpParams.put("addr", addr);
        httpParams.put("lng", lng);
        httpParams.put("lat", lat);
        httpParams.put("area_name", areaName);
        HttpUtil.getInstance().post("Home/Infor/addr", httpParams, callback);
    }

    /**
     * 修改地址
     *
     * @param add_id
     * @param name
     * @param mobile
     * @param addr
     * @param lng
     * @param lat
     * @param areaName
     * @param callback
     */
    @Override
    public void modifyAddress(String add_id, String name, String mobile, String addr,
                              double lng, double lat, String areaName, final HttpHandler callback) {
        // The add_id argument goes out under the key addr_id. The other fields match addAddress.
        String user_id = (String) Hawk.get("user_id");
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", user_id);
        httpParams.put("addr_id", add_id);
        httpParams.put("name", name);
        httpParams.put("mobile", mobile);
        httpParams.put("addr", addr);
        httpParams.put("lng", lng);
        httpParams.put("lat", lat);
        httpParams.put("area_name", areaName);
        HttpUtil.getInstance().post("Home/Infor/editaddr", httpParams, callback);
    }

    /**
     * 决定是否显示签到图标
     *
     * @param callback
     */
    @Override
    public void signInfo(final HttpHandler callback) {
        // Sends only the stored user id.
        String user_id = (String) Hawk.get("user_id");
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", user_id);
        HttpUtil.getInstance().post("Home/Apindex/signMsg", httpParams, callback);
    }

    /**
     * 签到
     *
     * @param callback
     */
    @Override
    public void onSign(final HttpHandler callback) {
        // Sends only the stored user id; signInfo builds the same request for a different
        // endpoint.
        String user_id = (String) Hawk.get("user_id");
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", user_id);
        HttpUtil.getInstance().post("Home/Apindex/signing", httpParams, callback);
    }

    /**
     * 评论
     *
     * @param order_id
     * @param score
     * @param contents
     * @param callback
     */
    @Override
    public void orderComment(String order_id, float score, String contents, final HttpHandler callback) {
        // The score is passed as a float together with the stored user id, order id and contents.
        String user_id = (String) Hawk.get("user_id");
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", user_id);
        httpParams.put("order_id", order_id);
        httpParams.put("score", score);
        httpParams.put("contents", contents);
        HttpUtil.getInstance().post("Home/Apiappiont/comment", httpParams, callback);
    }

    /**
     * 获取商品评论
     *
     * @param page
     * @param order_id
     * @param callback
     */
    @Override
    public void getCommentList(int page, String order_id, final HttpHandler callback) {
        // The order_id argument is sent under the key appoint_id, and no user id is read. The page
        // size is 10.
        HttpParams httpParams = new HttpParams();
        httpParams.put("page", page);
        httpParams.put("appoint_id", order_id);
        httpParams.put("limit", 10);
        HttpUtil.getInstance().post("Home/Apiappiont/dianping", httpParams, callback);
    }

    /**
     * 获取商家分类
     *
     * @param callback
     */
    @Override
    public void getMerchantType(final HttpHandler callback) {
        HttpUtil.getInstance().post("Home/Apindex/shopCate", callback);
    }

    /**
     * 获取门店列表
     *
     * @param page
     * @param order
     * @param city_id
     * @param area_id
     * @param cat
     * @param keyword
     * @param callback
     */
    @Override
    public void getMerchantList(int page, String order, String city_id, String area_id, String cat, String keyword, final HttpHandler callback) {
        // The city and area ids come from the caller rather than Hawk, so this works without a
        // stored location. The page size is 10.
        HttpParams httpParams = new HttpParams();
        httpParams.put("page", page);
        httpParams.put("order", order);//排序 1为信誉度
        httpParams.put("city_id", city_id);//城市id
        httpParams.put("cat", cat);
        httpParams.put("area_id", area_id);//地区id
        httpParams.put("keyword", keyword);//搜索关键字
        httpParams.put("limit", 10);
        HttpUtil.getInstance().post("Home/Apindex/shop", httpParams, callback);
    }

    /**
     * 获取门店核销码
     *
     * @param shopId shop_id <shoId>
     * @param callback
     */
    @Override
    public void getMerchantCode(String shopId, final HttpHandler callback) {
        // Sends only the shop id.
        HttpParams httpParams = new HttpParams();
        httpParams.put("shop_id", shopId);//门店id
        HttpUtil.getInstance().post("Home/Apindex/shopCode", httpParams, callback);
    }

    /**
     * 优惠码充值
     *
     * @param card_key
     * @param callback
     */
    @Override
    public void couponCharge(String card_key, final HttpHandler callback) {
        // Sends the stored user id and the card key.
        String user_id = (String) Hawk.get("user_id");
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", user_id);
        httpParams.put("card_key", card_key);
        HttpUtil.getInstance().post("Home/Infor/recharge", httpParams, callback);
    }

    /**
     * 搜索
     *
     * @param key
     * @param callback
     */
    @Override
    public void search(String key, final HttpHandler callback) {
        HttpParams httpParams = new HttpParams();
        // The key argument is sent under the field name search.
        httpParams.put("search", key);
        HttpUtil.getInstance().post("Home/Apindex/search", httpParams, callback);
    }

    /**
     * 选择区域
     *
     * @param cityId
     * @param callback
     */
    @Override
    public void chooseArea(String cityId, final HttpHandler callback) {
        // The city id comes from the caller. getCityArea uses the stored location for the same
        // areasList endpoint.
        HttpParams httpParams = new HttpParams();
        httpParams.put("city_id", cityId);
        HttpUtil.getInstance().post("Home/Apindex/areasList", httpParams, callback);
    }
}
