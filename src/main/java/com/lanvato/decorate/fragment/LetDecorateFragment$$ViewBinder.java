/*
 * Binds the six views of the let-decorate fragment by resource id into its fields, and unbind sets
 * each back to null so the fragment holds none of them after its view is released.
 */
package com.lanvato.decorate.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.lanvato.decorate.R;
import com.lanvato.decorate.ui.NoScrollViewPager;

public class LetDecorateFragment$$ViewBinder<T extends LetDecorateFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // No click listeners are attached here, because the fragment registers its radio group
    // listener itself; findRequiredView fails with the quoted description when an id is absent
    // from the layout.
    view = finder.findRequiredView(source, R.id.rb_hot, "field 'rbHot'");
    target.rbHot = finder.castView(view, R.id.rb_hot, "field 'rbHot'");
    view = finder.findRequiredView(source, R.id.rb_project, "field 'rbProject'");
    target.rbProject = finder.castView(view, R.id.rb_project, "field 'rbProject'");
    view = finder.findRequiredView(source, R.id.rb_type, "field 'rbType'");
    target.rbType = finder.castView(view, R.id.rb_type, "field 'rbType'");
    view = finder.findRequiredView(source, R.id.rg_top, "field 'rgTop'");
    target.rgTop = finder.castView(view, R.id.rg_top, "field 'rgTop'");
    // castView casts this view to NoScrollViewPager, so the layout must declare that type at this
    // id or binding fails.
    view = finder.findRequiredView(source, R.id.sv_let_container, "field 'svLetContainer'");
    target.svLetContainer = finder.castView(view, R.id.sv_let_container, "field 'svLetContainer'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
    target.llContainer = finder.castView(view, R.id.ll_container, "field 'llContainer'");
  }

  @Override public void unbind(T target) {
    target.rbHot = null;
    target.rbProject = null;
    target.rbType = null;
    target.rgTop = null;
    target.svLetContainer = null;
    target.llContainer = null;
  }
}
