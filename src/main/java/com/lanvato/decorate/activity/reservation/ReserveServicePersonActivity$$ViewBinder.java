/*
 * Binds ten views of ReserveServicePersonActivity to its fields and routes taps on three of them
 * to the activity's onClick(View), then clears all ten fields on unbind. bind finds each view by
 * id inside source, casts it to the field's declared type and assigns it on target. The photo, the
 * confirm button and the cancel icon each get their own listener. unbind must follow bind and
 * releases exactly the references bind set.
 */
package com.lanvato.decorate.activity.reservation;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvato.decorate.R;

public class ReserveServicePersonActivity$$ViewBinder<T extends ReserveServicePersonActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a view of the wrong type ends binding with an error quoting the description
    // text, so the layout and the field declarations must change together.
    view = finder.findRequiredView(source, R.id.tv_reserve_service_success_title, "field 'tvReserveServiceSuccessTitle'");
    target.tvReserveServiceSuccessTitle = finder.castView(view, R.id.tv_reserve_service_success_title, "field 'tvReserveServiceSuccessTitle'");
    view = finder.findRequiredView(source, R.id.tv_reserve_service_success_msg, "field 'tvReserveServiceSuccessMsg'");
    target.tvReserveServiceSuccessMsg = finder.castView(view, R.id.tv_reserve_service_success_msg, "field 'tvReserveServiceSuccessMsg'");
    view = finder.findRequiredView(source, R.id.tv_reserve_service_success_rank, "field 'tvReserveServiceSuccessRank'");
    target.tvReserveServiceSuccessRank = finder.castView(view, R.id.tv_reserve_service_success_rank, "field 'tvReserveServiceSuccessRank'");
    view = finder.findRequiredView(source, R.id.tv_reserve_service_person, "field 'tvReserveServicePerson'");
    target.tvReserveServicePerson = finder.castView(view, R.id.tv_reserve_service_person, "field 'tvReserveServicePerson'");
    view = finder.findRequiredView(source, R.id.tv_reserve_service_position, "field 'tvReserveServicePosition'");
    target.tvReserveServicePosition = finder.castView(view, R.id.tv_reserve_service_position, "field 'tvReserveServicePosition'");
    view = finder.findRequiredView(source, R.id.dialogLayout, "field 'dialogLayout'");
    target.dialogLayout = finder.castView(view, R.id.dialogLayout, "field 'dialogLayout'");
    view = finder.findRequiredView(source, R.id.img_reserve_service_person, "field 'imgReserveServicePerson' and method 'onClick'");
    target.imgReserveServicePerson = finder.castView(view, R.id.img_reserve_service_person, "field 'imgReserveServicePerson'");
    // Debouncing drops a tap that follows too soon after a handled one, so a quick double tap does
    // not open the dialer twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = finder.castView(view, R.id.btnConfirm, "field 'btnConfirm'");
    // All three listeners call the same onClick(View), which tells the views apart by their id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // A tap on the cancel icon reaches the activity only through onClick, where it closes the
    // screen.
    view = finder.findRequiredView(source, R.id.img_input_cancle, "field 'imgInputCancle' and method 'onClick'");
    target.imgInputCancle = finder.castView(view, R.id.img_input_cancle, "field 'imgInputCancle'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_reserve, "field 'rlReserve'");
    target.rlReserve = finder.castView(view, R.id.rl_reserve, "field 'rlReserve'");
  }

  /**
   * Setting every field to null lets the activity stop referring to the views; the listeners
   * attached in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvReserveServiceSuccessTitle = null;
    target.tvReserveServiceSuccessMsg = null;
    target.tvReserveServiceSuccessRank = null;
    target.tvReserveServicePerson = null;
    target.tvReserveServicePosition = null;
    target.dialogLayout = null;
    target.imgReserveServicePerson = null;
    target.btnConfirm = null;
    target.imgInputCancle = null;
    target.rlReserve = null;
  }
}
