/*
 * Links a MyCollectionAdapter.ViewHolder to a collection row: bind looks up the image, title, time
 * and state views by id in source and assigns them to the holder, and unbind sets all four back to
 * null.
 */
package com.lanvato.decorate.adapter.personnalCenter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvato.decorate.R;

public class MyCollectionAdapter$ViewHolder$$ViewBinder<T extends MyCollectionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair first requires the view to exist under its id, failing with the quoted field name
   * otherwise, then casts it to the field's type. A layout missing any of the four ids stops
   * binding at that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_personnal_center_collection_iamge, "field 'imgPersonnalCenterCollectionIamge'");
    target.imgPersonnalCenterCollectionIamge = finder.castView(view, R.id.img_personnal_center_collection_iamge, "field 'imgPersonnalCenterCollectionIamge'");
    view = finder.findRequiredView(source, R.id.tv_personnal_center_collection_title, "field 'tvPersonnalCenterCollectionTitle'");
    target.tvPersonnalCenterCollectionTitle = finder.castView(view, R.id.tv_personnal_center_collection_title, "field 'tvPersonnalCenterCollectionTitle'");
    view = finder.findRequiredView(source, R.id.tv_personnal_center_collection_time, "field 'tvPersonnalCenterCollectionTime'");
    target.tvPersonnalCenterCollectionTime = finder.castView(view, R.id.tv_personnal_center_collection_time, "field 'tvPersonnalCenterCollectionTime'");
    view = finder.findRequiredView(source, R.id.tv_personnal_center_collection_state, "field 'tvPersonnalCenterCollectionState'");
    target.tvPersonnalCenterCollectionState = finder.castView(view, R.id.tv_personnal_center_collection_state, "field 'tvPersonnalCenterCollectionState'");
  }

  /**
   * Clearing the fields drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.imgPersonnalCenterCollectionIamge = null;
    target.tvPersonnalCenterCollectionTitle = null;
    target.tvPersonnalCenterCollectionTime = null;
    target.tvPersonnalCenterCollectionState = null;
  }
}
