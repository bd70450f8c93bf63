/*
 * Connects the nine view fields of the receipt history row holder to their views in a row, and
 * clears them again. bind is reached from ButterKnife.bind in the holder's constructor. For each
 * id it does a required lookup in source, which throws with the quoted field name if the id is
 * missing, then casts the view to the field's type. So the image must be an ImageView and
 * rl_order_goin a RelativeLayout. unbind sets the same nine fields to null.
 */
package com.lanvato.decorate.adapter.personnalCenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvato.decorate.R;

/**
 * T may be the holder or a subclass, since only fields declared on the holder are written.
 */
public class ReceiptHistoryAdapter$ViewHolder$$ViewBinder<T extends ReceiptHistoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Order number, time and money each come as a reminder label followed by its value view.
    view = finder.findRequiredView(source, R.id.tv_decorate_person_receipt_history_order_number_reminder, "field 'tvDecoratePersonReceiptHistoryOrderNumberReminder'");
    target.tvDecoratePersonReceiptHistoryOrderNumberReminder = finder.castView(view, R.id.tv_decorate_person_receipt_history_order_number_reminder, "field 'tvDecoratePersonReceiptHistoryOrderNumberReminder'");
    view = finder.findRequiredView(source, R.id.tv_decorate_person_receipt_history_order_number, "field 'tvDecoratePersonReceiptHistoryOrderNumber'");
    target.tvDecoratePersonReceiptHistoryOrderNumber = finder.castView(view, R.id.tv_decorate_person_receipt_history_order_number, "field 'tvDecoratePersonReceiptHistoryOrderNumber'");
    view = finder.findRequiredView(source, R.id.tv_decorate_person_receipt_history_order_timer_reminder, "field 'tvDecoratePersonReceiptHistoryOrderTimerReminder'");
    target.tvDecoratePersonReceiptHistoryOrderTimerReminder = finder.castView(view, R.id.tv_decorate_person_receipt_history_order_timer_reminder, "field 'tvDecoratePersonReceiptHistoryOrderTimerReminder'");
    view = finder.findRequiredView(source, R.id.tv_decorate_person_receipt_history_order_timer, "field 'tvDecoratePersonReceiptHistoryOrderTimer'");
    target.tvDecoratePersonReceiptHistoryOrderTimer = finder.castView(view, R.id.tv_decorate_person_receipt_history_order_timer, "field 'tvDecoratePersonReceiptHistoryOrderTimer'");
    view = finder.findRequiredView(source, R.id.tv_decorate_person_receipt_history_order_money_reminder, "field 'tvDecoratePersonReceiptHistoryOrderMoneyReminder'");
    target.tvDecoratePersonReceiptHistoryOrderMoneyReminder = finder.castView(view, R.id.tv_decorate_person_receipt_history_order_money_reminder, "field 'tvDecoratePersonReceiptHistoryOrderMoneyReminder'");
    view = finder.findRequiredView(source, R.id.tv_decorate_person_receipt_history_order_money, "field 'tvDecoratePersonReceiptHistoryOrderMoney'");
    target.tvDecoratePersonReceiptHistoryOrderMoney = finder.castView(view, R.id.tv_decorate_person_receipt_history_order_money, "field 'tvDecoratePersonReceiptHistoryOrderMoney'");
    // The image view here and the layout at rl_order_goin are the only fields not typed TextView;
    // a layout view of another type makes the cast fail when the holder is built.
    view = finder.findRequiredView(source, R.id.iv_order_goin, "field 'ivOrderGoin'");
    target.ivOrderGoin = finder.castView(view, R.id.iv_order_goin, "field 'ivOrderGoin'");
    view = finder.findRequiredView(source, R.id.tv_decorate_person_receipt_history_state, "field 'tvDecoratePersonReceiptHistoryState'");
    target.tvDecoratePersonReceiptHistoryState = finder.castView(view, R.id.tv_decorate_person_receipt_history_state, "field 'tvDecoratePersonReceiptHistoryState'");
    view = finder.findRequiredView(source, R.id.rl_order_goin, "field 'rlOrderGoin'");
    target.rlOrderGoin = finder.castView(view, R.id.rl_order_goin, "field 'rlOrderGoin'");
  }

  @Override
  public void unbind(T target) {
    target.tvDecoratePersonReceiptHistoryOrderNumberReminder = null;
    target.tvDecoratePersonReceiptHistoryOrderNumber = null;
    target.tvDecoratePersonReceiptHistoryOrderTimerReminder = null;
    target.tvDecoratePersonReceiptHistoryOrderTimer = null;
    target.tvDecoratePersonReceiptHistoryOrderMoneyReminder = null;
    target.tvDecoratePersonReceiptHistoryOrderMoney = null;
    target.ivOrderGoin = null;
    target.tvDecoratePersonReceiptHistoryState = null;
    target.rlOrderGoin = null;
  }
}
