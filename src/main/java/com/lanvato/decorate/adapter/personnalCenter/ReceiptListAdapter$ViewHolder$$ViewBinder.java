/*
 * Connects each @Bind view field of ReceiptListAdapter.ViewHolder to its widget inside one
 * inflated receipt row, and clears those fields again. ButterKnife.bind(this, view) in the
 * holder's constructor reaches bind, with the row view as source. unbind is the reverse step and
 * sets the same eight fields back to null.
 */
package com.lanvato.decorate.adapter.personnalCenter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvato.decorate.R;

/**
 * T is bounded by ReceiptListAdapter.ViewHolder so the binder can write that holder's
 * package-private fields directly.
 */
public class ReceiptListAdapter$ViewHolder$$ViewBinder<T extends ReceiptListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps. findRequiredView looks up the id in source and fails with the
   * quoted field description if the row layout lacks it. castView then casts the view to the
   * field's type: TextView for seven fields and CheckBox for the last.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_decorate_receipt_list_order_money_reminder, "field 'tvDecorateReceiptListOrderMoneyReminder'");
    target.tvDecorateReceiptListOrderMoneyReminder = finder.castView(view, R.id.tv_decorate_receipt_list_order_money_reminder, "field 'tvDecorateReceiptListOrderMoneyReminder'");
    view = finder.findRequiredView(source, R.id.tv_decorate_receipt_list_order_money, "field 'tvDecorateReceiptListOrderMoney'");
    target.tvDecorateReceiptListOrderMoney = finder.castView(view, R.id.tv_decorate_receipt_list_order_money, "field 'tvDecorateReceiptListOrderMoney'");
    view = finder.findRequiredView(source, R.id.tv_decorate_receipt_list_can_receipt_reminder, "field 'tvDecorateReceiptListCanReceiptReminder'");
    target.tvDecorateReceiptListCanReceiptReminder = finder.castView(view, R.id.tv_decorate_receipt_list_can_receipt_reminder, "field 'tvDecorateReceiptListCanReceiptReminder'");
    view = finder.findRequiredView(source, R.id.tv_decorate_receipt_list_can_receipt, "field 'tvDecorateReceiptListCanReceipt'");
    target.tvDecorateReceiptListCanReceipt = finder.castView(view, R.id.tv_decorate_receipt_list_can_receipt, "field 'tvDecorateReceiptListCanReceipt'");
    view = finder.findRequiredView(source, R.id.tv_decorate_receipt_list_time, "field 'tvDecorateReceiptListTime'");
    target.tvDecorateReceiptListTime = finder.castView(view, R.id.tv_decorate_receipt_list_time, "field 'tvDecorateReceiptListTime'");
    view = finder.findRequiredView(source, R.id.tv_decorate_receipt_list_goods, "field 'tvDecorateReceiptListGoods'");
    target.tvDecorateReceiptListGoods = finder.castView(view, R.id.tv_decorate_receipt_list_goods, "field 'tvDecorateReceiptListGoods'");
    view = finder.findRequiredView(source, R.id.tv_decorate_receipt_list_brand, "field 'tvDecorateReceiptListBrand'");
    target.tvDecorateReceiptListBrand = finder.castView(view, R.id.tv_decorate_receipt_list_brand, "field 'tvDecorateReceiptListBrand'");
    // This is the box that ReceiptListAdapter re-ticks from checkedPosition and gives a fresh
    // listener each time it binds a row.
    view = finder.findRequiredView(source, R.id.cb_decorate_receipt_list_is_checked, "field 'cbDecorateReceiptListIsChecked'");
    target.cbDecorateReceiptListIsChecked = finder.castView(view, R.id.cb_decorate_receipt_list_is_checked, "field 'cbDecorateReceiptListIsChecked'");
  }

  /**
   * Nulls every field that bind set, in the same order, so the holder stops referring to the row's
   * widgets; it takes no source and looks nothing up.
   */
  @Override public void unbind(T target) {
    target.tvDecorateReceiptListOrderMoneyReminder = null;
    target.tvDecorateReceiptListOrderMoney = null;
    target.tvDecorateReceiptListCanReceiptReminder = null;
    target.tvDecorateReceiptListCanReceipt = null;
    target.tvDecorateReceiptListTime = null;
    target.tvDecorateReceiptListGoods = null;
    target.tvDecorateReceiptListBrand = null;
    target.cbDecorateReceiptListIsChecked = null;
  }
}
