/*
 * Holds the relative request paths as string constants, grouped into nested classes by feature
 * area. UserApi hands these constants to HttpTask.getHttpTask. Some groups build their paths by
 * joining a prefix constant with a suffix, and others write the full path out. parseH5Url builds a
 * full address from BASE_URL and an H5 page path, adding parameters to the file name just before
 * its extension.
 */
package com.lanvato.decorate.net.api;

public class WebApi {

	/**
	 * parseH5Url and User.REFRESH_TOKEN put this root in front of their paths; the other path
	 * constants do not include it.
	 */
	public static final String BASE_URL = "https://dms.homeservice.example/dms/";
	public static final class LetDecorate {
		private static final String DECORATE = "decoration/";
		// 装修指南
		public static final String LET_DECORATE_ARTICLE=DECORATE+"arcticle";
		// 精选案例
		public static final String LET_DECORATE_ROJECT=DECORATE+"arcticle/special";
	}

	public static final class Goods {
		private static final String GOODSSETS = "goodssets/";
		// 保留商品
		public static final String RESERVE = GOODSSETS + "reserve";
		public static final String GET_HOUSE = GOODSSETS + "get_house";
		//案例列表数据
		public static final String GET_SAMPLE = GOODSSETS + "sample";
		//获取单个案例的图片
		public static final String SHOWIMAGE = GOODSSETS + "sample/image";
	}

	public static final class User {
		/**
		 * Every user path below begins with this prefix except FAVORITY_ADD. REFRESH_TOKEN also
		 * adds BASE_URL in front, which makes it the only full address among the path constants.
		 */
		public static final String USER = "user/";
		//验证码发送短信
		public static final String SENDVALIDATESMS = USER + "validate/sms";
		//用户注册或登录
		public static final String REGISTERORLOGIN = USER + "login";
		//获取预约列表
		public static final String GET_ORDERLIST = USER + "reservation/list";
		//登出
        public static final String LOGOUT = USER + "logout";
		//语音回拨
		public static final String VALIDATE_CALL = USER + "validate/call";
		//刷新Token
		public static final String REFRESH_TOKEN = BASE_URL + USER + "refreshtoken";
		//订单列表
        public static final String ORDER_LIST = USER + "order/list";
		//查看协议的内容
		public static final String AGREEMENT_CONTENT = USER + "agreement";
		//保修卡列表
		public static final String REPAIR_CARD = USER + "guarantee/card/list";
		//上传用户头像
		public static final String UP_LOAD_AVATAR=USER +"upload/head/image";
		//编辑用户昵称
		public static final String ALERT_NICKNAME=USER +"update/username";
		//我的发布
		public static final String MY_RELEASES=USER +"releases";
		//我的收藏
		public static final String MY_FAVORITES=USER +"favorites";
		public static final String RECEIPT_HISTROY =USER +"invoice/history";
		public static final String RECEIPT_DETAIL=USER +"invoice/detail";
		public static final String RECEIPT_ORDER_LIST =USER +"invoice/order/list";
		public static final String RECEIPT_ORDER_LIST_ADD =USER +"invoice/add";
		public static final String AVATAR_NICKNAME =USER +"information";
		/**
		 * Written out in full rather than built from USER, so it sits under decoration/ even
		 * though it is grouped with the user paths.
		 */
		public static final String FAVORITY_ADD = "decoration/favorites/add" ;
	}
	public static final class Order{
		private static final String Order = "order/";
		// 生成订单
		public static final String SAVE_ORDER =Order+"save";
		//获取服务信息
		public static final String GETSERVICEINFO=Order+"service/info";
		public static final String ORDER_CANCLE =Order+"cancel";
		//删除订单
		public static final String DELETE_ORDER=Order+"delete";
		//查询剩余排班数量
		public static final String SCHEDULINGQUANTITY=Order+"show/remain/scheduling/quantity";
		public static final String PRESHOW=Order+"preshow";
	}

	public static final class StartUp{
		//启动广告页面
		public static final String AD = "advertisement/";
		public static final String GET_STARTUP_IMAGE = AD+"startup/image";
	}

	/**
	 * UserApi.orderDetail uses this path, posting an orderId to get the sub-orders of that order.
	 */
	public static final class OrderDetail{
    //查询订单下的子订单列表
		public static final String ORDER_PAYMENTSETS="order/suborder/list";

	}

	/**
	 * These are full literal paths with no shared prefix constant. paymentRequest, refundsRequest,
	 * payAliRequest and payWxRequest in UserApi use them in turn.
	 */
	public static final class Payment {
		public static final String URL_PAYMENT = "payment/charge";
		public static final String URL_REFUNDS ="payment/refunds";
		public static final String URL_ALI_PAYMENT = "payment/alipay/info";
		public static final String URL_WX_PAYMENT = "payment/wechatpay/info";
    }
	public static final class SystemInfo {
		public static final String URL_SYSTEM_TIME = "system/now";
	}
	public static final class Friends {
		public static final String PUBLISH_CONTENT = "user/share/construction/add";
		public static final String PUBLISH_LIST = "user/share/construction/list";
		public static final String PUBLISH_LIKE = "user/share/construction/like";
		public static final String PUBLISH_COMMENT_ADD =
				"user/share/construction/comment/add";
		public static final String PUBLISH_COMMENT_LIST =
				"user/share/construction/comment/list";
		public static final String PUBLISH_COMMENT_DEL =
				"user/share/construction/comment/delete";
		public static final String PUBLISH_DELETE = "user/share/construction/delete";
	}
	public static final class Home {
		private static final String HOME = "home/";
		/**
		 * Spells out the home/ prefix itself instead of building on HOME.
		 */
		public static final String LIKE = "home/originality/like";
	}

	/**
	 * h5资源的请求路径解析
	 * @param h5Url --h5请求路径，如《home/goodssets/sample.html》
	 * @param params--带的参数，以"_"拼接在扩展名之前
	 */
	public static String parseH5Url(String h5Url,String... params){
		// Starts empty: it is the result when params is null, and otherwise it collects the
		// "_param" pieces.
		String url = "";
		// Only an explicitly null array gets here. A call with no params passes an empty array,
		// skips the loop and returns BASE_URL plus h5Url unchanged.
		if(params==null){
			return url;
		}
		// lastIndexOf splits at the final dot, so parameters go just before the last extension; a
		// null h5Url throws NullPointerException here.
		int indexd = h5Url.lastIndexOf(".");
		if(indexd<0){
			throw new RuntimeException("the h5 path is invalid!");
		}
		String first = h5Url.substring(0,indexd);
		String second = h5Url.substring(indexd,h5Url.length());
 		// Example: h5Url "home/goodssets/sample.html" with params "12" and "3" gives first
 		// "home/goodssets/sample", second ".html" and url "_12_3", so the result is BASE_URL +
 		// "home/goodssets/sample_12_3.html". A null element adds "_null".
 		for (String param : params) {
			url+="_"+param;
		}
		return BASE_URL+first+url+second;
	}

}
