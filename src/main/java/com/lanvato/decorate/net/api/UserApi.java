/*
 * Sends the app's account, order, payment, invoice, favorite and like requests, one static method
 * per endpoint, each built as a set of form parameters. Every method follows the same order:
 * HttpTask.getHttpTask with a path constant from WebApi, then the shared fields from
 * CommonParams.getParams(), then that endpoint's own fields, then runTask with the response bean
 * class and the caller's listener. Most methods read the access token from SharePrefUtil at the
 * moment they run. registerOrLogin, getSMS, validateCall and startUpPage send no token, and logout
 * takes its token as an argument.
 */
package com.lanvato.decorate.net.api;

import com.lanvato.decorate.base.BaseBean;
import com.lanvato.decorate.bean.SystemTimeBean;
import com.lanvato.decorate.bean.WebCollectionBean;
import com.lanvato.decorate.bean.WebLikeBean;
import com.lanvato.decorate.bean.orders.DeleteOrderBean;
import com.lanvato.decorate.bean.orders.OrderCancleBean;
import com.lanvato.decorate.bean.orders.OrderDetailBean;
import com.lanvato.decorate.bean.orders.OrderListBean;
import com.lanvato.decorate.bean.orders.OrderSaveBean;
import com.lanvato.decorate.bean.orders.PayAliRespondBean;
import com.lanvato.decorate.bean.orders.PayWxRespondBean;
import com.lanvato.decorate.bean.orders.PaymentBean;
import com.lanvato.decorate.bean.personal.AlertNicknameBean;
import com.lanvato.decorate.bean.personal.AvatarAndNickname;
import com.lanvato.decorate.bean.personal.LoginBean;
import com.lanvato.decorate.bean.personal.LogoutBean;
import com.lanvato.decorate.bean.personal.MyFavoritesBean;
import com.lanvato.decorate.bean.personal.MyReleaseBean;
import com.lanvato.decorate.bean.personal.ReceiptHistoryBean;
import com.lanvato.decorate.bean.personal.ReceiptOrderListBean;
import com.lanvato.decorate.bean.personal.ReiceptDetailBean;
import com.lanvato.decorate.bean.personal.RepairCardBean;
import com.lanvato.decorate.bean.personal.StartUpPageBean;
import com.lanvato.decorate.bean.personal.UploadAvatarBean;
import com.lanvato.decorate.bean.personal.ValidateCallBean;
import com.lanvato.decorate.bean.personal.ValidateSMSBean;
import com.lanvato.decorate.bean.reservation.ReservationListBean;
import com.lanvato.decorate.bean.reservation.SaveOrderBean;
import com.lanvato.decorate.net.framework.HttpTask;
import com.lanvato.decorate.net.framework.OnHttpTaskListener;
import com.lanvato.decorate.utils.LogUtil;
import com.lanvato.decorate.utils.SharePrefUtil;

public class UserApi {

	//用户登录
	public static void registerOrLogin(String cellphone,String code,OnHttpTaskListener<LoginBean> httpTaskListener){
		// Sends no access token; cellphone and code are passed on exactly as given, with no check
		// for null or empty values here.
		HttpTask httpTask= HttpTask.getHttpTask(WebApi.User.REGISTERORLOGIN,1);
		httpTask.addFormParams(CommonParams.getParams());
		httpTask.addFormParams("cellphone",cellphone);
		httpTask.addFormParams("code",code);
		httpTask.runTask(LoginBean.class,httpTaskListener);
	}

	/**
	 * 发送短信
	 * @param cellphone
	 */
	public static void getSMS(String cellphone,OnHttpTaskListener<ValidateSMSBean> httpTaskListener){
		// Has the same cellphone-only form as validateCall; only the path and the response class
		// differ.
		HttpTask httpTask=HttpTask.getHttpTask(WebApi.User.SENDVALIDATESMS,1);
		httpTask.addFormParams(CommonParams.getParams());
		httpTask.addFormParams("cellphone",cellphone);
		httpTask.runTask(ValidateSMSBean.class,httpTaskListener);
	}

	/**
	 * 登出
	 * @param accessToken
	 * @param httpTaskListener
     */
	public static void logout(String accessToken,OnHttpTaskListener<LogoutBean> httpTaskListener){
		// Uses the token passed in rather than SharePrefUtil.getToken(), so the caller decides
		// which token this request carries.
		HttpTask httpTask=HttpTask.getHttpTask(WebApi.User.LOGOUT,1);
		httpTask.addFormParams(CommonParams.getParams());
		httpTask.addFormParams("accessToken",accessToken);
		httpTask.runTask(LogoutBean.class,httpTaskListener);
	}

	/**
	 * 语音回拨
	 * @param cellphone
     */
	public static void validateCall(String cellphone,OnHttpTaskListener<ValidateCallBean> httpTaskListener){
		HttpTask httpTask=HttpTask.getHttpTask(WebApi.User.VALIDATE_CALL,1);
		httpTask.addFormParams(CommonParams.getParams());
		httpTask.addFormParams("cellphone",cellphone);
		httpTask.runTask(ValidateCallBean.class,httpTaskListener);
	}

	/**
	 * 获取启动页图
	 * @param terminalType
	 * @param cellphoneType
	 */
	public static void startUpPage(String terminalType,int cellphoneType,OnHttpTaskListener<StartUpPageBean> httpTaskListener){
		// terminalType is sent as given, while cellphoneType is an int turned into text.
		HttpTask httpTask=HttpTask.getHttpTask(WebApi.StartUp.GET_STARTUP_IMAGE,1);
		httpTask.addFormParams(CommonParams.getParams());
		httpTask.addFormParams("terminalType",terminalType);
		// Concatenating with "" gives the decimal text of the int, so a cellphoneType of 2 is sent
		// as "2".
		httpTask.addFormParams("cellphoneType",cellphoneType+"");
		httpTask.runTask(StartUpPageBean.class,httpTaskListener);
	}

	/**
	 * 获取订单列表
	 * @param httpTaskListener
     */
	public static void orderList(OnHttpTaskListener<OrderListBean> httpTaskListener) {
		// The token is read each time the method runs, so a token stored after an earlier call is
		// used by the next one.
		HttpTask httpTask=HttpTask.getHttpTask(WebApi.User.ORDER_LIST,1);
		httpTask.addFormParams(CommonParams.getParams());
		httpTask.addFormParams("accessToken", SharePrefUtil.getToken());
		httpTask.runTask(OrderListBean.class,httpTaskListener);

	}

	/**
	 *
	 * @param orderId
	 * @param httpTaskListener
     */
	public static void orderDetail(String orderId, OnHttpTaskListener<OrderDetailBean> httpTaskListener) {
		// The path is WebApi.OrderDetail.ORDER_PAYMENTSETS, the sub-order list, so the reply for
		// one orderId is read into OrderDetailBean from that list.
		HttpTask httpTask=HttpTask.getHttpTask(WebApi.OrderDetail.ORDER_PAYMENTSETS,1);
		httpTask.addFormParams(CommonParams.getParams());
		httpTask.addFormParams("accessToken", SharePrefUtil.getToken());
		httpTask.addFormParams("orderId",orderId);
		httpTask.runTask(OrderDetailBean.class,httpTaskListener);
	}

	/**
	 * Names both the order and the sub-order as two separate fields; neither value is checked
	 * here.
	 */
	public static void orderCancle(String orderId,String suborderId, OnHttpTaskListener<OrderCancleBean> httpTaskListener) {
		HttpTask httpTask=HttpTask.getHttpTask(WebApi.Order.ORDER_CANCLE,1);
		httpTask.addFormParams(CommonParams.getParams());
		httpTask.addFormParams("accessToken", SharePrefUtil.getToken());
		httpTask.addFormParams("orderId",orderId);
		httpTask.addFormParams("suborderId",suborderId);
		httpTask.runTask(OrderCancleBean.class,httpTaskListener);
	}

	/**
	 * 提交订单
     */
	public static void orderSave(SaveOrderBean saveOrderBean,OnHttpTaskListener<OrderSaveBean> httpTaskListener) {
		HttpTask httpTask=HttpTask.getHttpTask(WebApi.Order.SAVE_ORDER,1);
		httpTask.addFormParams(CommonParams.getParams());
		// Calls toString on the bean before any field is read, so a null saveOrderBean throws
		// NullPointerException here, before any order field is added.
		LogUtil.e("orderSave--->"+saveOrderBean.toString());
		httpTask.addFormParams("accessToken",SharePrefUtil.getToken());
		// goodsSetsId, houseArea, expectStartMonth and the two coordinates go through +"" to
		// become text; the string getters are sent unchanged.
		httpTask.addFormParams("goodsSetsId",saveOrderBean.getGoodsSetsId()+"");
		httpTask.addFormParams("houseType",saveOrderBean.getHouseType());
		httpTask.addFormParams("houseCommunity",saveOrderBean.getHouseCommunity());
		httpTask.addFormParams("houseAddress",saveOrderBean.getHouseAddress());
		httpTask.addFormParams("houseArea",saveOrderBean.getHouseArea()+"");
		httpTask.addFormParams("contacts",saveOrderBean.getContacts());
		httpTask.addFormParams("expectStartMonth",saveOrderBean.getExpectStartMonth()+"");
		//流程单步ID
		httpTask.addFormParams("workflowStepDefinitionId","1");
		//子订单类型
		httpTask.addFormParams("suborderType","10501");
		// Form keys must match what the server reads character for character, including
		// "longtitude", so they cannot be renamed freely.
		httpTask.addFormParams("longtitude",saveOrderBean.getLongtitude()+"");
		httpTask.addFormParams("latitude",saveOrderBean.getLatitude()+"");
		httpTask.runTask(OrderSaveBean.class,httpTaskListener);
	}


	/**
	 * Despite its name, this posts to the reservation list path and reads the reply into
	 * ReservationListBean; orderList is the method that uses the order list path.
	 */
	public static void getOrderList(OnHttpTaskListener<ReservationListBean> httpTaskListener) {

		HttpTask httpTask=HttpTask.getHttpTask(WebApi.User.GET_ORDERLIST,1);
		httpTask.addFormParams(CommonParams.getParams());
		httpTask.addFormParams("accessToken",SharePrefUtil.getToken());
		httpTask.runTask(ReservationListBean.class,httpTaskListener);
	}

	/**
	 *
	 * @param httpTaskListener
     */
	public static void paymentRequest(String suborderId,String payChannel,String payAmount,String goodsName,String description,OnHttpTaskListener<PaymentBean> httpTaskListener) {

		// Amount, channel and names all arrive as strings and are sent unchanged. Adding the token
		// last only changes the order of the fields.
		HttpTask httpTask=HttpTask.getHttpTask(WebApi.Payment.URL_PAYMENT,1);
		httpTask.addFormParams(CommonParams.getParams());
		httpTask.addFormParams("suborderId",suborderId);
		httpTask.addFormParams("payChannel",payChannel);
		httpTask.addFormParams("payAmount",payAmount);
		httpTask.addFormParams("goodsName",goodsName);
		httpTask.addFormParams("description",description);
		httpTask.addFormParams("accessToken",SharePrefUtil.getToken());
		httpTask.runTask(PaymentBean.class,httpTaskListener);
	}

	/**
	 * suborderId is a Long joined to "" with +, so a null value is sent as the text "null" instead
	 * of throwing.
	 */
	public static void payAliRequest(Long suborderId ,OnHttpTaskListener<PayAliRespondBean> httpTaskListener) {

		HttpTask httpTask=HttpTask.getHttpTask(WebApi.Payment.URL_ALI_PAYMENT,1);
		httpTask.addFormParams(CommonParams.getParams());
		httpTask.addFormParams("suborderId",""+suborderId);
		httpTask.addFormParams("accessToken", SharePrefUtil.getToken());
		LogUtil.e("payAliRequest  suborderId--->" + suborderId);
		httpTask.runTask(PayAliRespondBean.class,httpTaskListener);
	}

	/**
	 * Has the same form as payAliRequest, with the wechatpay info path and the PayWxRespondBean
	 * reply, and no log line.
	 */
	public static void payWxRequest(Long suborderId, OnHttpTaskListener<PayWxRespondBean> httpTaskListener) {
		HttpTask httpTask=HttpTask.getHttpTask(WebApi.Payment.URL_WX_PAYMENT,1);
		httpTask.addFormParams(CommonParams.getParams());
		httpTask.addFormParams("suborderId",""+suborderId);
		httpTask.addFormParams("accessToken", SharePrefUtil.getToken());
		httpTask.runTask(PayWxRespondBean.class,httpTaskListener);
	}

	/**
	 * The response class is BaseBean itself rather than a dedicated subclass; the refund is
	 * identified only by chargeId.
	 */
	public static void refundsRequest(String chargeId,OnHttpTaskListener<BaseBean> httpTaskListener) {
		HttpTask httpTask=HttpTask.getHttpTask(WebApi.Payment.URL_REFUNDS,1);
		httpTask.addFormParams(CommonParams.getParams());
		httpTask.addFormParams("chargeId",chargeId);
		httpTask.addFormParams("accessToken", SharePrefUtil.getToken());
		httpTask.runTask(BaseBean.class,httpTaskListener);

	}

	/**
	 * Deletes by orderId alone, unlike orderCancle, which also sends a suborderId.
	 */
	public static void orderDelete(String orderId, OnHttpTaskListener<DeleteOrderBean> httpTaskListener) {

		HttpTask httpTask=HttpTask.getHttpTask(WebApi.Order.DELETE_ORDER,1);
		httpTask.addFormParams(CommonParams.getParams());
		httpTask.addFormParams("accessToken",SharePrefUtil.getToken());
		httpTask.addFormParams("orderId",orderId);
		httpTask.runTask(DeleteOrderBean.class,httpTaskListener);
	}

	/**
	 * 获取服务器时间
	 * @param httpTaskListener
     */
	public static void getServerTime(OnHttpTaskListener<SystemTimeBean> httpTaskListener) {
		// Still sends the token, although the request only asks for the server clock.
		HttpTask httpTask=HttpTask.getHttpTask(WebApi.SystemInfo.URL_SYSTEM_TIME,1);
		httpTask.addFormParams(CommonParams.getParams());
		httpTask.addFormParams("accessToken",SharePrefUtil.getToken());
		httpTask.runTask(SystemTimeBean.class,httpTaskListener);
	}

	/**
	 * Sends only the common fields and the token; there is no argument to narrow the card list.
	 */
	public static void getRepariCard(OnHttpTaskListener<RepairCardBean> httpTaskListener){
		HttpTask httpTask=HttpTask.getHttpTask(WebApi.User.REPAIR_CARD,1);
		httpTask.addFormParams(CommonParams.getParams());
		httpTask.addFormParams("accessToken",SharePrefUtil.getToken());
		httpTask.runTask(RepairCardBean.class,httpTaskListener);
	}

	/**
	 * The avatar data travels as a single form field, jsonStr. The caller must build that string
	 * before this call.
	 */
	public static void upLoadAvatar(String jsonStr,OnHttpTaskListener<UploadAvatarBean> httpTaskListener){
		HttpTask httpTask=HttpTask.getHttpTask(WebApi.User.UP_LOAD_AVATAR,1);
		httpTask.addFormParams(CommonParams.getParams());
		httpTask.addFormParams("accessToken",SharePrefUtil.getToken());
		httpTask.addFormParams("jsonStr",jsonStr);
		httpTask.runTask(UploadAvatarBean.class,httpTaskListener);
	}

	/**
	 * The nickname is sent unchanged to the update/username path; nothing here checks whether it
	 * is empty.
	 */
	public static void alertNickname(String nickname,OnHttpTaskListener<AlertNicknameBean> httpTaskListener){
		HttpTask httpTask=HttpTask.getHttpTask(WebApi.User.ALERT_NICKNAME,1);
		httpTask.addFormParams(CommonParams.getParams());
		httpTask.addFormParams("accessToken",SharePrefUtil.getToken());
		httpTask.addFormParams("nickname",nickname);
		httpTask.runTask(AlertNicknameBean.class,httpTaskListener);
	}

	/**
	 * pageNum and pageSize are sent as decimal text with no range check, so values of 0 or below
	 * reach the server as they are.
	 */
	public static void myRelease(int pageNum,int pageSize,OnHttpTaskListener<MyReleaseBean> httpTaskListener){
		HttpTask httpTask=HttpTask.getHttpTask(WebApi.User.MY_RELEASES,1);
		httpTask.addFormParams(CommonParams.getParams());
		httpTask.addFormParams("accessToken",SharePrefUtil.getToken());
		httpTask.addFormParams("pageNum",pageNum+"");
		httpTask.addFormParams("pageSize",pageSize+"");
		httpTask.runTask(MyReleaseBean.class,httpTaskListener);
	}

	public static void myFavorites(String arcticleTitle,int pageNum, int pageSize,OnHttpTaskListener<MyFavoritesBean> httpTaskListener) {
		HttpTask httpTask=HttpTask.getHttpTask(WebApi.User.MY_FAVORITES, 1);
		httpTask.addFormParams(CommonParams.getParams());
		httpTask.addFormParams("accessToken",SharePrefUtil.getToken());
		// An empty title leaves the arcticleTitle field out of the request, and a null title
		// throws NullPointerException on this equals call.
		if(!arcticleTitle.equals("")){
			httpTask.addFormParams("arcticleTitle", arcticleTitle);
		}
		// Paging fields are added whether or not the title was included, so every request carries
		// pageNum and pageSize.
		httpTask.addFormParams("pageNum", pageNum + "");
		httpTask.addFormParams("pageSize",pageSize+"");
		httpTask.runTask(MyFavoritesBean.class,httpTaskListener);
	}

    /**
     * receiptHistory, receiptDetail, receiptOrderList and receiptOrderListAdd all use the invoice
     * paths in WebApi.User.
     */
    public static void receiptHistory(OnHttpTaskListener<ReceiptHistoryBean> httpTaskListener) {
		HttpTask httpTask=HttpTask.getHttpTask(WebApi.User.RECEIPT_HISTROY, 1);
		httpTask.addFormParams(CommonParams.getParams());
		httpTask.addFormParams("accessToken",SharePrefUtil.getToken());
		httpTask.runTask(ReceiptHistoryBean.class,httpTaskListener);
    }

	/**
	 * Adds invoiceId to the token-only form that receiptHistory sends.
	 */
	public static void receiptDetail(String invoiceId,OnHttpTaskListener<ReiceptDetailBean> httpTaskListener) {
		HttpTask httpTask=HttpTask.getHttpTask(WebApi.User.RECEIPT_DETAIL, 1);
		httpTask.addFormParams(CommonParams.getParams());
		httpTask.addFormParams("accessToken",SharePrefUtil.getToken());
		httpTask.addFormParams("invoiceId",invoiceId);
		httpTask.runTask(ReiceptDetailBean.class,httpTaskListener);
	}

	public static void  receiptOrderList(OnHttpTaskListener<ReceiptOrderListBean> httpTaskListener) {
		HttpTask httpTask=HttpTask.getHttpTask(WebApi.User.RECEIPT_ORDER_LIST, 1);
		httpTask.addFormParams(CommonParams.getParams());
		httpTask.addFormParams("accessToken",SharePrefUtil.getToken());
		httpTask.runTask(ReceiptOrderListBean.class,httpTaskListener);
	}

	/**
	 * Eight invoice fields are sent as strings in the order shown, none checked. The reply is read
	 * into ReceiptOrderListBean, the same class that receiptOrderList uses.
	 */
	public static void  receiptOrderListAdd(String orderId,String amount,String title,String content,String recipient,String recipientCellphone, String region,String recipientAddress,OnHttpTaskListener<ReceiptOrderListBean> httpTaskListener) {
		HttpTask httpTask=HttpTask.getHttpTask(WebApi.User.RECEIPT_ORDER_LIST_ADD, 1);
		httpTask.addFormParams(CommonParams.getParams());
		httpTask.addFormParams("accessToken",SharePrefUtil.getToken());
		httpTask.addFormParams("orderId",orderId);
		httpTask.addFormParams("amount",amount);
		httpTask.addFormParams("title",title);
		httpTask.addFormParams("content",content);
		httpTask.addFormParams("recipient",recipient);
		httpTask.addFormParams("recipientCellphone",recipientCellphone);
		httpTask.addFormParams("region",region);
		httpTask.addFormParams("recipientAddress",recipientAddress);
		httpTask.runTask(ReceiptOrderListBean.class,httpTaskListener);
	}

	/**
	 * 获取用户头像和昵称
	 * @param httpTaskListener
     */
	public static void getAvatarAndNickname(OnHttpTaskListener<AvatarAndNickname> httpTaskListener) {
		HttpTask httpTask=HttpTask.getHttpTask(WebApi.User.AVATAR_NICKNAME, 1);
		httpTask.addFormParams(CommonParams.getParams());
		httpTask.addFormParams("accessToken",SharePrefUtil.getToken());
		httpTask.runTask(AvatarAndNickname.class,httpTaskListener);
	}

	/**
	 * The path WebApi.User.FAVORITY_ADD lies under decoration/ rather than user/. Because
	 * ""+articleId is applied to a String, a null id becomes the text "null".
	 */
	public static void addFavorite(String articleId,OnHttpTaskListener<WebCollectionBean> httpTaskListener) {
		HttpTask httpTask=HttpTask.getHttpTask(WebApi.User.FAVORITY_ADD, 1);
		httpTask.addFormParams(CommonParams.getParams());
		httpTask.addFormParams("accessToken", SharePrefUtil.getToken());
		httpTask.addFormParams("articleId",""+articleId);
		httpTask.runTask(WebCollectionBean.class,httpTaskListener);
	}

	/**
	 * Uses WebApi.Home.LIKE; as in addFavorite, a null originalityId is sent as the text "null".
	 */
	public static void addLike(String originalityId,OnHttpTaskListener<WebLikeBean> httpTaskListener){
		HttpTask httpTask=HttpTask.getHttpTask(WebApi.Home.LIKE,1);
		httpTask.addFormParams(CommonParams.getParams());
		httpTask.addFormParams("accessToken",SharePrefUtil.getToken());
		httpTask.addFormParams("originalityId",""+originalityId);
		httpTask.runTask(WebLikeBean.class,httpTaskListener);
	}
}
