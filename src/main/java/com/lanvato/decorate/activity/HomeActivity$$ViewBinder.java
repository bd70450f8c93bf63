/*
 * Connects the home screen layout to HomeActivity. For each listed id, bind looks up a required
 * view and attaches a debounced click listener that forwards to the matching handler; three of
 * those views are also stored in the activity's fields. unbind clears only those three fields, and
 * the listeners stay on the views. Every lookup is required, so bind needs the layout to be set
 * already.
 */
package com.lanvato.decorate.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvato.decorate.R;

public class HomeActivity$$ViewBinder<T extends com.lanvato.decorate.activity.HomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and method that needed this view, so a failed lookup
    // reports them; castView then casts the same view to the field's type.
    view = finder.findRequiredView(source, R.id.img_home_order, "field 'imgHomeOrder' and method 'openMyOrder'");
    target.imgHomeOrder = finder.castView(view, R.id.img_home_order, "field 'imgHomeOrder'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap reaches
    // openMyOrder once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.openMyOrder(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_home_person_center, "field 'btnHomePersonCenter' and method 'openPersonCenter'");
    target.btnHomePersonCenter = finder.castView(view, R.id.btn_home_person_center, "field 'btnHomePersonCenter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.openPersonCenter(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_webview_btn, "field 'mHomeWebviewBtn' and method 'openWebviewAction'");
    target.mHomeWebviewBtn = finder.castView(view, R.id.home_webview_btn, "field 'mHomeWebviewBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.openWebviewAction(p0);
      }
    });
    // From here on, only listeners are attached, because these buttons have no field; unbind
    // therefore has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.home_imageview_btn, "method 'imageViewAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.imageViewAction(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_about_btn, "method 'openAbout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.openAbout(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_chat_btn, "method 'chatAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.chatAction(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_payonline_btn, "method 'payOnlineAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.payOnlineAction(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_repir_btn, "method 'repairAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.repairAction(p0);
      }
    });
  }

  /**
   * Only the view fields are nulled, so the activity no longer references the three stored
   * buttons.
   */
  @Override public void unbind(T target) {
    target.imgHomeOrder = null;
    target.btnHomePersonCenter = null;
    target.mHomeWebviewBtn = null;
  }
}
