/*
 * Sends the reservation, sample-home, schedule and service-info requests. Each static method gets
 * an HttpTask for one server path, adds the shared fields from CommonParams, its own arguments and
 * the access token read from SharePrefUtil. It then runs the task with the bean class its listener
 * is typed for. No state is kept between calls. The token is read fresh each time, so a call sends
 * whatever token is stored at that moment, even an empty one.
 */
package com.lanvato.decorate.net.api;

import com.lanvato.decorate.bean.reservation.AddressBean;
import com.lanvato.decorate.bean.reservation.GoodsSetBean;
import com.lanvato.decorate.bean.reservation.ReserveScheduleBean;
import com.lanvato.decorate.bean.reservation.ReserveSuccessBean;
import com.lanvato.decorate.bean.reservation.RoomImageBean;
import com.lanvato.decorate.bean.reservation.SampleBean;
import com.lanvato.decorate.bean.reservation.ServiceInfoBean;
import com.lanvato.decorate.bean.reservation.SubmitBookBean;
import com.lanvato.decorate.net.framework.HttpTask;
import com.lanvato.decorate.net.framework.OnHttpTaskListener;
import com.lanvato.decorate.utils.LogUtil;
import com.lanvato.decorate.utils.SharePrefUtil;

/**
 * 描述： 品牌
 */
public class ProduceApi {


    public static void getSample(String id, OnHttpTaskListener<SampleBean> listener) {
        HttpTask task = HttpTask.getHttpTask("goodssets/sample", 1);
        task.addFormParams(CommonParams.getParams());
        task.addFormParams("sampleId", id);
        task.addFormParams("accessToken", SharePrefUtil.getToken());
        task.runTask(SampleBean.class, listener);
    }


    /**
     * Copies the reservation form field by field. Numeric getters are turned into strings by
     * concatenation, while address, community and type are added exactly as the bean returns them.
     */
    public static void addReserve(SubmitBookBean bean, OnHttpTaskListener<ReserveSuccessBean> listener) {
        HttpTask task = HttpTask.getHttpTask("goodssets/reserve", 1);
        task.addFormParams(CommonParams.getParams());
        task.addFormParams("address", bean.getAddress());
        task.addFormParams("community", bean.getCommunity());
        task.addFormParams("type", bean.getType());
        task.addFormParams("area", bean.getArea() + "");
        task.addFormParams("latitude", bean.getLatitude() + "");
        // The key is spelled longtitude, matching the bean's getter, and that spelling is what
        // goes over the wire; renaming it changes the request.
        task.addFormParams("longtitude", bean.getLongtitude() + "");
        task.addFormParams("reservationTime", bean.getReservationTime()+"");
        task.addFormParams("houseId", bean.getHouseId() + "");
        // Logs the bean's toString at error level before the token is added; the logged text is
        // the bean only, not the form.
        LogUtil.e("addReserve--->"+bean.toString());
        task.addFormParams("accessToken", SharePrefUtil.getToken());
        task.runTask(ReserveSuccessBean.class, listener);
    }


    /**
     * Sends only the common fields and the token; the listener gets the stored house address data.
     */
    public static void getHouse(OnHttpTaskListener<AddressBean> listener) {
        HttpTask task = HttpTask.getHttpTask("goodssets/get_house", 1);
        task.addFormParams(CommonParams.getParams());
        task.addFormParams("accessToken", SharePrefUtil.getToken());
        task.runTask(AddressBean.class, listener);
    }

    public static void getSchedule(OnHttpTaskListener<ReserveScheduleBean> listener) {
    	HttpTask task = HttpTask.getHttpTask("order/show/remain/scheduling/quantity", 1);
        task.addFormParams(CommonParams.getParams());
        task.addFormParams("accessToken", SharePrefUtil.getToken());
        // jsonType "1" is added here again, on top of the same value already supplied by
        // CommonParams.
        task.addFormParams("jsonType", "1");
        task.runTask(ReserveScheduleBean.class, listener);
    }
    //预览商品详情
    public static void showGoodsDetail(String goodsSetsId, OnHttpTaskListener<GoodsSetBean> listener) {
        HttpTask task = HttpTask.getHttpTask("order/preshow", 1);
        task.addFormParams(CommonParams.getParams());
        task.addFormParams("goodsSetsId", goodsSetsId);
        task.addFormParams("accessToken", SharePrefUtil.getToken());
        task.runTask(GoodsSetBean.class, listener);

    }
    
    //查询服务信息
    public static void getServiceInfo(String instanceId, OnHttpTaskListener<ServiceInfoBean> listener) {
    	HttpTask task = HttpTask.getHttpTask("order/service/info", 1);
        task.addFormParams(CommonParams.getParams());
        task.addFormParams("instanceId", instanceId);
        task.addFormParams("accessToken", SharePrefUtil.getToken());
        task.runTask(ServiceInfoBean.class, listener);
    }
    
  //查询样板间配图集
    public static void getGoodsImg(String goodsId, OnHttpTaskListener<RoomImageBean> listener) {
        HttpTask task = HttpTask.getHttpTask("goodssets/sample/image", 1);
        task.addFormParams(CommonParams.getParams());
        // goodsId is sent under the sampleId key, the same key that getSample uses for its id
        // argument.
        task.addFormParams("sampleId",goodsId);
        task.addFormParams("accessToken", SharePrefUtil.getToken());
        task.runTask(RoomImageBean.class, listener);

    }
}
