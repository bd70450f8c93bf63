/*
 * Binds PublishGalleryActivity's views for ButterKnife. bind looks up six views by id in the given
 * source, casts each into the matching target field and wires both title buttons to the target's
 * onClick through debouncing listeners. unbind clears the same six fields.
 */
package com.lanvato.decorate.activity.friends;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvato.decorate.R;
import com.lanvato.decorate.utils.publishimgutil.ViewPagerFixed;

public class PublishGalleryActivity$$ViewBinder<T extends PublishGalleryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted text names the field, plus the
    // method where there is one, in that error; every lookup below follows the same pattern.
    view = finder.findRequiredView(source, R.id.vp_gallery, "field 'vpGallery'");
    target.vpGallery = finder.castView(view, R.id.vp_gallery, "field 'vpGallery'");
    view = finder.findRequiredView(source, R.id.btn_title_Left, "field 'btnTitleLeft' and method 'onClick'");
    target.btnTitleLeft = finder.castView(view, R.id.btn_title_Left, "field 'btnTitleLeft'");
    // The debouncing listener ignores repeat clicks in quick succession; both title buttons call
    // the same onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_title_right, "field 'btnTitleRight' and method 'onClick'");
    target.btnTitleRight = finder.castView(view, R.id.btn_title_right, "field 'btnTitleRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.toggle_add, "field 'toggleAdd'");
    target.toggleAdd = finder.castView(view, R.id.toggle_add, "field 'toggleAdd'");
    view = finder.findRequiredView(source, R.id.iv_count, "field 'ivCount'");
    target.ivCount = finder.castView(view, R.id.iv_count, "field 'ivCount'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay on the views.
    target.vpGallery = null;
    target.btnTitleLeft = null;
    target.btnTitleRight = null;
    target.tvTitle = null;
    target.toggleAdd = null;
    target.ivCount = null;
  }
}
