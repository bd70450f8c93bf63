/*
 * Binds the four views of one repair-card list row to the fields of RepairCardAdapter.ViewHolder.
 * ButterKnife reaches this binder when the holder's constructor calls ButterKnife.bind with the
 * inflated row. Each view is looked up by id and cast into its field, and unbind sets the same
 * four fields back to null.
 */
package com.lanvato.decorate.adapter.RepairCard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvato.decorate.R;

public class RepairCardAdapter$ViewHolder$$ViewBinder<T extends RepairCardAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * source is the inflated row view. A row layout missing any of these ids makes findRequiredView
   * fail here, not later in getView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.repair_dialog_tips_textview, "field 'repairDialogTipsTextview'");
    target.repairDialogTipsTextview = finder.castView(view, R.id.repair_dialog_tips_textview, "field 'repairDialogTipsTextview'");
    view = finder.findRequiredView(source, R.id.repair_id_textview, "field 'repairIdTextview'");
    target.repairIdTextview = finder.castView(view, R.id.repair_id_textview, "field 'repairIdTextview'");
    view = finder.findRequiredView(source, R.id.repair_limittime_textview, "field 'repairLimittimeTextview'");
    target.repairLimittimeTextview = finder.castView(view, R.id.repair_limittime_textview, "field 'repairLimittimeTextview'");
    view = finder.findRequiredView(source, R.id.repair_dialog_content_lv, "field 'repairDialogContentLv'");
    target.repairDialogContentLv = finder.castView(view, R.id.repair_dialog_content_lv, "field 'repairDialogContentLv'");
  }

  /**
   * Clears only the holder's fields; the row view itself is left as it is.
   */
  @Override public void unbind(T target) {
    target.repairDialogTipsTextview = null;
    target.repairIdTextview = null;
    target.repairLimittimeTextview = null;
    target.repairDialogContentLv = null;
  }
}
