/*
 * Connects SettingActivity's view fields and click handling to an inflated layout. bind looks up
 * each of twelve ids in source through the finder, casts each view to the field's declared type
 * and stores it on the target. Five of those views also get a listener that forwards clicks to
 * target.onClick, which branches on the view id. unbind clears the same twelve fields so the
 * target no longer holds the views.
 */
package com.lanvato.decorate.activity.personal;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvato.decorate.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The lookups run one id at a time, reusing the single local view for each. If any id is absent
   * from source, findRequiredView fails with the quoted description, so the layout must contain
   * all twelve ids before binding succeeds.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_setting_back, "field 'imgSettingBack' and method 'onClick'");
    target.imgSettingBack = finder.castView(view, R.id.img_setting_back, "field 'imgSettingBack'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap reaches onClick once. Every listener here routes to the same
    // onClick, so making another view clickable also means adding its id to that method's switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_setting_goin_judge, "field 'rlSettingGoinJudge' and method 'onClick'");
    target.rlSettingGoinJudge = finder.castView(view, R.id.rl_setting_goin_judge, "field 'rlSettingGoinJudge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_setting_logout, "field 'btnSettingLogout' and method 'onClick'");
    target.btnSettingLogout = finder.castView(view, R.id.btn_setting_logout, "field 'btnSettingLogout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The icon views, the push switch and the cache size label are bound as fields only. Their
    // description strings name no method, and no listener is set on them here.
    view = finder.findRequiredView(source, R.id.rl_setting_goin_push_info_icon, "field 'rlSettingGoinPushInfoIcon'");
    target.rlSettingGoinPushInfoIcon = finder.castView(view, R.id.rl_setting_goin_push_info_icon, "field 'rlSettingGoinPushInfoIcon'");
    view = finder.findRequiredView(source, R.id.rl_setting_goin_push_info, "field 'rlSettingGoinPushInfo'");
    target.rlSettingGoinPushInfo = finder.castView(view, R.id.rl_setting_goin_push_info, "field 'rlSettingGoinPushInfo'");
    view = finder.findRequiredView(source, R.id.rl_setting_goin_clean_cache_icon, "field 'rlSettingGoinCleanCacheIcon'");
    target.rlSettingGoinCleanCacheIcon = finder.castView(view, R.id.rl_setting_goin_clean_cache_icon, "field 'rlSettingGoinCleanCacheIcon'");
    view = finder.findRequiredView(source, R.id.rl_setting_goin_clean_cache, "field 'rlSettingGoinCleanCache' and method 'onClick'");
    target.rlSettingGoinCleanCache = finder.castView(view, R.id.rl_setting_goin_clean_cache, "field 'rlSettingGoinCleanCache'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_setting_goin_about_us_icon, "field 'rlSettingGoinAboutUsIcon'");
    target.rlSettingGoinAboutUsIcon = finder.castView(view, R.id.rl_setting_goin_about_us_icon, "field 'rlSettingGoinAboutUsIcon'");
    view = finder.findRequiredView(source, R.id.rl_setting_goin_about_us, "field 'rlSettingGoinAboutUs' and method 'onClick'");
    target.rlSettingGoinAboutUs = finder.castView(view, R.id.rl_setting_goin_about_us, "field 'rlSettingGoinAboutUs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_setting_goin_judge_icon, "field 'imgSettingGoinJudgeIcon'");
    target.imgSettingGoinJudgeIcon = finder.castView(view, R.id.img_setting_goin_judge_icon, "field 'imgSettingGoinJudgeIcon'");
    view = finder.findRequiredView(source, R.id.rl_setting_goin_push_info_switch, "field 'rlSettingGoinPushInfoSwitch'");
    target.rlSettingGoinPushInfoSwitch = finder.castView(view, R.id.rl_setting_goin_push_info_switch, "field 'rlSettingGoinPushInfoSwitch'");
    view = finder.findRequiredView(source, R.id.rl_setting_goin_clean_cache_size, "field 'rlSettingGoinCleanCacheSize'");
    target.rlSettingGoinCleanCacheSize = finder.castView(view, R.id.rl_setting_goin_clean_cache_size, "field 'rlSettingGoinCleanCacheSize'");
  }

  /**
   * This nulls exactly the fields that bind assigned. The listeners set in bind stay on the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.imgSettingBack = null;
    target.rlSettingGoinJudge = null;
    target.btnSettingLogout = null;
    target.rlSettingGoinPushInfoIcon = null;
    target.rlSettingGoinPushInfo = null;
    target.rlSettingGoinCleanCacheIcon = null;
    target.rlSettingGoinCleanCache = null;
    target.rlSettingGoinAboutUsIcon = null;
    target.rlSettingGoinAboutUs = null;
    target.imgSettingGoinJudgeIcon = null;
    target.rlSettingGoinPushInfoSwitch = null;
    target.rlSettingGoinCleanCacheSize = null;
  }
}
