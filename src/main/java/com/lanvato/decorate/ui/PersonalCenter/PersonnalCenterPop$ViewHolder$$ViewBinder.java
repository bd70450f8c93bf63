/*
 * Binds each view field of PersonnalCenterPop.ViewHolder to its view in the inflated panel layout,
 * and clears those fields again. bind looks up each id under source through the ButterKnife Finder
 * and casts the view to the field's declared type; unbind sets the same eleven fields to null.
 */
package com.lanvato.decorate.ui.PersonalCenter;

import android.view.View;

import butterknife.ButterKnife;

import com.lanvato.decorate.R;

/**
 * T is bounded by the holder type, so this binder can assign the holder's package-private fields
 * directly.
 */
public class PersonnalCenterPop$ViewHolder$$ViewBinder<T extends PersonnalCenterPop.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is absent from source, so a layout missing any of these
   * eleven views fails here at bind time, with the quoted field description in the message, rather
   * than later as a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single local view is reused for every pair of steps: find the view by id, then cast and
    // assign it to the matching field, which fails if the layout's view type differs from the
    // field type.
    view = finder.findRequiredView(source, R.id.im_personal_close, "field 'imPersonalClose'");
    target.imPersonalClose = finder.castView(view, R.id.im_personal_close, "field 'imPersonalClose'");
    view = finder.findRequiredView(source, R.id.tv_personal_setting, "field 'tvPersonalSetting'");
    target.tvPersonalSetting = finder.castView(view, R.id.tv_personal_setting, "field 'tvPersonalSetting'");
    view = finder.findRequiredView(source, R.id.sdv_personal_head, "field 'sdvPersonalHead'");
    target.sdvPersonalHead = finder.castView(view, R.id.sdv_personal_head, "field 'sdvPersonalHead'");
    view = finder.findRequiredView(source, R.id.tv_personal_name, "field 'tvPersonalName'");
    target.tvPersonalName = finder.castView(view, R.id.tv_personal_name, "field 'tvPersonalName'");
    view = finder.findRequiredView(source, R.id.personnal_center_collection, "field 'personnalCenterCollection'");
    target.personnalCenterCollection = finder.castView(view, R.id.personnal_center_collection, "field 'personnalCenterCollection'");
    view = finder.findRequiredView(source, R.id.personnal_center_publish, "field 'personnalCenterPublish'");
    target.personnalCenterPublish = finder.castView(view, R.id.personnal_center_publish, "field 'personnalCenterPublish'");
    view = finder.findRequiredView(source, R.id.tv_personal_my_order, "field 'tvPersonalMyOrder'");
    target.tvPersonalMyOrder = finder.castView(view, R.id.tv_personal_my_order, "field 'tvPersonalMyOrder'");
    view = finder.findRequiredView(source, R.id.tv_personal_my_receipt, "field 'tvPersonalMyReceipt'");
    target.tvPersonalMyReceipt = finder.castView(view, R.id.tv_personal_my_receipt, "field 'tvPersonalMyReceipt'");
    view = finder.findRequiredView(source, R.id.tv_personal_my_customer_service, "field 'tvPersonalMyCustomerService'");
    target.tvPersonalMyCustomerService = finder.castView(view, R.id.tv_personal_my_customer_service, "field 'tvPersonalMyCustomerService'");
    view = finder.findRequiredView(source, R.id.tv_personal_connection_person, "field 'tvPersonalConnectionPerson'");
    target.tvPersonalConnectionPerson = finder.castView(view, R.id.tv_personal_connection_person, "field 'tvPersonalConnectionPerson'");
    view = finder.findRequiredView(source, R.id.personnal_center_goback, "field 'personnalCenterGoback'");
    target.personnalCenterGoback = finder.castView(view, R.id.personnal_center_goback, "field 'personnalCenterGoback'");
  }

  /**
   * Only the holder's references are dropped; the views themselves are not touched, so this
   * belongs after the holder is no longer used.
   */
  @Override public void unbind(T target) {
    target.imPersonalClose = null;
    target.tvPersonalSetting = null;
    target.sdvPersonalHead = null;
    target.tvPersonalName = null;
    target.personnalCenterCollection = null;
    target.personnalCenterPublish = null;
    target.tvPersonalMyOrder = null;
    target.tvPersonalMyReceipt = null;
    target.tvPersonalMyCustomerService = null;
    target.tvPersonalConnectionPerson = null;
    target.personnalCenterGoback = null;
  }
}
