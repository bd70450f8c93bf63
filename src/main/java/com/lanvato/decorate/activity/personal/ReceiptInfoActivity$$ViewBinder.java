/*
 * Connects the invoice screen's layout to the fields of ReceiptInfoActivity and wires its three
 * tappable views to the activity's single onClick method. bind looks up each view by resource id
 * in source, casts it to the field's declared type and stores it on the target. unbind later sets
 * every one of those fields back to null. The layout holding these ids must be in place before
 * bind runs, and the fields hold views only between bind and unbind.
 */
package com.lanvato.decorate.activity.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvato.decorate.R;
import com.lanvato.decorate.ui.WindowView;

/**
 * Typed on T extending ReceiptInfoActivity so the activity's package-visible view fields and its
 * onClick can be assigned and called directly, without reflection.
 */
public class ReceiptInfoActivity$$ViewBinder<T extends ReceiptInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder hides where views are searched and source is the object searched, here the activity
   * passed to ButterKnife.bind(this). target is final because the anonymous listeners below
   * capture it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each looked-up view in turn and is overwritten by the next lookup, so each
    // listener has to be attached before that next lookup.
    View view;
    // findRequiredView throws if the id is absent from source, and the quoted text names the field
    // in that error. A layout without titleView therefore stops binding here instead of leaving a
    // null field behind.
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    // castView checks the found view against the field's declared type and throws on a mismatch
    // rather than assigning, so a layout that puts a different widget under this id fails at bind
    // time.
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.tv_decorate_receipt_limit, "field 'tvDecorateReceiptLimit'");
    target.tvDecorateReceiptLimit = finder.castView(view, R.id.tv_decorate_receipt_limit, "field 'tvDecorateReceiptLimit'");
    view = finder.findRequiredView(source, R.id.tv_decorate_receipt_limit_money, "field 'tvDecorateReceiptLimitMoney'");
    target.tvDecorateReceiptLimitMoney = finder.castView(view, R.id.tv_decorate_receipt_limit_money, "field 'tvDecorateReceiptLimitMoney'");
    view = finder.findRequiredView(source, R.id.tv_decorate_receipt_money_reminder, "field 'tvDecorateReceiptMoneyReminder'");
    target.tvDecorateReceiptMoneyReminder = finder.castView(view, R.id.tv_decorate_receipt_money_reminder, "field 'tvDecorateReceiptMoneyReminder'");
    view = finder.findRequiredView(source, R.id.tv_decorate_info_money_amount, "field 'tvDecorateInfoMoneyAmount'");
    target.tvDecorateInfoMoneyAmount = finder.castView(view, R.id.tv_decorate_info_money_amount, "field 'tvDecorateInfoMoneyAmount'");
    view = finder.findRequiredView(source, R.id.tv_decorate_receipt_head_reminder, "field 'tvDecorateReceiptHeadReminder'");
    target.tvDecorateReceiptHeadReminder = finder.castView(view, R.id.tv_decorate_receipt_head_reminder, "field 'tvDecorateReceiptHeadReminder'");
    view = finder.findRequiredView(source, R.id.tv_decorate_receipt_head, "field 'tvDecorateReceiptHead'");
    target.tvDecorateReceiptHead = finder.castView(view, R.id.tv_decorate_receipt_head, "field 'tvDecorateReceiptHead'");
    view = finder.findRequiredView(source, R.id.tv_personal_receipt_info_content_reminder, "field 'tvPersonalReceiptInfoContentReminder'");
    target.tvPersonalReceiptInfoContentReminder = finder.castView(view, R.id.tv_personal_receipt_info_content_reminder, "field 'tvPersonalReceiptInfoContentReminder'");
    view = finder.findRequiredView(source, R.id.tv_personal_receipt_info_content, "field 'tvPersonalReceiptInfoContent'");
    target.tvPersonalReceiptInfoContent = finder.castView(view, R.id.tv_personal_receipt_info_content, "field 'tvPersonalReceiptInfoContent'");
    view = finder.findRequiredView(source, R.id.tv_personal_receipt_receiver_person_phone_reminder, "field 'tvPersonalReceiptReceiverPersonPhoneReminder'");
    target.tvPersonalReceiptReceiverPersonPhoneReminder = finder.castView(view, R.id.tv_personal_receipt_receiver_person_phone_reminder, "field 'tvPersonalReceiptReceiverPersonPhoneReminder'");
    view = finder.findRequiredView(source, R.id.tv_personal_receipt_receiver_person, "field 'tvPersonalReceiptReceiverPerson'");
    target.tvPersonalReceiptReceiverPerson = finder.castView(view, R.id.tv_personal_receipt_receiver_person, "field 'tvPersonalReceiptReceiverPerson'");
    view = finder.findRequiredView(source, R.id.tv_personal_receipt_connection_person_phone_reminder, "field 'tvPersonalReceiptConnectionPersonPhoneReminder'");
    target.tvPersonalReceiptConnectionPersonPhoneReminder = finder.castView(view, R.id.tv_personal_receipt_connection_person_phone_reminder, "field 'tvPersonalReceiptConnectionPersonPhoneReminder'");
    view = finder.findRequiredView(source, R.id.tv_personal_receipt_connection_person_phone, "field 'tvPersonalReceiptConnectionPersonPhone'");
    target.tvPersonalReceiptConnectionPersonPhone = finder.castView(view, R.id.tv_personal_receipt_connection_person_phone, "field 'tvPersonalReceiptConnectionPersonPhone'");
    view = finder.findRequiredView(source, R.id.tv_personal_receipt_connection_person_adddress_reminder, "field 'tvPersonalReceiptConnectionPersonAdddressReminder'");
    target.tvPersonalReceiptConnectionPersonAdddressReminder = finder.castView(view, R.id.tv_personal_receipt_connection_person_adddress_reminder, "field 'tvPersonalReceiptConnectionPersonAdddressReminder'");
    // The description names both the field and onClick because this view is stored and also made
    // clickable. The text only feeds the error message if the lookup fails.
    view = finder.findRequiredView(source, R.id.tv_personal_receipt_connection_person_adddress, "field 'tvPersonalReceiptConnectionPersonAdddress' and method 'onClick'");
    target.tvPersonalReceiptConnectionPersonAdddress = finder.castView(view, R.id.tv_personal_receipt_connection_person_adddress, "field 'tvPersonalReceiptConnectionPersonAdddress'");
    // DebouncingOnClickListener ignores clicks that arrive before the main thread runs its pending
    // re-enable step. Taps landing together on any of the three clickable views therefore reach
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same target.onClick, which tells the three views apart by
        // view.getId().
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_personal_receipt_connection_person_detail_adddress_reminder, "field 'tvPersonalReceiptConnectionPersonDetailAdddressReminder'");
    target.tvPersonalReceiptConnectionPersonDetailAdddressReminder = finder.castView(view, R.id.tv_personal_receipt_connection_person_detail_adddress_reminder, "field 'tvPersonalReceiptConnectionPersonDetailAdddressReminder'");
    view = finder.findRequiredView(source, R.id.tv_personal_receipt_connection_person_detail_adddress, "field 'tvPersonalReceiptConnectionPersonDetailAdddress'");
    target.tvPersonalReceiptConnectionPersonDetailAdddress = finder.castView(view, R.id.tv_personal_receipt_connection_person_detail_adddress, "field 'tvPersonalReceiptConnectionPersonDetailAdddress'");
    // Second clickable view. It is stored in a TextView field, so castView requires the layout's
    // widget under this id to be a TextView.
    view = finder.findRequiredView(source, R.id.ll_receipt_info_instrument, "field 'llReceiptInfoInstrument' and method 'onClick'");
    target.llReceiptInfoInstrument = finder.castView(view, R.id.ll_receipt_info_instrument, "field 'llReceiptInfoInstrument'");
    // Same forwarding as above; onClick opens the explanation page for this id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_receipt_list_bottom_money_reminder, "field 'tvReceiptListBottomMoneyReminder'");
    target.tvReceiptListBottomMoneyReminder = finder.castView(view, R.id.tv_receipt_list_bottom_money_reminder, "field 'tvReceiptListBottomMoneyReminder'");
    view = finder.findRequiredView(source, R.id.tv_receipt_info_bottom_money, "field 'tvReceiptInfoBottomMoney'");
    target.tvReceiptInfoBottomMoney = finder.castView(view, R.id.tv_receipt_info_bottom_money, "field 'tvReceiptInfoBottomMoney'");
    view = finder.findRequiredView(source, R.id.ll_receipt_info_bottom_money_reminder, "field 'llReceiptInfoBottomMoneyReminder'");
    target.llReceiptInfoBottomMoneyReminder = finder.castView(view, R.id.ll_receipt_info_bottom_money_reminder, "field 'llReceiptInfoBottomMoneyReminder'");
    // The submit view. Here debouncing keeps near-simultaneous taps from reaching onClick twice,
    // and onClick reads the form and may send a request.
    view = finder.findRequiredView(source, R.id.ll_receipt_info_bottom_money_confirm, "field 'llReceiptInfoBottomMoneyConfirm' and method 'onClick'");
    target.llReceiptInfoBottomMoneyConfirm = finder.castView(view, R.id.ll_receipt_info_bottom_money_confirm, "field 'llReceiptInfoBottomMoneyConfirm'");
    // Forwards submit taps to onClick, which runs getTableInfo, isEmpty and the network call in
    // that order.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the activity's references to its views. The three click listeners set in bind stay
   * on their views and still refer to target.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.tvDecorateReceiptLimit = null;
    target.tvDecorateReceiptLimitMoney = null;
    target.tvDecorateReceiptMoneyReminder = null;
    target.tvDecorateInfoMoneyAmount = null;
    target.tvDecorateReceiptHeadReminder = null;
    target.tvDecorateReceiptHead = null;
    target.tvPersonalReceiptInfoContentReminder = null;
    target.tvPersonalReceiptInfoContent = null;
    target.tvPersonalReceiptReceiverPersonPhoneReminder = null;
    target.tvPersonalReceiptReceiverPerson = null;
    target.tvPersonalReceiptConnectionPersonPhoneReminder = null;
    target.tvPersonalReceiptConnectionPersonPhone = null;
    target.tvPersonalReceiptConnectionPersonAdddressReminder = null;
    target.tvPersonalReceiptConnectionPersonAdddress = null;
    target.tvPersonalReceiptConnectionPersonDetailAdddressReminder = null;
    target.tvPersonalReceiptConnectionPersonDetailAdddress = null;
    target.llReceiptInfoInstrument = null;
    target.tvReceiptListBottomMoneyReminder = null;
    target.tvReceiptInfoBottomMoney = null;
    target.llReceiptInfoBottomMoneyReminder = null;
    // After this point any code in the activity that touches these fields would see null, so
    // unbind has to come after the last such use.
    target.llReceiptInfoBottomMoneyConfirm = null;
  }
}
