/*
 * App-wide constants: activity request codes, login entry points, payment and order status codes,
 * intent and storage keys, asset and server page addresses, and share texts.
 */
package com.lanvato.decorate.common;

/**
 * Interface fields are implicitly public static final, so the URLs concatenated from GHost are
 * compile-time constants.
 */
public interface ConstantsValue {

    int SETTING = 101;//系统设置

    int SETTING_RESPONSE = 1011;//系统设置的reponse

    /**
     * Has the same value, 100, as PUBLISH_HOUSE_TYPE, so one switch cannot list both as separate
     * cases.
     */
    int ALERTNICKNAME = 100;//修改昵称

    /**
     * The three publish request codes are 100, 200 and 300, one for each of type, stage and
     * location.
     */
    int PUBLISH_HOUSE_TYPE = 100;//伸缩布局回显的requestCode

    int PUBLISH_HOUSE_STAGE = 200;//伸缩布局回显的requestCode

    int PUBLISH_HOUSE_LOCATION = 300;//伸缩布局回显的requestCode

    /**
     * Login entry points are numbered 1 to 6 so that the code can tell where a login was started.
     */
    int LOGIN_FRAGMENT = 1;//登录fragment定值

    int LOGIN_PERSONCENTER = 2;//登录人员中心定值

    int LOGIN_CHAT = 3;//登录人员chat定值

    int LOGIN_BOOK = 4;//登录人员book定值

    int LOGIN_SUBMIT = 5;//登录人员提交订金定值

    int LOGIN_BUY = 6;//登录人员提交购买喜糖定值


    int PAYWAY_ONLINE = 1;//支付方式 线上支付

    int PAYWAY_OFFLINE = 2;//支付方式 线下支付

    /**
     * Order statuses are 1, 2, 98, 99 and 100; the last three equal TYPE_ORDER_PAY_BACKING,
     * TYPE_ORDER_PAY_BACK_ALREADY and TYPE_ORDER_CANCLE.
     */
    int STATUS_WAIT_PAY = 1;//待支付

    int STATUS_ALREADY_PAY = 2;//已支付

    int STATUS_PAY_BACKING = 98;//退款中

    int STATUS_PAY_BACK = 99;//退款完成 完结

    int STATUS_ORDER_CANCLE = 100;//订单取消

    /**
     * Payment kinds are 10501, 10502 and 10503. Their wait and paid sub-statuses run in pairs 1/2,
     * 3/4 and 5/6; for example, an unpaid material payment is 3 and a paid one is 4, and 9 marks
     * completion.
     */
    int TYPE_EARNEST = 10501;// 订金

    int TYPE_ORDER_PAY_BACK_ALREADY = 99;//退款完成

    int TYPE_ORDER_CANCLE = 100;//订单取消

    int TYPE_EARNEST_WAIT_PAY = 1;// 订金待支付

    int TYPE_EARNEST_ALREADY_PAY = 2;//订金已支付

    int TYPE_MATERIAL = 10502;//物料

    int TYPE_MATERIAL_WAIT_PAY = 3;//物料待支付

    int TYPE_MATERIAL_ALREADY_PAY = 4;//物料已支付

    int TYPE_TAIL = 10503;//尾款

    int TYPE_TAIL_WAIT_PAY = 5;//尾款待支付

    int TYPE_TAIL_ALREADY_PAY = 6;//尾款已支付

    int TYPE_ORDER_PAY_BACKING = 98;//退款中

    int TYPE_ORDER_DONE = 9;//完成

    /**
     * Keys used when passing values between screens and storing them; a reader must use the same
     * string to get the value back.
     */
    String STRING_DATA = "String_data";//intent的传值的kay值

    String DATA = "data";//localactivity 传过来的kay值

    String USERID = "userId";

    String ACCESS_TOKEN = "accessToken";

    String REFRESH_TOKEN = "refreshToken";

    String HEADIMAGEPATH = "headImagePath";

    String USERNICKNSME = "userNickname";

    /**
     * Holds the same string as KEFUIM_ID.
     */
    String KEFU_ID = "service_admin";//本地缓存的account

    String KEFU_PWD = "imPwd";

    String KEFU_ACCOUNT = "imAccount";

    String KEFUIM_ID = "service_admin";//客服im账号一直都是一个，所以直接设置一个值

    String WXAPPID = "YOUR_WECHAT_APP_ID";

    /**
     * The update flag is compared against F for a forced update and S for an optional one.
     */
    String FORCE_UPDATE = "F";//强制更新的值

    String SELECT_UPDATE = "S";//选择更新的值

    String UM_ONLINE_PARAM = "umeng_update_online";//友盟更新

    String GABOUT_URL = "file:///android_asset/about.html";//关于页面的调用

    String PERSONNAL_CENTER_ABOUT_US = "file:///android_asset/user-about.html";//关于我们的调用

    String GERROR_URL = "file:///android_asset/error.html";//联网失败的页面

    String GREPAIR_URL = "file:///android_asset/repair.html";//正在维护中的页面

    String ZHIBO_URL = "http://mp.weixin.qq.com/s?__biz=MzAxMjc2NjE4NA==&mid=401683113&idx=1&sn=b35425b0a6e79dd437400ba27da8d82a&scene=1&srcid=0118DmbaWXI814Pz8rYPU2sW&from=groupmessage&isappinstalled=0#wechat_redirect";//直播地址

    /**
     * A relative path with no GHost prefix.
     */
    String LET_DECORATE_ARTICLE_DETAIL = "app/home/arcticle/head/detail.html";//入住的疑问文章详情页

    String PUBLISH_TYPE = "house_type";//发布表单的类型

    String PUBLISH_STAGE = "house_stage";//发布表单的阶段

    String PUBLISH_LOCATION = "house_location";//发布表单的地址


    //经纬度
    String LATITUDE = "latitude";
    String LONGITUDE = "longitude";
    String ADDRESS = "address";
    String NAME = "name";
    String HAS_PAY = "HAS_PAY";
    String HAS_PAY_ORDERID = "HAS_PAY_ORDERID";
    String HAS_REGISTER = "HAS_REGISTER";
    String HOUSRNAME = "community";
    String SHOW_NAME = "show_name";

    /**
     * The base for the server pages below. It ends with a slash, so the relative paths append
     * cleanly; for example, GMainPAGE_URL becomes GHost plus "app/home/index.html".
     */
    String GHost = "http://dms.decorate-app.example/dms/";//地址ip


    String GMainPAGE_URL = GHost + "app/home/index.html";//主页的调用

    String GPROTOCOL_URL = GHost + "app/user/agreement.html";//协议

    /**
     * Has the same value as GComboDetail_URL.
     */
    String GMAINPAGE_CANDY_URL = GHost + "app/goodssets/introduce.html";//喜糖主页的调用

    /**
     * This address and the next two end in an underscore, so they are prefixes rather than
     * complete page addresses.
     */
    String GGoodsDetail_URL = GHost + "app/goods/view_";//商品详情的调用

    String GWorkCalendar_URL = GHost + "app/decoration/calendar_";//装修日记的调用

    String GWorkDiary_URL = GHost + "app/order/workflow/list_";//工作日志的调用

    String GComboDetail_URL = GHost + "app/goodssets/introduce.html";//套餐详情的

    /**
     * Not built from GHost, so changing GHost does not move it.
     */
    String GABOUTPAGE_URL = "http://192.168.55.234:8020/SCHtml/demo/jsbridge/demo.html";//本地调试页面

    String RECEIPT_EXPLAIN = GHost + "app/user/invoice/explain.html";//发票说明

    /**
     * Share texts come in title and content pairs.
     */
    String SHARE_PROJECT_TITLE = "亲爱的，让我带你装修带你飞";//分享项目经理

    String SHARE_PROJECT_CONTENT = "家装是个有内容的细致活，看完这个，让我带你装修带你飞。";

    String SHARE_HEART_TITLE = "身为极客，我是这样打造从0到1的";//分享我的装修心得

    String SHARE_HEART_CONTENT = "经历从无到有，是幸福的。幸福需要传递，亲爱的装友，我邀您跟我一起见证幸福！";

    String SHARE_FRIEND_TITLE = "这里是我的故事，要来看看吗？";//分享给朋友

    String SHARE_FRIEND_CONTENT = "听说，有故事的人，都会来这里看看，你是有故事的人吗？";

    String SHARE_DAD_TITLE = "这里是我作为一个爸爸的装修态度";//分享给朋友

    String SHARE_DAD_CONTENT = "给宝宝一个健康的家，是我一直坚持的装修态度，他们为我做到了！";

    String SHARE_FRIENDDETAIL_URL = GHost + "app/user/share/construction/detail.html";

}
