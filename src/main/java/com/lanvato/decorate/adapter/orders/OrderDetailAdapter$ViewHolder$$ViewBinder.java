/*
 * Copies each child view of an order-detail list item into the matching field of
 * OrderDetailAdapter.ViewHolder, and later sets those fields back to null. ButterKnife.bind,
 * called from the ViewHolder constructor, reaches bind with the holder as target and the item view
 * as source. Each of the eighteen fields is then found by its R.id, cast to the field's type and
 * assigned. unbind is the reverse step and leaves the holder with no view references.
 */
package com.lanvato.decorate.adapter.orders;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lanvato.decorate.R;

/**
 * The type parameter lets one binder fill any subtype of OrderDetailAdapter.ViewHolder, since it
 * only touches fields declared on that class.
 */
public class OrderDetailAdapter$ViewHolder$$ViewBinder<T extends OrderDetailAdapter.ViewHolder> implements ViewBinder<T> {

  /**
   * Works through the ids in a fixed order. findRequiredView fails with an error that names the
   * quoted field description when an id is absent from source, so a layout missing one of these
   * ids stops binding at that field and every later field stays unset.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // One local view is reused for every lookup; each value only matters until castView hands it
    // to its field.
    view = finder.findRequiredView(source, R.id.tv_order_detail_sort, "field 'tvOrderDetailSort'");
    // castView converts the found View to the field's declared type, TextView or LinearLayout
    // here, and reports the same field description if the view has another class.
    target.tvOrderDetailSort = finder.castView(view, R.id.tv_order_detail_sort, "field 'tvOrderDetailSort'");
    view = finder.findRequiredView(source, R.id.tv_order_details, "field 'tvOrderDetails'");
    target.tvOrderDetails = finder.castView(view, R.id.tv_order_details, "field 'tvOrderDetails'");
    view = finder.findRequiredView(source, R.id.tv_order_detail_time, "field 'tvOrderDetailTime'");
    target.tvOrderDetailTime = finder.castView(view, R.id.tv_order_detail_time, "field 'tvOrderDetailTime'");
    view = finder.findRequiredView(source, R.id.tv_order_detail_pay_method, "field 'tvOrderDetailPayMethod'");
    target.tvOrderDetailPayMethod = finder.castView(view, R.id.tv_order_detail_pay_method, "field 'tvOrderDetailPayMethod'");
    view = finder.findRequiredView(source, R.id.tv_order_detail_state, "field 'tvOrderDetailState'");
    target.tvOrderDetailState = finder.castView(view, R.id.tv_order_detail_state, "field 'tvOrderDetailState'");
    view = finder.findRequiredView(source, R.id.tv_order_detail_need_pay, "field 'tvOrderDetailNeedPay'");
    target.tvOrderDetailNeedPay = finder.castView(view, R.id.tv_order_detail_need_pay, "field 'tvOrderDetailNeedPay'");
    view = finder.findRequiredView(source, R.id.ll_order_detail_need_pay, "field 'llOrderDetailNeedPay'");
    target.llOrderDetailNeedPay = finder.castView(view, R.id.ll_order_detail_need_pay, "field 'llOrderDetailNeedPay'");
    view = finder.findRequiredView(source, R.id.ll_order_detail_deduct, "field 'llOrderDetailDeduct'");
    target.llOrderDetailDeduct = finder.castView(view, R.id.ll_order_detail_deduct, "field 'llOrderDetailDeduct'");
    view = finder.findRequiredView(source, R.id.tv_order_detail_order_money, "field 'tvOrderDetailOrderMoney'");
    target.tvOrderDetailOrderMoney = finder.castView(view, R.id.tv_order_detail_order_money, "field 'tvOrderDetailOrderMoney'");
    view = finder.findRequiredView(source, R.id.ll_order_detail_order_money, "field 'llOrderDetailOrderMoney'");
    target.llOrderDetailOrderMoney = finder.castView(view, R.id.ll_order_detail_order_money, "field 'llOrderDetailOrderMoney'");
    view = finder.findRequiredView(source, R.id.tv_order_detail_coupon, "field 'tvOrderDetailCoupon'");
    target.tvOrderDetailCoupon = finder.castView(view, R.id.tv_order_detail_coupon, "field 'tvOrderDetailCoupon'");
    view = finder.findRequiredView(source, R.id.ll_order_detail_coupon, "field 'llOrderDetailCoupon'");
    target.llOrderDetailCoupon = finder.castView(view, R.id.ll_order_detail_coupon, "field 'llOrderDetailCoupon'");
    // The btn fields are declared as TextView in the holder, so this id must belong to a TextView
    // or a subclass of it in the layout.
    view = finder.findRequiredView(source, R.id.btn_order_detail_cancle, "field 'btnOrderDetailCancle'");
    target.btnOrderDetailCancle = finder.castView(view, R.id.btn_order_detail_cancle, "field 'btnOrderDetailCancle'");
    view = finder.findRequiredView(source, R.id.btn_order_detail_gopay, "field 'btnOrderDetailGopay'");
    target.btnOrderDetailGopay = finder.castView(view, R.id.btn_order_detail_gopay, "field 'btnOrderDetailGopay'");
    view = finder.findRequiredView(source, R.id.btn_order_detail_price, "field 'btnOrderDetailPrice'");
    target.btnOrderDetailPrice = finder.castView(view, R.id.btn_order_detail_price, "field 'btnOrderDetailPrice'");
    view = finder.findRequiredView(source, R.id.tv_order_detail_aready_pay, "field 'tvOrderDetailAreadyPay'");
    target.tvOrderDetailAreadyPay = finder.castView(view, R.id.tv_order_detail_aready_pay, "field 'tvOrderDetailAreadyPay'");
    view = finder.findRequiredView(source, R.id.tv_order_detail_deduct, "field 'tvOrderDetailDeduct'");
    target.tvOrderDetailDeduct = finder.castView(view, R.id.tv_order_detail_deduct, "field 'tvOrderDetailDeduct'");
    view = finder.findRequiredView(source, R.id.btn_order_detail_delete, "field 'btnOrderDetailDelete'");
    target.btnOrderDetailDelete = finder.castView(view, R.id.btn_order_detail_delete, "field 'btnOrderDetailDelete'");
  }

  /**
   * Nulls the same eighteen fields that bind filled, so the holder no longer refers to the item's
   * views; nothing may read them again until bind runs once more.
   */
  @Override public void unbind(T target) {
    target.tvOrderDetailSort = null;
    target.tvOrderDetails = null;
    target.tvOrderDetailTime = null;
    target.tvOrderDetailPayMethod = null;
    target.tvOrderDetailState = null;
    target.tvOrderDetailNeedPay = null;
    target.llOrderDetailNeedPay = null;
    target.llOrderDetailDeduct = null;
    target.tvOrderDetailOrderMoney = null;
    target.llOrderDetailOrderMoney = null;
    target.tvOrderDetailCoupon = null;
    target.llOrderDetailCoupon = null;
    target.btnOrderDetailCancle = null;
    target.btnOrderDetailGopay = null;
    target.btnOrderDetailPrice = null;
    target.tvOrderDetailAreadyPay = null;
    target.tvOrderDetailDeduct = null;
    target.btnOrderDetailDelete = null;
  }
}
