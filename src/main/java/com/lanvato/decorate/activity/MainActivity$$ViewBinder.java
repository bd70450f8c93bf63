/*
 * Connects MainActivity's view fields and its click handler to the inflated layout. bind looks up
 * each view by id in source, casts it to the field's type and stores it on target. It then
 * attaches click listeners to the five bottom-bar container views, and all of them forward to the
 * same target.onClick. unbind clears only the fields that bind set; the listeners stay attached to
 * their views.
 */
package com.lanvato.decorate.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvato.decorate.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes the description string when the id is
    // absent from source, so every id looked up here must exist in the layout being bound.
    view = finder.findRequiredView(source, R.id.main_viewpager, "field 'mainViewpager'");
    // castView converts the found view to the declared type of mainViewpager; a layout view of
    // another type makes the cast fail at bind time, not later in the activity.
    target.mainViewpager = finder.castView(view, R.id.main_viewpager, "field 'mainViewpager'");
    view = finder.findRequiredView(source, R.id.radio_main_home, "field 'radioMainHome'");
    target.radioMainHome = finder.castView(view, R.id.radio_main_home, "field 'radioMainHome'");
    view = finder.findRequiredView(source, R.id.radio_main_experroom, "field 'radioMainExperroom'");
    target.radioMainExperroom = finder.castView(view, R.id.radio_main_experroom, "field 'radioMainExperroom'");
    view = finder.findRequiredView(source, R.id.radio_main_candy, "field 'radioMainCandy'");
    target.radioMainCandy = finder.castView(view, R.id.radio_main_candy, "field 'radioMainCandy'");
    view = finder.findRequiredView(source, R.id.radio_main_friend, "field 'radioMainFriend'");
    target.radioMainFriend = finder.castView(view, R.id.radio_main_friend, "field 'radioMainFriend'");
    view = finder.findRequiredView(source, R.id.radio_main_let, "field 'radioMainLet'");
    target.radioMainLet = finder.castView(view, R.id.radio_main_let, "field 'radioMainLet'");
    view = finder.findRequiredView(source, R.id.main_radio, "field 'mainRadio'");
    target.mainRadio = finder.castView(view, R.id.main_radio, "field 'mainRadio'");
    // The containers get a listener but no field, because the activity tells them apart only by
    // view id inside onClick. DebouncingOnClickListener filters out rapid repeat clicks before
    // calling doClick.
    view = finder.findRequiredView(source, R.id.rl_main_home, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_main_experroom, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_main_candy, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_main_friend, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_main_let, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Nulls each of the seven bound fields so the activity no longer holds its views after
   * unbinding. The click listeners set in bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.mainViewpager = null;
    target.radioMainHome = null;
    target.radioMainExperroom = null;
    target.radioMainCandy = null;
    target.radioMainFriend = null;
    target.radioMainLet = null;
    target.mainRadio = null;
  }
}
