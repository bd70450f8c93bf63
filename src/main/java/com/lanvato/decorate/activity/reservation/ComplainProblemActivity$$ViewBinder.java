/*
 * Connects ComplainProblemActivity's annotated fields and click methods to its layout. bind finds
 * each required view by id, casts it to the field's type and stores it on target. It also installs
 * click listeners on the back control, the submit button and three row layouts, and each listener
 * forwards to the matching activity method. unbind nulls the nine fields afterwards.
 */
package com.lanvato.decorate.activity.reservation;

import android.view.View;

import butterknife.ButterKnife;

import com.lanvato.decorate.R;

/**
 * The type bound lets one binder serve ComplainProblemActivity or a subclass; the fields have no
 * access modifier, so this same-package class can assign them.
 */
public class ComplainProblemActivity$$ViewBinder<T extends com.lanvato.decorate.activity.reservation.ComplainProblemActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back control is a layout rather than a button, yet it receives a click listener just as
    // a button would.
    view = finder.findRequiredView(source, R.id.cb_complain_problem_back, "field 'cbComplainProblemBack' and method 'goBack'");
    target.cbComplainProblemBack = finder.castView(view, R.id.cb_complain_problem_back, "field 'cbComplainProblemBack'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        // The debouncing listener suppresses rapid repeat clicks, so a double tap does not open
        // the previous screen twice.
        target.goBack(p0);
      }
    });
    // The three checkboxes and the text field get no listeners here; the checkboxes are toggled
    // through their row handlers, and the text field is only stored.
    view = finder.findRequiredView(source, R.id.cb_complain_problem_service, "field 'cbComplainProblemService'");
    target.cbComplainProblemService = finder.castView(view, R.id.cb_complain_problem_service, "field 'cbComplainProblemService'");
    view = finder.findRequiredView(source, R.id.cb_complain_problem_money, "field 'cbComplainProblemMoney'");
    target.cbComplainProblemMoney = finder.castView(view, R.id.cb_complain_problem_money, "field 'cbComplainProblemMoney'");
    view = finder.findRequiredView(source, R.id.cb_complain_problem_product, "field 'cbComplainProblemProduct'");
    target.cbComplainProblemProduct = finder.castView(view, R.id.cb_complain_problem_product, "field 'cbComplainProblemProduct'");
    view = finder.findRequiredView(source, R.id.cb_complain_problem_others, "field 'cbComplainProblemOthers'");
    target.cbComplainProblemOthers = finder.castView(view, R.id.cb_complain_problem_others, "field 'cbComplainProblemOthers'");
    // Each listener must be set before view is reassigned by the next lookup; otherwise
    // submitProblems would be attached to a different view.
    view = finder.findRequiredView(source, R.id.cb_complain_problem_submit, "field 'cbComplainProblemSubmit' and method 'submitProblems'");
    target.cbComplainProblemSubmit = finder.castView(view, R.id.cb_complain_problem_submit, "field 'cbComplainProblemSubmit'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.submitProblems(p0);
      }
    });
    // Tapping anywhere on a row flips that row's checkbox through the activity method, not only a
    // tap on the box itself.
    view = finder.findRequiredView(source, R.id.rl_complain_problem_service, "field 'rlComplainProblemService' and method 'checkedService'");
    target.rlComplainProblemService = finder.castView(view, R.id.rl_complain_problem_service, "field 'rlComplainProblemService'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.checkedService(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_complain_problem_money, "field 'rlComplainProblemMoney' and method 'checkedMoney'");
    target.rlComplainProblemMoney = finder.castView(view, R.id.rl_complain_problem_money, "field 'rlComplainProblemMoney'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.checkedMoney(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_complain_problem_product, "field 'rlComplainProblemProduct' and method 'checkedProduct'");
    target.rlComplainProblemProduct = finder.castView(view, R.id.rl_complain_problem_product, "field 'rlComplainProblemProduct'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.checkedProduct(p0);
      }
    });
  }

  /**
   * Clears only the field references; the click listeners set in bind remain on the views and
   * still reference target.
   */
  @Override public void unbind(T target) {
    target.cbComplainProblemBack = null;
    target.cbComplainProblemService = null;
    target.cbComplainProblemMoney = null;
    target.cbComplainProblemProduct = null;
    target.cbComplainProblemOthers = null;
    target.cbComplainProblemSubmit = null;
    target.rlComplainProblemService = null;
    target.rlComplainProblemMoney = null;
    target.rlComplainProblemProduct = null;
  }
}
