/*
 * Connects the receipt-history-detail activity's annotated view fields to the views in its
 * inflated layout, and clears them again. bind() works through one field at a time: it looks up a
 * view by its resource id in the given source, casts it to the field's declared type, and assigns
 * it onto the target. unbind() sets each of those same fields back to null. The ids looked up in
 * bind() must stay in step with the @Bind annotations in the activity and with the ids present in
 * the layout; the fields nulled in unbind() must match the fields assigned in bind().
 */
package com.lanvato.decorate.activity.personal;

import android.view.View;

import butterknife.ButterKnife;

import com.lanvato.decorate.R;

/**
 * 历史发票详情
 */
public class ReceiptHistoryDetailActivity$$ViewBinder<T extends ReceiptHistoryDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Fills every bound field on the target, in the order the activity declares them. The finder
   * decides how views are located in source; for an activity, that source is the activity itself.
   * The description string passed with each call is only used in the error message. If any lookup
   * or cast fails, binding stops with an exception, so the fields after it stay unassigned.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. It only holds the view found by the current step until
    // that view is cast onto its field.
    View view;
    // findRequiredView throws rather than returning null when the id is absent from the layout. A
    // missing view is therefore reported here, at binding time, not later as a
    // NullPointerException inside onCreate or the network callback.
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    // castView checks the view against the field's type: WindowView for the title, ListView for
    // the list, TextView for the rest. It fails with a message naming the field if the layout
    // declares a different view class under that id.
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    // The list view is bound like the others, so the layout must contain this id even though the
    // activity shown here never reads the field.
    view = finder.findRequiredView(source, R.id.lv_decorate_receipt_history_detail, "field 'lvDecorateReceiptHistoryDetail'");
    target.lvDecorateReceiptHistoryDetail = finder.castView(view, R.id.lv_decorate_receipt_history_detail, "field 'lvDecorateReceiptHistoryDetail'");
    // The first group starts with its heading, followed by seven pairs: each pair is a "reminder"
    // view and the value view that the activity fills from the invoice.
    view = finder.findRequiredView(source, R.id.tv_personal_receipt_title1, "field 'tvPersonalReceiptTitle1'");
    target.tvPersonalReceiptTitle1 = finder.castView(view, R.id.tv_personal_receipt_title1, "field 'tvPersonalReceiptTitle1'");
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
    view = finder.findRequiredView(source, R.id.tv_personal_receipt_title1_attr6_reminder, "field 'tvPersonalReceiptTitle1Attr6Reminder'");
    target.tvPersonalReceiptTitle1Attr6Reminder = finder.castView(view, R.id.tv_personal_receipt_title1_attr6_reminder, "field 'tvPersonalReceiptTitle1Attr6Reminder'");
    view = finder.findRequiredView(source, R.id.tv_personal_receipt_title1_attr6, "field 'tvPersonalReceiptTitle1Attr6'");
    target.tvPersonalReceiptTitle1Attr6 = finder.castView(view, R.id.tv_personal_receipt_title1_attr6, "field 'tvPersonalReceiptTitle1Attr6'");
    // The seventh pair of the first group is bound like the others. The activity only makes it
    // visible when the invoice status is 2, so the layout must contain both ids whatever their
    // starting visibility is.
    view = finder.findRequiredView(source, R.id.tv_personal_receipt_title1_attr7_reminder, "field 'tvPersonalReceiptTitle1Attr7Reminder'");
    target.tvPersonalReceiptTitle1Attr7Reminder = finder.castView(view, R.id.tv_personal_receipt_title1_attr7_reminder, "field 'tvPersonalReceiptTitle1Attr7Reminder'");
    view = finder.findRequiredView(source, R.id.tv_personal_receipt_title1_attr7, "field 'tvPersonalReceiptTitle1Attr7'");
    target.tvPersonalReceiptTitle1Attr7 = finder.castView(view, R.id.tv_personal_receipt_title1_attr7, "field 'tvPersonalReceiptTitle1Attr7'");
    // The second group has a heading and three reminder/value pairs, which the activity fills with
    // the tracking company, tracking number and tracking cost.
    view = finder.findRequiredView(source, R.id.tv_personal_receipt_title2, "field 'tvPersonalReceiptTitle2'");
    target.tvPersonalReceiptTitle2 = finder.castView(view, R.id.tv_personal_receipt_title2, "field 'tvPersonalReceiptTitle2'");
    view = finder.findRequiredView(source, R.id.tv_personal_receipt_title2_attr1_reminder, "field 'tvPersonalReceiptTitle2Attr1Reminder'");
    target.tvPersonalReceiptTitle2Attr1Reminder = finder.castView(view, R.id.tv_personal_receipt_title2_attr1_reminder, "field 'tvPersonalReceiptTitle2Attr1Reminder'");
    view = finder.findRequiredView(source, R.id.tv_personal_receipt_title2_attr1, "field 'tvPersonalReceiptTitle2Attr1'");
    target.tvPersonalReceiptTitle2Attr1 = finder.castView(view, R.id.tv_personal_receipt_title2_attr1, "field 'tvPersonalReceiptTitle2Attr1'");
    view = finder.findRequiredView(source, R.id.tv_personal_receipt_title2_attr2_reminder, "field 'tvPersonalReceiptTitle2Attr2Reminder'");
    target.tvPersonalReceiptTitle2Attr2Reminder = finder.castView(view, R.id.tv_personal_receipt_title2_attr2_reminder, "field 'tvPersonalReceiptTitle2Attr2Reminder'");
    view = finder.findRequiredView(source, R.id.tv_personal_receipt_title2_attr2, "field 'tvPersonalReceiptTitle2Attr2'");
    target.tvPersonalReceiptTitle2Attr2 = finder.castView(view, R.id.tv_personal_receipt_title2_attr2, "field 'tvPersonalReceiptTitle2Attr2'");
    view = finder.findRequiredView(source, R.id.tv_personal_receipt_title2_attr3_reminder, "field 'tvPersonalReceiptTitle2Attr3Reminder'");
    target.tvPersonalReceiptTitle2Attr3Reminder = finder.castView(view, R.id.tv_personal_receipt_title2_attr3_reminder, "field 'tvPersonalReceiptTitle2Attr3Reminder'");
    view = finder.findRequiredView(source, R.id.tv_personal_receipt_title2_attr3, "field 'tvPersonalReceiptTitle2Attr3'");
    target.tvPersonalReceiptTitle2Attr3 = finder.castView(view, R.id.tv_personal_receipt_title2_attr3, "field 'tvPersonalReceiptTitle2Attr3'");
    // The third group has a heading and three reminder/value pairs, which the activity fills with
    // the recipient's name, phone number, and region plus address.
    view = finder.findRequiredView(source, R.id.tv_personal_receipt_title3, "field 'tvPersonalReceiptTitle3'");
    target.tvPersonalReceiptTitle3 = finder.castView(view, R.id.tv_personal_receipt_title3, "field 'tvPersonalReceiptTitle3'");
    view = finder.findRequiredView(source, R.id.tv_personal_receipt_title3_attr1_reminder, "field 'tvPersonalReceiptTitle3Attr1Reminder'");
    target.tvPersonalReceiptTitle3Attr1Reminder = finder.castView(view, R.id.tv_personal_receipt_title3_attr1_reminder, "field 'tvPersonalReceiptTitle3Attr1Reminder'");
    view = finder.findRequiredView(source, R.id.tv_personal_receipt_title3_attr1, "field 'tvPersonalReceiptTitle3Attr1'");
    target.tvPersonalReceiptTitle3Attr1 = finder.castView(view, R.id.tv_personal_receipt_title3_attr1, "field 'tvPersonalReceiptTitle3Attr1'");
    view = finder.findRequiredView(source, R.id.tv_personal_receipt_title3_attr2_reminder, "field 'tvPersonalReceiptTitle3Attr2Reminder'");
    target.tvPersonalReceiptTitle3Attr2Reminder = finder.castView(view, R.id.tv_personal_receipt_title3_attr2_reminder, "field 'tvPersonalReceiptTitle3Attr2Reminder'");
    view = finder.findRequiredView(source, R.id.tv_personal_receipt_title3_attr2, "field 'tvPersonalReceiptTitle3Attr2'");
    target.tvPersonalReceiptTitle3Attr2 = finder.castView(view, R.id.tv_personal_receipt_title3_attr2, "field 'tvPersonalReceiptTitle3Attr2'");
    view = finder.findRequiredView(source, R.id.tv_personal_receipt_title3_attr3_reminder, "field 'tvPersonalReceiptTitle3Attr3Reminder'");
    target.tvPersonalReceiptTitle3Attr3Reminder = finder.castView(view, R.id.tv_personal_receipt_title3_attr3_reminder, "field 'tvPersonalReceiptTitle3Attr3Reminder'");
    view = finder.findRequiredView(source, R.id.tv_personal_receipt_title3_attr3, "field 'tvPersonalReceiptTitle3Attr3'");
    target.tvPersonalReceiptTitle3Attr3 = finder.castView(view, R.id.tv_personal_receipt_title3_attr3, "field 'tvPersonalReceiptTitle3Attr3'");
  }

  /**
   * Releases the target's references to its views so that they are not held after the view
   * hierarchy is gone. It does nothing else: no listeners are removed, because bind() registers
   * none.
   */
  @Override
  public void unbind(T target) {
    // Fields are cleared in the same order in which bind() assigned them, which makes it easy to
    // check that the two lists match when a field is added or removed.
    target.titleView = null;
    target.lvDecorateReceiptHistoryDetail = null;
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
    target.tvPersonalReceiptTitle1Attr6Reminder = null;
    target.tvPersonalReceiptTitle1Attr6 = null;
    target.tvPersonalReceiptTitle1Attr7Reminder = null;
    target.tvPersonalReceiptTitle1Attr7 = null;
    target.tvPersonalReceiptTitle2 = null;
    target.tvPersonalReceiptTitle2Attr1Reminder = null;
    target.tvPersonalReceiptTitle2Attr1 = null;
    target.tvPersonalReceiptTitle2Attr2Reminder = null;
    target.tvPersonalReceiptTitle2Attr2 = null;
    target.tvPersonalReceiptTitle2Attr3Reminder = null;
    target.tvPersonalReceiptTitle2Attr3 = null;
    // Once the third group is cleared, all fields assigned in bind() are null. Any later access
    // from a pending callback would see null instead of a detached view.
    target.tvPersonalReceiptTitle3 = null;
    target.tvPersonalReceiptTitle3Attr1Reminder = null;
    target.tvPersonalReceiptTitle3Attr1 = null;
    target.tvPersonalReceiptTitle3Attr2Reminder = null;
    target.tvPersonalReceiptTitle3Attr2 = null;
    target.tvPersonalReceiptTitle3Attr3Reminder = null;
    target.tvPersonalReceiptTitle3Attr3 = null;
  }
}
