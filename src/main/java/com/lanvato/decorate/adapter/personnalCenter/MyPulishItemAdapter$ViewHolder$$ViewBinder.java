/*
 * Links a MyPulishItemAdapter.ViewHolder to its picture cell: bind requires the
 * img_publish_item_item_pic view in source and casts it to the holder's SimpleDraweeView field,
 * and unbind clears that field.
 */
package com.lanvato.decorate.adapter.personnalCenter;

import android.view.View;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvato.decorate.R;

public class MyPulishItemAdapter$ViewHolder$$ViewBinder<T extends MyPulishItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_publish_item_item_pic, "field 'imgPublishItemItemPic'");
    target.imgPublishItemItemPic = finder.castView(view, R.id.img_publish_item_item_pic, "field 'imgPublishItemItemPic'");
  }

  @Override public void unbind(T target) {
    target.imgPublishItemItemPic = null;
  }
}
