/*
 * Connects the description editor's six views to its fields. bind looks each one up by id in
 * source, casts it and stores it on the target. Both title buttons also get a listener that
 * forwards to target.onClick, which tells them apart by id. unbind clears all six fields.
 */
package com.lanvato.decorate.activity.friends;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvato.decorate.R;

public class PublishAddDescActivity$$ViewBinder<T extends com.lanvato.decorate.activity.friends.PublishAddDescActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the field in its message, when the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.iv_select_img, "field 'ivSelectImg'");
    target.ivSelectImg = finder.castView(view, R.id.iv_select_img, "field 'ivSelectImg'");
    view = finder.findRequiredView(source, R.id.et_img_desc, "field 'etImgDesc'");
    target.etImgDesc = finder.castView(view, R.id.et_img_desc, "field 'etImgDesc'");
    view = finder.findRequiredView(source, R.id.tv_count_number, "field 'tvCountNumber'");
    target.tvCountNumber = finder.castView(view, R.id.tv_count_number, "field 'tvCountNumber'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btn_title_Left, "field 'btnTitleLeft' and method 'onClick'");
    target.btnTitleLeft = finder.castView(view, R.id.btn_title_Left, "field 'btnTitleLeft'");
    // The debouncing listener drops rapid repeat taps on the title buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The right button gets the same forwarding listener; the activity's switch on the view id
    // decides between closing and confirming.
    view = finder.findRequiredView(source, R.id.btn_title_right, "field 'btnTitleRight' and method 'onClick'");
    target.btnTitleRight = finder.castView(view, R.id.btn_title_right, "field 'btnTitleRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the target's references are released; the listeners stay on the views.
    target.ivSelectImg = null;
    target.etImgDesc = null;
    target.tvCountNumber = null;
    target.tvTitle = null;
    target.btnTitleLeft = null;
    target.btnTitleRight = null;
  }
}
