/*
 * Finds the five views of the registration screen by ID, casts them and stores them in the
 * activity's fields. Three of them, the back image, the next button and the agreement text, also
 * get debounced click listeners that call finishPage, goinToSecondPage and goinAgreement with the
 * clicked view. The number field and checkbox are bound without listeners. unbind clears all five
 * fields.
 */
package com.lanvato.decorate.activity.personal;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvato.decorate.R;

public class RegisterActivity$$ViewBinder<T extends com.lanvato.decorate.activity.personal.RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so a missing ID reports which binding
    // failed.
    view = finder.findRequiredView(source, R.id.img_register_number, "field 'imgRegisterNumber' and method 'finishPage'");
    target.imgRegisterNumber = finder.castView(view, R.id.img_register_number, "field 'imgRegisterNumber'");
    // The listener goes on the same view just cast into the field, and the handler receives that
    // clicked view as p0.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.finishPage(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_register_number, "field 'btnRegisterNumber' and method 'goinToSecondPage'");
    target.btnRegisterNumber = finder.castView(view, R.id.btn_register_number, "field 'btnRegisterNumber'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.goinToSecondPage(p0);
        }
      });
    // No listener is set here for the edit text or the checkbox; RegisterActivity attaches its own
    // text watcher and check listener in initView.
    view = finder.findRequiredView(source, R.id.et_register_number, "field 'etRegisterNumber'");
    target.etRegisterNumber = finder.castView(view, R.id.et_register_number, "field 'etRegisterNumber'");
    view = finder.findRequiredView(source, R.id.cb_register_number, "field 'cbRegisterNumber'");
    target.cbRegisterNumber = finder.castView(view, R.id.cb_register_number, "field 'cbRegisterNumber'");
    view = finder.findRequiredView(source, R.id.tv_register_agreement, "field 'tvRegisterAgreement' and method 'goinAgreement'");
    target.tvRegisterAgreement = finder.castView(view, R.id.tv_register_agreement, "field 'tvRegisterAgreement'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.goinAgreement(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only field references are cleared; listeners set in bind remain on the views.
    target.imgRegisterNumber = null;
    target.btnRegisterNumber = null;
    target.etRegisterNumber = null;
    target.cbRegisterNumber = null;
    target.tvRegisterAgreement = null;
  }
}
