/*
 * Binds the five annotated views of WebViewCandyFragment from a layout source and releases them
 * again. bind looks up each id and casts the found view to the field's declared type, and unbind
 * clears the same five fields, so the two methods are meant to be called as a pair.
 */
package com.lanvato.decorate.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lanvato.decorate.R;

public class WebViewCandyFragment$$ViewBinder<T extends WebViewCandyFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, so a layout missing any of these ids makes binding
   * fail instead of leaving a field null; the quoted text names the field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lin_mian_personal_center, "field 'linMianPersonalCenterBtn'");
    target.linMianPersonalCenterBtn = finder.castView(view, R.id.lin_mian_personal_center, "field 'linMianPersonalCenterBtn'");
    view = finder.findRequiredView(source, R.id.main_person_message, "field 'mainPersonMessage'");
    target.mainPersonMessage = finder.castView(view, R.id.main_person_message, "field 'mainPersonMessage'");
    view = finder.findRequiredView(source, R.id.main_title_tv, "field 'mainTitleTv'");
    target.mainTitleTv = finder.castView(view, R.id.main_title_tv, "field 'mainTitleTv'");
    view = finder.findRequiredView(source, R.id.tv_main_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_main_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.pull_to_refresh_webview, "field 'pull_to_refresh_webview'");
    target.pull_to_refresh_webview = finder.castView(view, R.id.pull_to_refresh_webview, "field 'pull_to_refresh_webview'");
  }

  /**
   * Nulls every field set in bind, so the fragment no longer holds views from a layout that is
   * gone.
   */
  @Override public void unbind(T target) {
    target.linMianPersonalCenterBtn = null;
    target.mainPersonMessage = null;
    target.mainTitleTv = null;
    target.tvTitle = null;
    target.pull_to_refresh_webview = null;
  }
}
