/*
 * Connects OrderDetailActivity's fields to the views of its layout and wires two click handlers.
 * bind looks up each view by resource ID in the given source, stores it in the matching field of
 * the target, and gives the back image and the decoration-file text a debounced listener that
 * calls back into the activity. unbind clears the same nine fields. bind needs the layout already
 * in place, because every lookup is required.
 */
package com.lanvato.decorate.activity.orders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvato.decorate.R;

public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that names the quoted field when the ID is missing from
    // the source. A layout without any one of these views therefore stops binding at that view.
    view = finder.findRequiredView(source, R.id.lv_order_detail_myorder, "field 'lvOrderDetailMyorder'");
    // castView converts the found view to the field's declared type, here ListView.
    target.lvOrderDetailMyorder = finder.castView(view, R.id.lv_order_detail_myorder, "field 'lvOrderDetailMyorder'");
    view = finder.findRequiredView(source, R.id.im_order_detail_back, "field 'imOrderDetailBack' and method 'goBack'");
    target.imOrderDetailBack = finder.castView(view, R.id.im_order_detail_back, "field 'imOrderDetailBack'");
    // The view that was just cast is reused as the click target. The debounced listener turns
    // rapid repeated taps into a single call and passes the tapped view on to goBack.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.goBack(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_order_detail_number, "field 'tvOrderDetailNumber'");
    target.tvOrderDetailNumber = finder.castView(view, R.id.tv_order_detail_number, "field 'tvOrderDetailNumber'");
    view = finder.findRequiredView(source, R.id.tv_order_detail_total_money, "field 'tvOrderDetailTotalMoney'");
    target.tvOrderDetailTotalMoney = finder.castView(view, R.id.tv_order_detail_total_money, "field 'tvOrderDetailTotalMoney'");
    view = finder.findRequiredView(source, R.id.tv_order_detail_title_wait_to_pay, "field 'tvOrderDetailTitleBottomLeft'");
    target.tvOrderDetailTitleBottomLeft = finder.castView(view, R.id.tv_order_detail_title_wait_to_pay, "field 'tvOrderDetailTitleBottomLeft'");
    view = finder.findRequiredView(source, R.id.tv_order_detail_already_pay, "field 'tvOrderDetailAlreadyPay'");
    target.tvOrderDetailAlreadyPay = finder.castView(view, R.id.tv_order_detail_already_pay, "field 'tvOrderDetailAlreadyPay'");
    view = finder.findRequiredView(source, R.id.tv_order_detail_time_remainder, "field 'tvOrderDetailTimeRemainder'");
    target.tvOrderDetailTimeRemainder = finder.castView(view, R.id.tv_order_detail_time_remainder, "field 'tvOrderDetailTimeRemainder'");
    view = finder.findRequiredView(source, R.id.ll_order_detail_title_bottom, "field 'llOrderDetailWaitToPay'");
    target.llOrderDetailWaitToPay = finder.castView(view, R.id.ll_order_detail_title_bottom, "field 'llOrderDetailWaitToPay'");
    view = finder.findRequiredView(source, R.id.tv_order_detail_decrate_file, "field 'tvOrderDetailDecrateFile' and method 'onClick'");
    target.tvOrderDetailDecrateFile = finder.castView(view, R.id.tv_order_detail_decrate_file, "field 'tvOrderDetailDecrateFile'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // onClick takes no argument, so the tapped view is dropped here.
          target.onClick();
        }
      });
  }

  /**
   * Nulls every bound field so the activity no longer holds the views. The listeners set in bind
   * stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.lvOrderDetailMyorder = null;
    target.imOrderDetailBack = null;
    target.tvOrderDetailNumber = null;
    target.tvOrderDetailTotalMoney = null;
    target.tvOrderDetailTitleBottomLeft = null;
    target.tvOrderDetailAlreadyPay = null;
    target.tvOrderDetailTimeRemainder = null;
    target.llOrderDetailWaitToPay = null;
    target.tvOrderDetailDecrateFile = null;
  }
}
