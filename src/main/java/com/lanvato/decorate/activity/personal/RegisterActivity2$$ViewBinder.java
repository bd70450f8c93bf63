/*
 * Connects RegisterActivity2's views to its fields and click handlers. bind looks up each view by
 * resource id in source, casts it to the field's declared type and stores it on target. For four
 * of these views it also installs a listener that forwards taps to target's goBack, getSMSAgain,
 * confirmButton or closePage. unbind clears the same sixteen fields, so the activity stops holding
 * its views, but the click listeners stay on the views themselves. bind must run before any of
 * these fields or handlers are used.
 */
package com.lanvato.decorate.activity.personal;

import android.view.View;

import butterknife.ButterKnife;

import com.lanvato.decorate.R;

public class RegisterActivity2$$ViewBinder<T extends com.lanvato.decorate.activity.personal.RegisterActivity2> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * Every lookup uses findRequiredView, so a layout lacking any of these ids fails here with the
     * quoted description instead of leaving a null field. The single local view is reused for each
     * lookup in turn.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_register2_number, "field 'tvRegister2Number'");
        target.tvRegister2Number = finder.castView(view, R.id.tv_register2_number, "field 'tvRegister2Number'");
        // The description names both the field and the method because this one view serves both.
        // The listener below is attached to this same view object before view is reassigned for
        // the next id.
        view = finder.findRequiredView(source, R.id.img_register2_back, "field 'imgRegister2Back' and method 'goBack'");
        target.imgRegister2Back = finder.castView(view, R.id.img_register2_back, "field 'imgRegister2Back'");
        // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before its posted
        // re-enable runs, so a fast double tap reaches goBack once.
        view.setOnClickListener(
          new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
              android.view.View p0
            ) {
              target.goBack(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.v_register2_number, "field 'vRegister2Number'");
        // The field is typed View, so no cast is needed and the found view is stored as is.
        target.vRegister2Number = view;
        view = finder.findRequiredView(source, R.id.tv_register2_already_send, "field 'tvRegister2AlreadySend'");
        target.tvRegister2AlreadySend = finder.castView(view, R.id.tv_register2_already_send, "field 'tvRegister2AlreadySend'");
        view = finder.findRequiredView(source, R.id.tv_register2_number_send, "field 'tvRegister2NumberSend'");
        target.tvRegister2NumberSend = finder.castView(view, R.id.tv_register2_number_send, "field 'tvRegister2NumberSend'");
        view = finder.findRequiredView(source, R.id.tv_register2_reminder, "field 'tvRegister2Reminder'");
        target.tvRegister2Reminder = finder.castView(view, R.id.tv_register2_reminder, "field 'tvRegister2Reminder'");
        view = finder.findRequiredView(source, R.id.et_register2_number, "field 'etRegister2Number'");
        target.etRegister2Number = finder.castView(view, R.id.et_register2_number, "field 'etRegister2Number'");
        view = finder.findRequiredView(source, R.id.v_register2_separator, "field 'vRegister2Separator'");
        target.vRegister2Separator = view;
        view = finder.findRequiredView(source, R.id.tv_register2_repeate, "field 'tvRegister2Repeate'");
        target.tvRegister2Repeate = finder.castView(view, R.id.tv_register2_repeate, "field 'tvRegister2Repeate'");
        // The activity declares btnRegister2Repeate2 as a TextView, so castView targets that type.
        // Its taps go to getSMSAgain, which asks the server for a new SMS code.
        view = finder.findRequiredView(source, R.id.btn_register2_repeate2, "field 'btnRegister2Repeate2' and method 'getSMSAgain'");
        target.btnRegister2Repeate2 = finder.castView(view, R.id.btn_register2_repeate2, "field 'btnRegister2Repeate2'");
        view.setOnClickListener(
          new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
              android.view.View p0
            ) {
              target.getSMSAgain(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.rl_register2_number, "field 'rlRegister2Number'");
        target.rlRegister2Number = finder.castView(view, R.id.rl_register2_number, "field 'rlRegister2Number'");
        // rlRegister2Confirm is a Button whose clicks reach confirmButton. The activity keeps it
        // disabled, so it sends no clicks, while the code field holds only blanks.
        view = finder.findRequiredView(source, R.id.rl_register2_confirm, "field 'rlRegister2Confirm' and method 'confirmButton'");
        target.rlRegister2Confirm = finder.castView(view, R.id.rl_register2_confirm, "field 'rlRegister2Confirm'");
        view.setOnClickListener(
          new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
              android.view.View p0
            ) {
              target.confirmButton(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.tv_register2_fail, "field 'tvRegister2Fail'");
        target.tvRegister2Fail = finder.castView(view, R.id.tv_register2_fail, "field 'tvRegister2Fail'");
        view = finder.findRequiredView(source, R.id.ll_register2_call, "field 'llRegister2Call'");
        target.llRegister2Call = finder.castView(view, R.id.ll_register2_call, "field 'llRegister2Call'");
        view = finder.findRequiredView(source, R.id.rl_register2_total, "field 'rlRegister2Total'");
        target.rlRegister2Total = finder.castView(view, R.id.rl_register2_total, "field 'rlRegister2Total'");
        view = finder.findRequiredView(source, R.id.img_register2_number, "field 'imgRegister2Number' and method 'closePage'");
        target.imgRegister2Number = finder.castView(view, R.id.img_register2_number, "field 'imgRegister2Number'");
        view.setOnClickListener(
          new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
              android.view.View p0
            ) {
              target.closePage(p0);
            }
          });
    }

    /**
     * Nulls each field bound above, in the same order. It does not remove the click listeners or
     * touch any other state of target, so the handlers set in bind remain on the views.
     */
    @Override public void unbind(T target) {
      target.tvRegister2Number = null;
      target.imgRegister2Back = null;
      target.vRegister2Number = null;
      target.tvRegister2AlreadySend = null;
      target.tvRegister2NumberSend = null;
      target.tvRegister2Reminder = null;
      target.etRegister2Number = null;
      target.vRegister2Separator = null;
      target.tvRegister2Repeate = null;
      target.btnRegister2Repeate2 = null;
      target.rlRegister2Number = null;
      target.rlRegister2Confirm = null;
      target.tvRegister2Fail = null;
      target.llRegister2Call = null;
      target.rlRegister2Total = null;
      target.imgRegister2Number = null;
    }
  }
