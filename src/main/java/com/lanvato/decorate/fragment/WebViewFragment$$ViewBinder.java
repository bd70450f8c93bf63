/*
 * Binds the fragment's views from the inflated source: each view is looked up by resource id, cast
 * to the field's declared type and stored on the target. Five of them also get a debounced click
 * listener that forwards to the target's single onClick. unbind clears the same twelve fields so
 * the fragment stops holding the views.
 */
package com.lanvato.decorate.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvato.decorate.R;

public class WebViewFragment$$ViewBinder<T extends WebViewFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout without one of these ids fails here, and the quoted
   * description names the field and method in that failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single local view is reused for every lookup, so each listener must be attached right
    // after its own lookup and before the next one replaces the reference.
    view = finder.findRequiredView(source, R.id.main_person_more_imgbtn, "field 'mainPersonMoreImgbtn' and method 'onClick'");
    target.mainPersonMoreImgbtn = finder.castView(view, R.id.main_person_more_imgbtn, "field 'mainPersonMoreImgbtn'");
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // pending, so a rapid double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // All five clickable views call the same method, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nav_title_myproduce_tv, "field 'navTitleMyproduceTv' and method 'onClick'");
    target.navTitleMyproduceTv = finder.castView(view, R.id.nav_title_myproduce_tv, "field 'navTitleMyproduceTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nav_title_produce_combo_tv, "field 'navTitleProduceComboTv' and method 'onClick'");
    target.navTitleProduceComboTv = finder.castView(view, R.id.nav_title_produce_combo_tv, "field 'navTitleProduceComboTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_haspay_title_ln, "field 'mainHaspayTitleLn'");
    target.mainHaspayTitleLn = finder.castView(view, R.id.main_haspay_title_ln, "field 'mainHaspayTitleLn'");
    view = finder.findRequiredView(source, R.id.main_title_tv, "field 'mainTitleTv'");
    target.mainTitleTv = finder.castView(view, R.id.main_title_tv, "field 'mainTitleTv'");
    view = finder.findRequiredView(source, R.id.nav_title_home, "field 'navTitleHome'");
    target.navTitleHome = finder.castView(view, R.id.nav_title_home, "field 'navTitleHome'");
    view = finder.findRequiredView(source, R.id.lin_mian_personal_center, "field 'linMianPersonalCenterBtn' and method 'onClick'");
    target.linMianPersonalCenterBtn = finder.castView(view, R.id.lin_mian_personal_center, "field 'linMianPersonalCenterBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_mian_personal_center_btn, "field 'ivMianPersonalCenterBtn'");
    target.ivMianPersonalCenterBtn = finder.castView(view, R.id.iv_mian_personal_center_btn, "field 'ivMianPersonalCenterBtn'");
    view = finder.findRequiredView(source, R.id.v_sparator_personnal_central, "field 'vSparatorPersonnalCentral'");
    // This field is a plain View, so the found view is stored without a cast.
    target.vSparatorPersonnalCentral = view;
    view = finder.findRequiredView(source, R.id.main_person_message, "field 'mainPersonMessage' and method 'onClick'");
    target.mainPersonMessage = finder.castView(view, R.id.main_person_message, "field 'mainPersonMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pull_to_refresh_webview, "field 'pull_to_refresh_webview'");
    target.pull_to_refresh_webview = finder.castView(view, R.id.pull_to_refresh_webview, "field 'pull_to_refresh_webview'");
    view = finder.findRequiredView(source, R.id.tv_main_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_main_title, "field 'tvTitle'");
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mainPersonMoreImgbtn = null;
    target.navTitleMyproduceTv = null;
    target.navTitleProduceComboTv = null;
    target.mainHaspayTitleLn = null;
    target.mainTitleTv = null;
    target.navTitleHome = null;
    target.linMianPersonalCenterBtn = null;
    target.ivMianPersonalCenterBtn = null;
    target.vSparatorPersonnalCentral = null;
    target.mainPersonMessage = null;
    target.pull_to_refresh_webview = null;
    target.tvTitle = null;
  }
}
