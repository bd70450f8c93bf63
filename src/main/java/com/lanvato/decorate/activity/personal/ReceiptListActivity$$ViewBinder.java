/*
 * Finds the four views of the receipt list screen by ID, casts each to its field type and stores
 * it in the activity's matching field. The next-step text view also gets a click listener that
 * calls the activity's no-argument onClick. unbind clears the same four fields, so the fields hold
 * views only between bind and unbind.
 */
package com.lanvato.decorate.activity.personal;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvato.decorate.R;
import com.lanvato.decorate.ui.WindowView;

public class ReceiptListActivity$$ViewBinder<T extends com.lanvato.decorate.activity.personal.ReceiptListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.lv_decorate_receipt_list, "field 'lvDecorateReceiptList'");
    target.lvDecorateReceiptList = finder.castView(view, R.id.lv_decorate_receipt_list, "field 'lvDecorateReceiptList'");
    // findRequiredView throws if the ID is absent from the source; the quoted text names both the
    // field and the click method so the error shows which binding failed.
    view = finder.findRequiredView(source, R.id.tv_receipt_list_bottom_next_step, "field 'tvReceiptListBottomNextStep' and method 'onClick'");
    target.tvReceiptListBottomNextStep = finder.castView(view, R.id.tv_receipt_list_bottom_next_step, "field 'tvReceiptListBottomNextStep'");
    // DebouncingOnClickListener suppresses rapid repeat taps, and the clicked view p0 is dropped
    // because the activity's onClick takes no parameters.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_receipt_list_bottom_money, "field 'tvReceiptListBottomMoney'");
    target.tvReceiptListBottomMoney = finder.castView(view, R.id.tv_receipt_list_bottom_money, "field 'tvReceiptListBottomMoney'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listener set in bind stays on the view.
    target.titleView = null;
    target.lvDecorateReceiptList = null;
    target.tvReceiptListBottomNextStep = null;
    target.tvReceiptListBottomMoney = null;
  }
}
