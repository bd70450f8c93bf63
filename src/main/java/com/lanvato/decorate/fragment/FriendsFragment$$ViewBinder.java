/*
 * Binds the friends fragment's views by resource id into its fields and routes clicks on the two
 * tab radio buttons and the photo button to the fragment's single onClick, which tells them apart
 * by view id. bind must run after the fragment's layout exists, and unbind clears every field that
 * bind set.
 */
package com.lanvato.decorate.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvato.decorate.R;
import com.lanvato.decorate.ui.handmark.pulltorefresh.library.PullToRefreshListView;

public class FriendsFragment$$ViewBinder<T extends FriendsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the layout has no view with this id,
    // so a renamed id breaks binding at once instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.rBtn_friend_new, "field 'rBtnFriendNew' and method 'onClick'");
    target.rBtnFriendNew = finder.castView(view, R.id.rBtn_friend_new, "field 'rBtnFriendNew'");
    // DebouncingOnClickListener filters out rapid repeated taps before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rBtn_friend_hot, "field 'rBtnFriendHot' and method 'onClick'");
    target.rBtnFriendHot = finder.castView(view, R.id.rBtn_friend_hot, "field 'rBtnFriendHot'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The radio group and the list get fields only and no listener, and the fragment wires the
    // list's refresh listener itself.
    view = finder.findRequiredView(source, R.id.ragroup_friend_title, "field 'ragroupFriendTitle'");
    target.ragroupFriendTitle = finder.castView(view, R.id.ragroup_friend_title, "field 'ragroupFriendTitle'");
    view = finder.findRequiredView(source, R.id.btn_friend_photo, "field 'btnFriendPhoto' and method 'onClick'");
    target.btnFriendPhoto = finder.castView(view, R.id.btn_friend_photo, "field 'btnFriendPhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_friend_new, "field 'lvFriendNew'");
    target.lvFriendNew = finder.castView(view, R.id.lv_friend_new, "field 'lvFriendNew'");
  }

  @Override public void unbind(T target) {
    target.rBtnFriendNew = null;
    target.rBtnFriendHot = null;
    target.ragroupFriendTitle = null;
    target.btnFriendPhoto = null;
    target.lvFriendNew = null;
  }
}
