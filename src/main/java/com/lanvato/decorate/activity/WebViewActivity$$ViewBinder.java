/*
 * Binds the web view screen's layout views to its fields and sends their clicks to one handler.
 * bind looks up thirteen views by id, stores each in the matching field of the target, and gives
 * nine views a debouncing listener that passes the clicked view to backClick. backClick then tells
 * those views apart by id. unbind clears the same thirteen fields. btn_title_Left gets a listener
 * but no field, so unbind has nothing to clear for it.
 */
package com.lanvato.decorate.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvato.decorate.R;

/**
 * The type parameter accepts WebViewActivity or any subclass, so one binder serves both.
 */
public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This variable is reused for each lookup. Each listener captures target, not view, so
    // reassigning view later does not change what an earlier listener calls.
    View view;
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    // The description names both the field and the click method because this one view serves both
    // roles. The text only appears in the error raised when the view is missing.
    view = finder.findRequiredView(source, R.id.nav_left_btn, "field 'navLeftBtn' and method 'backClick'");
    target.navLeftBtn = finder.castView(view, R.id.nav_left_btn, "field 'navLeftBtn'");
    // DebouncingOnClickListener ignores further clicks until its reset runs on the main thread, so
    // a quick double tap calls backClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nav_title_produce_tv, "field 'navTitleProduceTv' and method 'backClick'");
    target.navTitleProduceTv = finder.castView(view, R.id.nav_title_produce_tv, "field 'navTitleProduceTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nav_title_producedetial__tv, "field 'navTitleProducedetialTv' and method 'backClick'");
    target.navTitleProducedetialTv = finder.castView(view, R.id.nav_title_producedetial__tv, "field 'navTitleProducedetialTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick(p0);
      }
    });
    // These views are bound for visibility and layout changes only and get no listener.
    view = finder.findRequiredView(source, R.id.nav_custom_rl, "field 'navCustomRl'");
    target.navCustomRl = finder.castView(view, R.id.nav_custom_rl, "field 'navCustomRl'");
    view = finder.findRequiredView(source, R.id.web_view_bottom_bar, "field 'webViewBottomBar'");
    target.webViewBottomBar = finder.castView(view, R.id.web_view_bottom_bar, "field 'webViewBottomBar'");
    view = finder.findRequiredView(source, R.id.web_view_bottom_bar_collection, "field 'webViewBottomBarCollection' and method 'backClick'");
    target.webViewBottomBarCollection = finder.castView(view, R.id.web_view_bottom_bar_collection, "field 'webViewBottomBarCollection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.web_view_bottom_bar2, "field 'webViewBottomBar2'");
    target.webViewBottomBar2 = finder.castView(view, R.id.web_view_bottom_bar2, "field 'webViewBottomBar2'");
    view = finder.findRequiredView(source, R.id.web_view_bottom_bar2_zan, "field 'webViewBottomBar2Zan' and method 'backClick'");
    target.webViewBottomBar2Zan = finder.castView(view, R.id.web_view_bottom_bar2_zan, "field 'webViewBottomBar2Zan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.web_view_bottom_bar2_share, "field 'webViewBottomBar2share' and method 'backClick'");
    target.webViewBottomBar2share = finder.castView(view, R.id.web_view_bottom_bar2_share, "field 'webViewBottomBar2share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.web_view_bottom_bar_finish, "field 'webViewBottomBarfinish' and method 'backClick'");
    target.webViewBottomBarfinish = finder.castView(view, R.id.web_view_bottom_bar_finish, "field 'webViewBottomBarfinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.web_view_bottom_bar_share, "field 'webViewBottomBarshare' and method 'backClick'");
    target.webViewBottomBarshare = finder.castView(view, R.id.web_view_bottom_bar_share, "field 'webViewBottomBarshare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pull_to_refresh_webview, "field 'pull_to_refresh_webview'");
    target.pull_to_refresh_webview = finder.castView(view, R.id.pull_to_refresh_webview, "field 'pull_to_refresh_webview'");
    // This view gets a click listener but no field, which is why unbind has no line for it.
    view = finder.findRequiredView(source, R.id.btn_title_Left, "method 'backClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled. Listeners attached in bind stay on their views.
    target.titleView = null;
    target.navLeftBtn = null;
    target.navTitleProduceTv = null;
    target.navTitleProducedetialTv = null;
    target.navCustomRl = null;
    target.webViewBottomBar = null;
    target.webViewBottomBarCollection = null;
    target.webViewBottomBar2 = null;
    target.webViewBottomBar2Zan = null;
    target.webViewBottomBar2share = null;
    target.webViewBottomBarfinish = null;
    target.webViewBottomBarshare = null;
    target.pull_to_refresh_webview = null;
  }
}
