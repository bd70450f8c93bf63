/*
 * Connects the views of ReserveSussessActivity's layout to its fields and click handler through
 * ButterKnife's Finder. bind looks up each view by id, casts it into the matching field, and gives
 * the person image and the confirm button a debouncing listener that forwards to the activity's
 * onClick. unbind clears the same eight fields. bind must run only after the layout holding all
 * these ids is in place, because every lookup is required.
 */
package com.lanvato.decorate.activity.reservation;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvato.decorate.R;

public class ReserveSussessActivity$$ViewBinder<T extends ReserveSussessActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Each findRequiredView call fails at once if its id is missing from source; the quoted text
   * names the field so that failure points at the right member.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_reserve_service_success_title, "field 'tvReserveServiceSuccessTitle'");
    target.tvReserveServiceSuccessTitle = finder.castView(view, R.id.tv_reserve_service_success_title, "field 'tvReserveServiceSuccessTitle'");
    view = finder.findRequiredView(source, R.id.tv_reserve_service_success_msg, "field 'tvReserveServiceSuccessMsg'");
    target.tvReserveServiceSuccessMsg = finder.castView(view, R.id.tv_reserve_service_success_msg, "field 'tvReserveServiceSuccessMsg'");
    view = finder.findRequiredView(source, R.id.tv_reserve_service_success_rank, "field 'tvReserveServiceSuccessRank'");
    target.tvReserveServiceSuccessRank = finder.castView(view, R.id.tv_reserve_service_success_rank, "field 'tvReserveServiceSuccessRank'");
    // The description names both the field and onClick because this one view feeds the field and
    // also gets a listener below.
    view = finder.findRequiredView(source, R.id.img_reserve_service_person, "field 'imgReserveServicePerson' and method 'onClick'");
    target.imgReserveServicePerson = finder.castView(view, R.id.img_reserve_service_person, "field 'imgReserveServicePerson'");
    // ButterKnife's DebouncingOnClickListener drops extra taps that arrive before the next frame,
    // so a double tap does not start the dialer twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_reserve_service_person, "field 'tvReserveServicePerson'");
    target.tvReserveServicePerson = finder.castView(view, R.id.tv_reserve_service_person, "field 'tvReserveServicePerson'");
    view = finder.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = finder.castView(view, R.id.btnConfirm, "field 'btnConfirm'");
    // Same debounce for confirm, which matters more here: a second tap could start MessageActivity
    // twice before finish takes effect.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.dialogLayout, "field 'dialogLayout'");
    target.dialogLayout = finder.castView(view, R.id.dialogLayout, "field 'dialogLayout'");
    view = finder.findRequiredView(source, R.id.tv_reserve_service_intrudce, "field 'tvReserveServiceIntrudce'");
    target.tvReserveServiceIntrudce = finder.castView(view, R.id.tv_reserve_service_intrudce, "field 'tvReserveServiceIntrudce'");
  }

  /**
   * Only the field references are cleared; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.tvReserveServiceSuccessTitle = null;
    target.tvReserveServiceSuccessMsg = null;
    target.tvReserveServiceSuccessRank = null;
    target.imgReserveServicePerson = null;
    target.tvReserveServicePerson = null;
    target.btnConfirm = null;
    target.dialogLayout = null;
    target.tvReserveServiceIntrudce = null;
  }
}
