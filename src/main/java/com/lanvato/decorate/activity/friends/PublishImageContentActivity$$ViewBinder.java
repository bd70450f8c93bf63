/*
 * Attaches the activity's views to its fields and click handlers. bind() looks up nine views by id
 * on the given source, casts each to its field's type and stores it on the target. Five of them
 * (both title buttons and the type, stage and location rows) also get a debounced listener that
 * forwards the clicked view to the single target.onClick. unbind() drops the nine field references
 * so the destroyed activity's view tree is no longer held through them.
 */
package com.lanvato.decorate.activity.friends;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvato.decorate.R;

// This class is not public API.
@SuppressWarnings("unchecked")
public class PublishImageContentActivity$$ViewBinder<T extends com.lanvato.decorate.activity.friends.PublishImageContentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The third argument of each lookup is only the text used in the error when a view is absent, so
   * a layout missing any of these ids fails here instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_number_count, "field 'tvNumberCount'");
    target.tvNumberCount = finder.castView(view, R.id.tv_number_count, "field 'tvNumberCount'");
    view = finder.findRequiredView(source, R.id.noScrollgridview, "field 'noScrollgridview'");
    target.noScrollgridview = finder.castView(view, R.id.noScrollgridview, "field 'noScrollgridview'");
    view = finder.findRequiredView(source, R.id.et_sendmessage, "field 'etSendmessage'");
    target.etSendmessage = finder.castView(view, R.id.et_sendmessage, "field 'etSendmessage'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btn_title_right, "field 'btnTitleRight' and method 'onClick'");
    target.btnTitleRight = finder.castView(view, R.id.btn_title_right, "field 'btnTitleRight'");
    // The same variable view is reused, so the listener is set on the button just found; the
    // debounce drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_title_Left, "field 'btnTitleLeft' and method 'onClick'");
    target.btnTitleLeft = finder.castView(view, R.id.btn_title_Left, "field 'btnTitleLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_publish_type, "field 'tvPublishType' and method 'onClick'");
    target.tvPublishType = finder.castView(view, R.id.tv_publish_type, "field 'tvPublishType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_publish_stage, "field 'tvPublishStage' and method 'onClick'");
    target.tvPublishStage = finder.castView(view, R.id.tv_publish_stage, "field 'tvPublishStage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_publish_location, "field 'tvPublishLocation' and method 'onClick'");
    target.tvPublishLocation = finder.castView(view, R.id.tv_publish_location, "field 'tvPublishLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only nulls fields; listeners stay on the views and are released with the view tree itself.
   */
  @Override public void unbind(T target) {
    target.tvNumberCount = null;
    target.noScrollgridview = null;
    target.etSendmessage = null;
    target.tvTitle = null;
    target.btnTitleRight = null;
    target.btnTitleLeft = null;
    target.tvPublishType = null;
    target.tvPublishStage = null;
    target.tvPublishLocation = null;
  }
}
