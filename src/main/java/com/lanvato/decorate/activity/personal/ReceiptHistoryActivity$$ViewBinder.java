/*
 * Finds the receipt history list and the title bar of a ReceiptHistoryActivity by id and stores
 * them in its fields; unbind sets both back to null. If either id is missing or a view has another
 * type, bind throws, naming the quoted field.
 */
package com.lanvato.decorate.activity.personal;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.lanvato.decorate.R;
import com.lanvato.decorate.ui.WindowView;

public class ReceiptHistoryActivity$$ViewBinder<T extends com.lanvato.decorate.activity.personal.ReceiptHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_personal_receipt_history_list, "field 'lvPersonalReceiptHistoryList'");
    target.lvPersonalReceiptHistoryList = finder.castView(view, R.id.lv_personal_receipt_history_list, "field 'lvPersonalReceiptHistoryList'");
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
  }

  @Override public void unbind(T target) {
    target.lvPersonalReceiptHistoryList = null;
    target.titleView = null;
  }
}
