package com.lanvato.decorate.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvato.decorate.R;
import com.lanvato.decorate.ui.handmark.pulltorefresh.library.PullToRefreshMyWebView;

public class WebViewFragment$$ViewBinder<T extends WebViewFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.main_person_more_imgbtn, "field 'mainPersonMoreImgbtn' and method 'onClick'");
    target.mainPersonMoreImgbtn = (ImageView) finder.castView(view, R.id.main_person_more_imgbtn, "field 'mainPersonMoreImgbtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.nav_title_myproduce_tv, "field 'navTitleMyproduceTv' and method 'onClick'");
    target.navTitleMyproduceTv = (Button) finder.castView(view, R.id.nav_title_myproduce_tv, "field 'navTitleMyproduceTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.nav_title_produce_combo_tv, "field 'navTitleProduceComboTv' and method 'onClick'");
    target.navTitleProduceComboTv = (Button) finder.castView(view, R.id.nav_title_produce_combo_tv, "field 'navTitleProduceComboTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.main_haspay_title_ln, "field 'mainHaspayTitleLn'");
    target.mainHaspayTitleLn = (LinearLayout) finder.castView(view, R.id.main_haspay_title_ln, "field 'mainHaspayTitleLn'");
    view = (View) finder.findRequiredView(source, R.id.main_title_tv, "field 'mainTitleTv'");
    target.mainTitleTv = (ImageView) finder.castView(view, R.id.main_title_tv, "field 'mainTitleTv'");
    view = (View) finder.findRequiredView(source, R.id.nav_title_home, "field 'navTitleHome'");
    target.navTitleHome = (RelativeLayout) finder.castView(view, R.id.nav_title_home, "field 'navTitleHome'");
    view = (View) finder.findRequiredView(source, R.id.lin_mian_personal_center, "field 'linMianPersonalCenterBtn' and method 'onClick'");
    target.linMianPersonalCenterBtn = (LinearLayout) finder.castView(view, R.id.lin_mian_personal_center, "field 'linMianPersonalCenterBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_mian_personal_center_btn, "field 'ivMianPersonalCenterBtn'");
    target.ivMianPersonalCenterBtn = (ImageView) finder.castView(view, R.id.iv_mian_personal_center_btn, "field 'ivMianPersonalCenterBtn'");
    view = (View) finder.findRequiredView(source, R.id.v_sparator_personnal_central, "field 'vSparatorPersonnalCentral'");
    target.vSparatorPersonnalCentral = view;
    view = (View) finder.findRequiredView(source, R.id.main_person_message, "field 'mainPersonMessage' and method 'onClick'");
    target.mainPersonMessage = (ImageView) finder.castView(view, R.id.main_person_message, "field 'mainPersonMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.pull_to_refresh_webview, "field 'pull_to_refresh_webview'");
    target.pull_to_refresh_webview = (PullToRefreshMyWebView) finder.castView(view, R.id.pull_to_refresh_webview, "field 'pull_to_refresh_webview'");
    view = (View) finder.findRequiredView(source, R.id.tv_main_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_main_title, "field 'tvTitle'");
  }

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
