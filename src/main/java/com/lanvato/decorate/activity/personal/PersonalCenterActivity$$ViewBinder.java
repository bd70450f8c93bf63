/*
 * Finds the five views of a PersonalCenterActivity by id, stores them in its fields and wires
 * three of them to its click methods: the close icon to closePage, the settings text to
 * goinSetting and the order text to goinMyOrder. The head image and the name text are only stored,
 * with no listener. unbind sets all five fields to null but does not remove the click listeners
 * from the views. If any id is missing or a view has another type, bind throws, naming the quoted
 * field.
 */
package com.lanvato.decorate.activity.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvato.decorate.R;

public class PersonalCenterActivity$$ViewBinder<T extends com.lanvato.decorate.activity.personal.PersonalCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The message names both the field and the method, since this one view feeds both.
    view = finder.findRequiredView(source, R.id.im_personal_close, "field 'imPersonalClose' and method 'closePage'");
    target.imPersonalClose = finder.castView(view, R.id.im_personal_close, "field 'imPersonalClose'");
    // DebouncingOnClickListener filters out rapid repeat clicks before calling the target method,
    // so a quick double tap does not run it twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.closePage(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_personal_setting, "field 'tvPersonalSetting' and method 'goinSetting'");
    target.tvPersonalSetting = finder.castView(view, R.id.tv_personal_setting, "field 'tvPersonalSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goinSetting(p0);
      }
    });
    // The image and name views are stored but get no click listener.
    view = finder.findRequiredView(source, R.id.sdv_personal_head, "field 'sdvPersonalHead'");
    target.sdvPersonalHead = finder.castView(view, R.id.sdv_personal_head, "field 'sdvPersonalHead'");
    view = finder.findRequiredView(source, R.id.tv_personal_name, "field 'tvPersonalName'");
    target.tvPersonalName = finder.castView(view, R.id.tv_personal_name, "field 'tvPersonalName'");
    view = finder.findRequiredView(source, R.id.tv_personal_my_order, "field 'tvPersonalMyOrder' and method 'goinMyOrder'");
    target.tvPersonalMyOrder = finder.castView(view, R.id.tv_personal_my_order, "field 'tvPersonalMyOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goinMyOrder(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.imPersonalClose = null;
    target.tvPersonalSetting = null;
    target.sdvPersonalHead = null;
    target.tvPersonalName = null;
    target.tvPersonalMyOrder = null;
  }
}
