/*
 * Connects a LetTypeViewHolder to its row layout: bind finds the icon, name and container views by
 * id in source and stores them in the holder's fields, and unbind clears those fields again.
 */
package com.lanvato.decorate.adapter.letdecorate;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvato.decorate.R;

public class LetTypeAdapter$LetTypeViewHolder$$ViewBinder<T extends LetTypeAdapter.LetTypeViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails if an id is absent from source, and the quoted text names the field in
   * that error. castView converts each view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_type_icon, "field 'ivTypeIcon'");
    target.ivTypeIcon = finder.castView(view, R.id.iv_type_icon, "field 'ivTypeIcon'");
    view = finder.findRequiredView(source, R.id.tv_type_name, "field 'tvTypeName'");
    target.tvTypeName = finder.castView(view, R.id.tv_type_name, "field 'tvTypeName'");
    view = finder.findRequiredView(source, R.id.rl_item, "field 'rlItem'");
    target.rlItem = finder.castView(view, R.id.rl_item, "field 'rlItem'");
  }

  @Override public void unbind(T target) {
    target.ivTypeIcon = null;
    target.tvTypeName = null;
    target.rlItem = null;
  }
}
