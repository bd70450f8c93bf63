/*
 * Binds the detail screen's views to the activity's fields and wires up its click handling, one
 * view at a time. bind looks up each required view by resource id in source, casts it to the
 * field's declared type where needed, and assigns it to the target. Seven of the views also get a
 * DebouncingOnClickListener that forwards each click to the target's single onClick(View). unbind
 * nulls the same fourteen fields that bind sets.
 */
package com.lanvato.decorate.activity.friends;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvato.decorate.R;
import com.lanvato.decorate.ui.handmark.pulltorefresh.library.PullToRefreshListView;

public class FriendsDetailActivity$$ViewBinder<T extends com.lanvato.decorate.activity.friends.FriendsDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The one local view is reused for every lookup. The description string names the field, and the
   * method where there is one, for the exception Butter Knife's findRequiredView raises when the
   * id is not found in source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each listener is attached to view right after the cast and before view is reassigned to the
    // next lookup. Moving a setOnClickListener call further down would attach it to a different
    // view.
    view = finder.findRequiredView(source, R.id.btn_title_Left, "field 'btnTitleLeft' and method 'onClick'");
    target.btnTitleLeft = finder.castView(view, R.id.btn_title_Left, "field 'btnTitleLeft'");
    // A DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it
    // after the previous click, so a fast double tap reaches onClick once. The clicked view is
    // passed on so onClick can switch on its id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.img_friend_detail_more, "field 'imgFriendDetailMore' and method 'onClick'");
    target.imgFriendDetailMore = finder.castView(view, R.id.img_friend_detail_more, "field 'imgFriendDetailMore'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_friend_detail_lable, "field 'imgFriendDetailLable' and method 'onClick'");
    target.imgFriendDetailLable = finder.castView(view, R.id.img_friend_detail_lable, "field 'imgFriendDetailLable'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_titleView, "field 'rlTitleView'");
    target.rlTitleView = finder.castView(view, R.id.rl_titleView, "field 'rlTitleView'");
    view = finder.findRequiredView(source, R.id.lv_friend_detail_comment, "field 'lvFriendDetailComment'");
    target.lvFriendDetailComment = finder.castView(view, R.id.lv_friend_detail_comment, "field 'lvFriendDetailComment'");
    view = finder.findRequiredView(source, R.id.view_friend_detail_shadow, "field 'viewFriendDetailShadow' and method 'onClick'");
    // The shadow field is declared as a plain View, so the found view is assigned directly with no
    // cast. The divider line further down works the same way.
    target.viewFriendDetailShadow = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_friend_detail_share, "field 'imgFriendDetailShare' and method 'onClick'");
    target.imgFriendDetailShare = finder.castView(view, R.id.img_friend_detail_share, "field 'imgFriendDetailShare'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.view_friend_detail_line, "field 'viewFriendDetailLine'");
    target.viewFriendDetailLine = view;
    view = finder.findRequiredView(source, R.id.img_friend_detail_delete, "field 'imgFriendDetailDelete' and method 'onClick'");
    target.imgFriendDetailDelete = finder.castView(view, R.id.img_friend_detail_delete, "field 'imgFriendDetailDelete'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.li_friend_detail_more, "field 'liFriendDetailMore'");
    target.liFriendDetailMore = finder.castView(view, R.id.li_friend_detail_more, "field 'liFriendDetailMore'");
    view = finder.findRequiredView(source, R.id.edi_friend_detail_comment, "field 'ediFriendDetailComment'");
    target.ediFriendDetailComment = finder.castView(view, R.id.edi_friend_detail_comment, "field 'ediFriendDetailComment'");
    // The publish button is the last view wired to onClick. The comment container after it is only
    // stored.
    view = finder.findRequiredView(source, R.id.btn_friend_detail_comment_publish, "field 'btnFriendDetailCommentPublish' and method 'onClick'");
    target.btnFriendDetailCommentPublish = finder.castView(view, R.id.btn_friend_detail_comment_publish, "field 'btnFriendDetailCommentPublish'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
                View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.li_friend_detail_comment, "field 'liFriendDetailComment'");
    target.liFriendDetailComment = finder.castView(view, R.id.li_friend_detail_comment, "field 'liFriendDetailComment'");
  }

  /**
   * Clears each field that bind assigned, in the same order, so the target holds no view
   * references afterwards. The click listeners that bind set on the views are not removed here.
   */
  @Override public void unbind(T target) {
    target.btnTitleLeft = null;
    target.tvTitle = null;
    target.imgFriendDetailMore = null;
    target.imgFriendDetailLable = null;
    target.rlTitleView = null;
    target.lvFriendDetailComment = null;
    target.viewFriendDetailShadow = null;
    target.imgFriendDetailShare = null;
    target.viewFriendDetailLine = null;
    target.imgFriendDetailDelete = null;
    target.liFriendDetailMore = null;
    target.ediFriendDetailComment = null;
    target.btnFriendDetailCommentPublish = null;
    target.liFriendDetailComment = null;
  }
}
