package com.belvovio.omk.http;

/**
 * Each request reports its result asynchronously to the given HttpHandler rather than returning a
 * value.
 */
public interface HttpService {
    /**
     * banner轮播图
     *
     * @param handler
     */
    void getBanner(HttpHandler handler);

    /**
     * 首页滚动公告
     *
     * @param handler
     */
    void getBannerActivity(HttpHandler handler);

    /**
     * 微望网红
     *
     * @param page
     * @param handler
     */
    void getWeiwangList(int page, HttpHandler handler);


    /**
     * 获取商户首页类型
     *
     * @param handler
     */
    void getMerchantType(HttpHandler handler);

    /**
     * 云平台
     *
     * @param page
     * @param type
     * @param keyword
     * @param ck
     * @param handler
     */
    void getCloud(int page, String type, String keyword, String ck, HttpHandler handler);

    /**
     * 云平台详情
     *
     * @param cloudId
     * @param handler
     */
    void getCloudDetail(String cloudId, HttpHandler handler);

    /**
     * 商家入住
     *
     * @param cityId
     * @param areaId
     * @param handler
     */
    void getMerchant(String cityId, String areaId, HttpHandler handler);

    /**
     * 商家详情
     *
     * @param merchantId
     * @param handler
     */

    void getMerchantDetail(String merchantId, HttpHandler handler);

    /**
     * 帐户余额
     *
     * @param type  1：个人  2：商户
     * @param handler
     */
    void getAmount(int type, HttpHandler handler);

    /**
     * 充值
     *
     * @param price
     * @param paytype
     * @param handler
     */
    void recharge(String price, String paytype, HttpHandler handler);

    /**
     * 项目服务
     *
     * @param handler
     */
    void getProjectService(HttpHandler handler);

    /**
     * 获取我的优惠券
     *
     * @param pageNo
     * @param type
     * @param handler
     */
    void getCoupon(String pageNo, int type, HttpHandler handler);

    /**
     * 获取订单详情
     *
     * @param orderNo
     * @param handler
     */
    void getOrderDetail(String orderNo, HttpHandler handler);

    /**
     * 取消/退单
     * @param orderNo
     * @param handler
     */
    void orderOnrefund(String orderNo, HttpHandler handler);

    /**
     * 项目列表
     *
     * @param page
     * @param sortType
     * @param orderType
     * @param cityId
     * @param areaId
     * @param ck
     * @param handler
     */
    void getProjectList(int page, String sortType, String orderType, String cityId, String areaId, String ck, HttpHandler handler);

    /**
     * 获取订单列表
     *
     * @param page
     * @param type
     * @param keyword
     * @param handler
     */
    void getOrderList(int page, String type, String keyword, HttpHandler handler);

    /**
     * 获取城市列表
     *
     * @param handler
     */
    void getCityList(HttpHandler handler);

    /**
     * 获取区域列表
     *
     * @param handler
     */
    void getCityArea(HttpHandler handler);

    /**
     * 根据id获取区域
     *
     * @param id
     * @param handler
     */
    void getCityId(String id, HttpHandler handler);  

    /**
     * 搜索
     *
     * @param keyword
     * @param handler
     */
    void search(String keyword, HttpHandler handler);

    /**
     * 获取个人信息
     *
     * @param handler
     */
    void getUserInfo(HttpHandler handler);

    /**
     * 修改昵称
     *
     * @param nickName
     * @param handler
     */
    void modifyNickName(String nickName, HttpHandler handler);

    /**
     * 获取个人账户积分、消费总额
     *
     * @param handler
     */
    void getUserAccount(HttpHandler handler);
    
    /**
     * 获取积分列表
     *
     * @param page
     * @param handler
     */
    void getIntegraList(int page, HttpHandler handler);

    /**
     * 获取积分商城
     *
     * @param page
     * @param sort
     * @param handler
     */
    void getScoreMall(int page, String sort,String search, HttpHandler handler);

    /**
     * 获取积分详情
     *
     * @param id
     * @param handler
     */
    void getIntegralDetail(String id, HttpHandler handler);

    /**
     * 积分兑换
     *
     * @param count
     * @param orderId
     * @param addressId
     * @param content
     * @param handler
     */
    void integralExchange(int count, String orderId, String addressId, String content, HttpHandler handler);

    /**
     * 优惠券充值
     *
     * @param couponAmount
     * @param handler
     */
    void couponCharge(String couponAmount, HttpHandler handler);
    /**
     * 登录
     *
     * @param mobile
     * @param password
     * @param handler
     */
    void Login(String mobile, String password, HttpHandler handler);

    /**
     * 微信登陆
     *
     * @param code
     * @param handler
     */
    void authLogin(String code, String iv, String encryptedData, String curpos, HttpHandler handler);

    /**
     * 绑定微信
     *
     * @param code
     * @param iv
     * @param encryptedData
     * @param handler
     */
    void bindWeChat(String code, String iv, String encryptedData, String curpos, HttpHandler handler);

    /**
     * 解绑微信
     *
     * @param handler
     */
    void unBindWeChat(HttpHandler handler);

    /**
     * 绑定手机号
     *
     * @param mobile
     * @param password
     * @param handler
     */
    void bindMobile(String mobile, String password, String sessionkey, HttpHandler handler);

    /**
     * 注册
     *
     * @param mobileNo
     * @param authCode
     * @param password
     * @param rePassword
     * @param handler
     */
    void register(String mobileNo, String authCode, String password, String rePassword, String inviteid, HttpHandler handler);

    /**
     * 注册发送验证码
     *
     * @param phone
     * @param handler
     */
    void getRegisterCode(String phone, HttpHandler handler);

    /**
     * 商家分类
     *
     * @param handler
     */
    void getHomeService(HttpHandler handler);

    /**
     * 获取商家二维码
     *
     * @param orderoff
     * @param handler
     */
    void getMerchantCode(String orderoff, HttpHandler handler);

    /**
     * 在线提交
     *
     * @param merchantCode
     * @param price
     * @param guest
     * @param handler
     */
    void Pay(String merchantCode, String price, String guest, String fulleorder, HttpHandler handler);

    /**
     * 自由职业在线提交
     *
     * @param orderid
     * @param guest
     * @param handler
     */
    void OrderPay(String orderid, String guest, HttpHandler handler);


    /**
     * base64上传文件
     *
     * @param file
     * @param handler
     */
    void upLoadFileForBase64(String file, HttpHandler handler);

    /**
     * 修改头像
     *
     * @param filePath
     * @param handler
     */
    void upLoadForUserId(String filePath, HttpHandler handler);

    /**
     * 提交预约
     *
     * @param detail
     * @param handler
     */
    void submitResevation(String username, String mobile, String worktype, String worktime, String address, String detail, String price, String code, HttpHandler handler);
    
    /**
     * 签到
     *
     * @param handler
     */
    void onSign(HttpHandler handler);
    
    /**
     * 签到信息
     *
     * @param handler
     */
    void signInfo(HttpHandler handler);
    /**
     * 订单评价
     *
     * @param handler
     */
    void orderComment(String orderNo, float evaluation, String commentContent, HttpHandler handler);
    
    /**
     * 修改支付密码
     *
     * @param handler
     */
    void modifyPayPwd(String mobile, String password, String rePassword, String authCode, HttpHandler handler);
    
    /**
     * 忘记注册密码
     *
     * @param phone
     * @param authCode
     * @param password
     * @param rePassword
     * @param handler
     */
    void findPwd(String phone, String authCode, String password, String rePassword, HttpHandler handler);
    
    
    /**
     * 取消
     *
     * @param orderNo
     * @param handler
     */
    void onCancel(String orderNo, HttpHandler handler);

    /**
     * 生鲜超市
     * @param page
     * @param cityid
     * @param shopid
     * @param kind
     * @param ck
     * @param handler
     */
    void getMerchantList(int page, String cityid, String shopid, String kind, String ck, String searchtext, HttpHandler handler);

    /**
     * 获取我的收货地址列表
     * @param page
     * @param handler
     */
    void getAddress(int page, HttpHandler handler);

    /**
     * 添加收货地址
     * @param address
     * @param area
     * @param name
     * @param code
     * @param handler
     */
    void addAddress(String address, String area, String name, double lng, double lat, String code, HttpHandler handler);

    /**
     * 修改收货地址
     * @param address
     * @param area
     * @param name
     * @param code
     * @param handler
     */
    void modifyAddress(String aid,String address, String area, String name, double lng, double lat, String code, HttpHandler handler);
    /**
     * 取消/退单
     * @param orderNo
     * @param handler
     */
    void orderCancelOnrefund(String orderNo,HttpHandler handler);
    
    /**
     * 选择地址
     * @param areaid
     * @param handler
     */
    void chooseArea(String areaid, HttpHandler handler);

	/**
	 * These remaining requests follow the same pattern: inputs as parameters, result delivered
	 * through the handler.
	 */
	void getHoursekeep(int page, String orderoff, HttpHandler handler);

	void getCommentList(int page, String shopid, HttpHandler handler);

	void getHourseCate(HttpHandler handler);

	void getGift(int page, HttpHandler handler);

	void getGoodsDetail(String goodid, HttpHandler handler);

	void getOrderConfirm(String orderoff, HttpHandler handler);

	void checkNickNameExist(String nickname, HttpHandler handler);

	void orderComplete(String orderoff, HttpHandler handler);

}
