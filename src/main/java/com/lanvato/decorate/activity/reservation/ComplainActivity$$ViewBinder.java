/*
 * Connects ComplainActivity's annotated view fields and click methods to its inflated layout. bind
 * looks up each required view in source by resource id, casts it to the field's declared type and
 * stores it on target. For the next-step button and the four row layouts it also installs a click
 * listener that forwards to the matching activity method. unbind later sets the same ten fields
 * back to null.
 */
package com.lanvato.decorate.activity.reservation;

import android.view.View;

import butterknife.ButterKnife;

import com.lanvato.decorate.R;

/**
 * The type bound lets one binder serve ComplainActivity or any subclass; it can assign the fields
 * directly because they are declared without an access modifier in the same package.
 */
public class ComplainActivity$$ViewBinder<T extends com.lanvato.decorate.activity.reservation.ComplainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * All views are searched for in source; if any id is absent from the layout, binding stops at
   * that view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description when the id is not found, so the message
    // names the field that failed.
    view = finder.findRequiredView(source, R.id.img_complain_back, "field 'imgComplainBack'");
    // castView throws with the same description if the found view does not match the field's type,
    // for example if img_complain_back is not an ImageButton in the layout.
    target.imgComplainBack = finder.castView(view, R.id.img_complain_back, "field 'imgComplainBack'");
    view = finder.findRequiredView(source, R.id.ch_complain_manager, "field 'chComplainManager'");
    target.chComplainManager = finder.castView(view, R.id.ch_complain_manager, "field 'chComplainManager'");
    view = finder.findRequiredView(source, R.id.cb_complain_designer, "field 'cbComplainDesigner'");
    target.cbComplainDesigner = finder.castView(view, R.id.cb_complain_designer, "field 'cbComplainDesigner'");
    view = finder.findRequiredView(source, R.id.cb_complain_housekeep, "field 'cbComplainHousekeep'");
    target.cbComplainHousekeep = finder.castView(view, R.id.cb_complain_housekeep, "field 'cbComplainHousekeep'");
    view = finder.findRequiredView(source, R.id.cb_complain_foreman, "field 'cbComplainForeman'");
    target.cbComplainForeman = finder.castView(view, R.id.cb_complain_foreman, "field 'cbComplainForeman'");
    // This view carries both a field and a handler, which is why the description names both.
    view = finder.findRequiredView(source, R.id.cb_complain_next_step, "field 'cbComplainNextStep' and method 'goNext'");
    target.cbComplainNextStep = finder.castView(view, R.id.cb_complain_next_step, "field 'cbComplainNextStep'");
    // The listener must be attached before view is reassigned by the next lookup; moving it lower
    // would attach goNext to a different view. The debouncing listener suppresses rapid repeat
    // clicks, so a double tap does not start the next screen twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.goNext(p0);
      }
    });
    // Each row layout gets its own listener so a tap anywhere on the row toggles that row's
    // checkbox through the activity method.
    view = finder.findRequiredView(source, R.id.ll_complain_manager, "field 'llComplainManager' and method 'checkedManager'");
    target.llComplainManager = finder.castView(view, R.id.ll_complain_manager, "field 'llComplainManager'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.checkedManager(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_complain_designer, "field 'llComplainDesigner' and method 'checkedDesigner'");
    target.llComplainDesigner = finder.castView(view, R.id.ll_complain_designer, "field 'llComplainDesigner'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.checkedDesigner(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_complain_housekeep, "field 'llComplainHousekeep' and method 'checkedHousekeep'");
    target.llComplainHousekeep = finder.castView(view, R.id.ll_complain_housekeep, "field 'llComplainHousekeep'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.checkedHousekeep(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_complain_foreman, "field 'llComplainForeman' and method 'checkedForeman'");
    target.llComplainForeman = finder.castView(view, R.id.ll_complain_foreman, "field 'llComplainForeman'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.checkedForeman(p0);
      }
    });
  }

  /**
   * Clears only the field references; the click listeners set in bind stay on the views and still
   * point at target.
   */
  @Override public void unbind(T target) {
    target.imgComplainBack = null;
    target.chComplainManager = null;
    target.cbComplainDesigner = null;
    target.cbComplainHousekeep = null;
    target.cbComplainForeman = null;
    target.cbComplainNextStep = null;
    target.llComplainManager = null;
    target.llComplainDesigner = null;
    target.llComplainHousekeep = null;
    target.llComplainForeman = null;
  }
}
