/*
 * Wires ADActivity's six annotated view fields to views found in the bound source and hooks up two
 * click handlers. bind looks up each id, casts the view to the field's type and stores it; unbind
 * clears the same six fields. bind must run after the layout is set, because every lookup is
 * required.
 */
package com.lanvato.decorate.activity.guide;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvato.decorate.R;

public class ADActivity$$ViewBinder<T extends ADActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description instead of returning null when the id is
    // absent, so a layout missing any of these ids stops binding at that point.
    view = finder.findRequiredView(source, R.id.tv_startup_page_timer, "field 'tvStartupPageTimer'");
    target.tvStartupPageTimer = finder.castView(view, R.id.tv_startup_page_timer, "field 'tvStartupPageTimer'");
    view = finder.findRequiredView(source, R.id.tv_startup_page_skip, "field 'tvStartupPageSkip' and method 'skipPage'");
    target.tvStartupPageSkip = finder.castView(view, R.id.tv_startup_page_skip, "field 'tvStartupPageSkip'");
    // DebouncingOnClickListener drops a second click that arrives before the first one is handled,
    // so a fast double tap on skip does not run skipPage twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skipPage(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_startup_page_timer, "field 'llStartupPageTimer'");
    target.llStartupPageTimer = finder.castView(view, R.id.ll_startup_page_timer, "field 'llStartupPageTimer'");
    view = finder.findRequiredView(source, R.id.sdv_startup_up, "field 'sdvStartupUp'");
    target.sdvStartupUp = finder.castView(view, R.id.sdv_startup_up, "field 'sdvStartupUp'");
    view = finder.findRequiredView(source, R.id.tv_startup_detail, "field 'tvStartupDetail' and method 'goinDetail'");
    target.tvStartupDetail = finder.castView(view, R.id.tv_startup_detail, "field 'tvStartupDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goinDetail(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_startup_down, "field 'imgStartupDown'");
    target.imgStartupDown = finder.castView(view, R.id.img_startup_down, "field 'imgStartupDown'");
  }

  @Override public void unbind(T target) {
    target.tvStartupPageTimer = null;
    target.tvStartupPageSkip = null;
    target.llStartupPageTimer = null;
    target.sdvStartupUp = null;
    target.tvStartupDetail = null;
    target.imgStartupDown = null;
  }
}
