/*
 * Binds the house-type screen's views into its fields and routes their clicks to it. bind looks up
 * each required view by id in source, casts it to the field's type and stores it on the target.
 * The four option views also get a click listener that forwards to target.onClick, while titleView
 * is only stored. unbind clears the same five fields so the activity no longer holds the views.
 */
package com.lanvato.decorate.activity.friends;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvato.decorate.R;
import com.lanvato.decorate.ui.WindowView;

public class FriendHouseTypeActivity$$ViewBinder<T extends com.lanvato.decorate.activity.friends.FriendHouseTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup; it holds the current view only until its listener is attached.
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so each option must
    // exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_friend_house_one, "field 'tvFriendHouseOne' and method 'onClick'");
    target.tvFriendHouseOne = finder.castView(view, R.id.tv_friend_house_one, "field 'tvFriendHouseOne'");
    // Butter Knife's debouncing listener drops rapid repeat taps, so a quick double tap does not
    // run the option's handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_friend_house_two, "field 'tvFriendHouseTwo' and method 'onClick'");
    target.tvFriendHouseTwo = finder.castView(view, R.id.tv_friend_house_two, "field 'tvFriendHouseTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_friend_house_three, "field 'tvFriendHouseThree' and method 'onClick'");
    target.tvFriendHouseThree = finder.castView(view, R.id.tv_friend_house_three, "field 'tvFriendHouseThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_friend_house_other, "field 'tvFriendHouseOther' and method 'onClick'");
    target.tvFriendHouseOther = finder.castView(view, R.id.tv_friend_house_other, "field 'tvFriendHouseOther'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // titleView gets no listener here; the activity sets its back action itself.
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listeners stay attached to the views.
    target.tvFriendHouseOne = null;
    target.tvFriendHouseTwo = null;
    target.tvFriendHouseThree = null;
    target.tvFriendHouseOther = null;
    target.titleView = null;
  }
}
