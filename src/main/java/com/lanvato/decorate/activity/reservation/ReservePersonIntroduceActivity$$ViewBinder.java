/*
 * Binds seven views of ReservePersonIntroduceActivity to its fields and wires click listeners on
 * two of them, then clears those fields on unbind. bind looks each view up by id in source, casts
 * it to the field's type and stores it on target. The photo view and the confirm button also get
 * listeners that call back into the activity. unbind must follow bind and releases the same seven
 * references.
 */
package com.lanvato.decorate.activity.reservation;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvato.decorate.R;

public class ReservePersonIntroduceActivity$$ViewBinder<T extends ReservePersonIntroduceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: a missing id or a wrong view type stops binding with an error that
    // quotes this description text, so layout ids and field types must stay in step with the
    // activity.
    view = finder.findRequiredView(source, R.id.tv_reserve_service_success_title, "field 'tvReserveServiceSuccessTitle'");
    target.tvReserveServiceSuccessTitle = finder.castView(view, R.id.tv_reserve_service_success_title, "field 'tvReserveServiceSuccessTitle'");
    view = finder.findRequiredView(source, R.id.tv_reserve_service_name, "field 'tvReserveServiceName'");
    target.tvReserveServiceName = finder.castView(view, R.id.tv_reserve_service_name, "field 'tvReserveServiceName'");
    view = finder.findRequiredView(source, R.id.tv_reserve_service_success_rank, "field 'tvReserveServiceSuccessRank'");
    target.tvReserveServiceSuccessRank = finder.castView(view, R.id.tv_reserve_service_success_rank, "field 'tvReserveServiceSuccessRank'");
    view = finder.findRequiredView(source, R.id.img_reserve_service_person, "field 'imgReserveServicePerson' and method 'onClick'");
    target.imgReserveServicePerson = finder.castView(view, R.id.img_reserve_service_person, "field 'imgReserveServicePerson'");
    // The debouncing listener drops taps that follow too soon after one it has handled, so one
    // quick double tap opens the dialer once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_reserve_service_tips, "field 'tvReserveServiceTips'");
    target.tvReserveServiceTips = finder.castView(view, R.id.tv_reserve_service_tips, "field 'tvReserveServiceTips'");
    view = finder.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm', method 'onClick', and method 'onClick'");
    target.btnConfirm = finder.castView(view, R.id.btnConfirm, "field 'btnConfirm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // Both handlers run in this order on every tap: the switch in onClick(View) first, then
          // the no-argument onClick, whose body is empty.
          target.onClick(p0);
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.dialogLayout, "field 'dialogLayout'");
    target.dialogLayout = finder.castView(view, R.id.dialogLayout, "field 'dialogLayout'");
  }

  /**
   * Nulls every bound field so the activity stops referring to the views; the listeners set in
   * bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvReserveServiceSuccessTitle = null;
    target.tvReserveServiceName = null;
    target.tvReserveServiceSuccessRank = null;
    target.imgReserveServicePerson = null;
    target.tvReserveServiceTips = null;
    target.btnConfirm = null;
    target.dialogLayout = null;
  }
}
