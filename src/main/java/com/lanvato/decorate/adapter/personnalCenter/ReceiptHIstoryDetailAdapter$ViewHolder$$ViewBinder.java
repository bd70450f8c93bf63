/*
 * Connects each TextView field of the detail-row holder to the view with the matching id in a row,
 * and clears those fields again. bind runs once per holder and is reached from ButterKnife.bind in
 * the holder's constructor. It looks up every id in source through the Finder and casts the result
 * into the field, so the layout must contain all eleven ids, each as a TextView-compatible view.
 * unbind nulls the same eleven fields, after which they must not be read until bind runs again.
 */
package com.lanvato.decorate.adapter.personnalCenter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvato.decorate.R;

/**
 * The type bound T lets this binder serve the holder or any subclass of it, since it only writes
 * fields declared on the holder.
 */
public class ReceiptHIstoryDetailAdapter$ViewHolder$$ViewBinder<T extends ReceiptHIstoryDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each step is a pair of calls: first a required lookup
    // that throws, naming the quoted field, if the id is absent; then a cast to the field's
    // declared type.
    View view;
    view = finder.findRequiredView(source, R.id.tv_personal_receipt_title1, "field 'tvPersonalReceiptTitle1'");
    target.tvPersonalReceiptTitle1 = finder.castView(view, R.id.tv_personal_receipt_title1, "field 'tvPersonalReceiptTitle1'");
    // From here the five attributes follow one pattern: a reminder label, then its value view,
    // with ids numbered 1 to 5.
    view = finder.findRequiredView(source, R.id.tv_personal_receipt_title1_attr1_reminder, "field 'tvPersonalReceiptTitle1Attr1Reminder'");
    target.tvPersonalReceiptTitle1Attr1Reminder = finder.castView(view, R.id.tv_personal_receipt_title1_attr1_reminder, "field 'tvPersonalReceiptTitle1Attr1Reminder'");
    view = finder.findRequiredView(source, R.id.tv_personal_receipt_title1_attr1, "field 'tvPersonalReceiptTitle1Attr1'");
    target.tvPersonalReceiptTitle1Attr1 = finder.castView(view, R.id.tv_personal_receipt_title1_attr1, "field 'tvPersonalReceiptTitle1Attr1'");
    view = finder.findRequiredView(source, R.id.tv_personal_receipt_title1_attr2_reminder, "field 'tvPersonalReceiptTitle1Attr2Reminder'");
    target.tvPersonalReceiptTitle1Attr2Reminder = finder.castView(view, R.id.tv_personal_receipt_title1_attr2_reminder, "field 'tvPersonalReceiptTitle1Attr2Reminder'");
    view = finder.findRequiredView(source, R.id.tv_personal_receipt_title1_attr2, "field 'tvPersonalReceiptTitle1Attr2'");
    target.tvPersonalReceiptTitle1Attr2 = finder.castView(view, R.id.tv_personal_receipt_title1_attr2, "field 'tvPersonalReceiptTitle1Attr2'");
    view = finder.findRequiredView(source, R.id.tv_personal_receipt_title1_attr3_reminder, "field 'tvPersonalReceiptTitle1Attr3Reminder'");
    target.tvPersonalReceiptTitle1Attr3Reminder = finder.castView(view, R.id.tv_personal_receipt_title1_attr3_reminder, "field 'tvPersonalReceiptTitle1Attr3Reminder'");
    view = finder.findRequiredView(source, R.id.tv_personal_receipt_title1_attr3, "field 'tvPersonalReceiptTitle1Attr3'");
    target.tvPersonalReceiptTitle1Attr3 = finder.castView(view, R.id.tv_personal_receipt_title1_attr3, "field 'tvPersonalReceiptTitle1Attr3'");
    view = finder.findRequiredView(source, R.id.tv_personal_receipt_title1_attr4_reminder, "field 'tvPersonalReceiptTitle1Attr4Reminder'");
    target.tvPersonalReceiptTitle1Attr4Reminder = finder.castView(view, R.id.tv_personal_receipt_title1_attr4_reminder, "field 'tvPersonalReceiptTitle1Attr4Reminder'");
    view = finder.findRequiredView(source, R.id.tv_personal_receipt_title1_attr4, "field 'tvPersonalReceiptTitle1Attr4'");
    target.tvPersonalReceiptTitle1Attr4 = finder.castView(view, R.id.tv_personal_receipt_title1_attr4, "field 'tvPersonalReceiptTitle1Attr4'");
    view = finder.findRequiredView(source, R.id.tv_personal_receipt_title1_attr5_reminder, "field 'tvPersonalReceiptTitle1Attr5Reminder'");
    target.tvPersonalReceiptTitle1Attr5Reminder = finder.castView(view, R.id.tv_personal_receipt_title1_attr5_reminder, "field 'tvPersonalReceiptTitle1Attr5Reminder'");
    view = finder.findRequiredView(source, R.id.tv_personal_receipt_title1_attr5, "field 'tvPersonalReceiptTitle1Attr5'");
    target.tvPersonalReceiptTitle1Attr5 = finder.castView(view, R.id.tv_personal_receipt_title1_attr5, "field 'tvPersonalReceiptTitle1Attr5'");
  }

  @Override
  public void unbind(T target) {
    target.tvPersonalReceiptTitle1 = null;
    target.tvPersonalReceiptTitle1Attr1Reminder = null;
    target.tvPersonalReceiptTitle1Attr1 = null;
    target.tvPersonalReceiptTitle1Attr2Reminder = null;
    target.tvPersonalReceiptTitle1Attr2 = null;
    target.tvPersonalReceiptTitle1Attr3Reminder = null;
    target.tvPersonalReceiptTitle1Attr3 = null;
    target.tvPersonalReceiptTitle1Attr4Reminder = null;
    target.tvPersonalReceiptTitle1Attr4 = null;
    target.tvPersonalReceiptTitle1Attr5Reminder = null;
    target.tvPersonalReceiptTitle1Attr5 = null;
  }
}
