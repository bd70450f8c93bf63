/*
 * Links a MyPulishAdapter.ViewHolder to a post row. bind looks up seven views by id in source and
 * stores each in the matching holder field: two images, the position, time and content texts, the
 * picture grid and the container. unbind clears them all.
 */
package com.lanvato.decorate.adapter.personnalCenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvato.decorate.R;
import com.lanvato.decorate.ui.PersonalCenter.MyGridView;

public class MyPulishAdapter$ViewHolder$$ViewBinder<T extends MyPulishAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout lacking any of the seven ids fails with the quoted field
   * name and leaves later fields unset. castView gives each view the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_decorate_publish_position, "field 'imgDecoratePublishPosition'");
    target.imgDecoratePublishPosition = finder.castView(view, R.id.img_decorate_publish_position, "field 'imgDecoratePublishPosition'");
    view = finder.findRequiredView(source, R.id.tv_decorate_publish_position, "field 'tvDecoratePublishPosition'");
    target.tvDecoratePublishPosition = finder.castView(view, R.id.tv_decorate_publish_position, "field 'tvDecoratePublishPosition'");
    view = finder.findRequiredView(source, R.id.tv_decorate_publish_time, "field 'tvDecoratePublishTime'");
    target.tvDecoratePublishTime = finder.castView(view, R.id.tv_decorate_publish_time, "field 'tvDecoratePublishTime'");
    view = finder.findRequiredView(source, R.id.img_decorate_publish_content, "field 'imgDecoratePublishContent'");
    target.imgDecoratePublishContent = finder.castView(view, R.id.img_decorate_publish_content, "field 'imgDecoratePublishContent'");
    view = finder.findRequiredView(source, R.id.tv_decorate_publish_content, "field 'tvDecoratePublishContent'");
    target.tvDecoratePublishContent = finder.castView(view, R.id.tv_decorate_publish_content, "field 'tvDecoratePublishContent'");
    // The grid is cast to MyGridView, so the mgv_personal_pics view in the layout has to be that
    // class or a subclass.
    view = finder.findRequiredView(source, R.id.mgv_personal_pics, "field 'mgvPersonalPics'");
    target.mgvPersonalPics = finder.castView(view, R.id.mgv_personal_pics, "field 'mgvPersonalPics'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
    target.llContainer = finder.castView(view, R.id.ll_container, "field 'llContainer'");
  }

  /**
   * Setting each field to null releases the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.imgDecoratePublishPosition = null;
    target.tvDecoratePublishPosition = null;
    target.tvDecoratePublishTime = null;
    target.imgDecoratePublishContent = null;
    target.tvDecoratePublishContent = null;
    target.mgvPersonalPics = null;
    target.llContainer = null;
  }
}
