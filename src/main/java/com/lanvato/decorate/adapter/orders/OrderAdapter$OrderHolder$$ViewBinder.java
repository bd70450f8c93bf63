/*
 * Fills an OrderAdapter.OrderHolder with the seventeen views of one order row, looking each one up
 * by its resource id in the given source, and clears the same fields again in unbind.
 * ButterKnife.bind in the holder's constructor reaches bind. Each lookup pairs findRequiredView
 * with castView, so a missing view or one of the wrong class fails at once, with the field named
 * in the description string. bind must run before getView touches the holder, and unbind leaves
 * every field null.
 */
package com.lanvato.decorate.adapter.orders;

import android.view.View;

import butterknife.ButterKnife;

import com.lanvato.decorate.R;

/**
 * T is OrderHolder or a subclass, so the assignments below write its package-private fields
 * directly. Those fields therefore cannot be private while this binder assigns them.
 */
public class OrderAdapter$OrderHolder$$ViewBinder<T extends OrderAdapter.OrderHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row view the holder was built from, the Finder decides how that source is
   * searched, and target receives each found view in turn.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The quoted text names the field in the error ButterKnife throws when the id is absent from
    // the inflated layout. A layout that drops tv_order_item_time therefore fails here, not later
    // as a null pointer inside getView.
    view = finder.findRequiredView(source, R.id.tv_order_item_time, "field 'tvOrderItemTime'");
    // castView narrows the plain View to the field's declared type, taken from the assignment
    // target, which is TextView here. A layout view of another class fails at this step instead of
    // when getView calls setText.
    target.tvOrderItemTime = finder.castView(view, R.id.tv_order_item_time, "field 'tvOrderItemTime'");
    view = finder.findRequiredView(source, R.id.tv_order_item_state, "field 'orderItemState'");
    target.orderItemState = finder.castView(view, R.id.tv_order_item_state, "field 'orderItemState'");
    view = finder.findRequiredView(source, R.id.tv_order_planName, "field 'tvOrderPlanName'");
    target.tvOrderPlanName = finder.castView(view, R.id.tv_order_planName, "field 'tvOrderPlanName'");
    view = finder.findRequiredView(source, R.id.rv_order_village, "field 'rvOrderVillage'");
    target.rvOrderVillage = finder.castView(view, R.id.rv_order_village, "field 'rvOrderVillage'");
    view = finder.findRequiredView(source, R.id.tv_order_totalMoney, "field 'tvOrderTotalMoney'");
    target.tvOrderTotalMoney = finder.castView(view, R.id.tv_order_totalMoney, "field 'tvOrderTotalMoney'");
    view = finder.findRequiredView(source, R.id.iv_order_goin, "field 'iv_order_goin'");
    target.iv_order_goin = finder.castView(view, R.id.iv_order_goin, "field 'iv_order_goin'");
    view = finder.findRequiredView(source, R.id.tv_order_alreadPay, "field 'tvOrderAlreadPay'");
    target.tvOrderAlreadPay = finder.castView(view, R.id.tv_order_alreadPay, "field 'tvOrderAlreadPay'");
    view = finder.findRequiredView(source, R.id.btn_order_cancel, "field 'btnOrderCancel'");
    target.btnOrderCancel = finder.castView(view, R.id.btn_order_cancel, "field 'btnOrderCancel'");
    view = finder.findRequiredView(source, R.id.btn_order_goPay, "field 'btnOrderGoPay'");
    target.btnOrderGoPay = finder.castView(view, R.id.btn_order_goPay, "field 'btnOrderGoPay'");
    view = finder.findRequiredView(source, R.id.rl_order_goin, "field 'rl_order_goin'");
    target.rl_order_goin = finder.castView(view, R.id.rl_order_goin, "field 'rl_order_goin'");
    view = finder.findRequiredView(source, R.id.btn_order_price, "field 'btnOrderPrice'");
    target.btnOrderPrice = finder.castView(view, R.id.btn_order_price, "field 'btnOrderPrice'");
    view = finder.findRequiredView(source, R.id.ll_order_totalMoney, "field 'llOrderTotalMoney'");
    target.llOrderTotalMoney = finder.castView(view, R.id.ll_order_totalMoney, "field 'llOrderTotalMoney'");
    view = finder.findRequiredView(source, R.id.tv_order_alreadPay_back, "field 'tvOrderAlreadPayBack'");
    target.tvOrderAlreadPayBack = finder.castView(view, R.id.tv_order_alreadPay_back, "field 'tvOrderAlreadPayBack'");
    view = finder.findRequiredView(source, R.id.tv_order_alreadPay_pre, "field 'tvOrderAlreadPayPre'");
    target.tvOrderAlreadPayPre = finder.castView(view, R.id.tv_order_alreadPay_pre, "field 'tvOrderAlreadPayPre'");
    view = finder.findRequiredView(source, R.id.btn_order_delete, "field 'btnOrderDelete'");
    target.btnOrderDelete = finder.castView(view, R.id.btn_order_delete, "field 'btnOrderDelete'");
    view = finder.findRequiredView(source, R.id.btn_order_judge, "field 'btnOrderJudge'");
    target.btnOrderJudge = finder.castView(view, R.id.btn_order_judge, "field 'btnOrderJudge'");
    // The separator field is declared as a plain View, so no cast is needed and the found view is
    // stored as it is.
    view = finder.findRequiredView(source, R.id.v_order_separator, "field 'vOrderSeparator'");
    target.vOrderSeparator = view;
  }

  /**
   * Nulls every field that bind sets, in the same order, so the holder stops referencing the row's
   * views. A field added to bind must also be cleared here.
   */
  @Override public void unbind(T target) {
    target.tvOrderItemTime = null;
    target.orderItemState = null;
    target.tvOrderPlanName = null;
    target.rvOrderVillage = null;
    target.tvOrderTotalMoney = null;
    target.iv_order_goin = null;
    target.tvOrderAlreadPay = null;
    target.btnOrderCancel = null;
    target.btnOrderGoPay = null;
    target.rl_order_goin = null;
    target.btnOrderPrice = null;
    target.llOrderTotalMoney = null;
    target.tvOrderAlreadPayBack = null;
    target.tvOrderAlreadPayPre = null;
    target.btnOrderDelete = null;
    target.btnOrderJudge = null;
    target.vOrderSeparator = null;
  }
}
