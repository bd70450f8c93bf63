/*
 * Looks up the title bar and the pull-to-refresh list of a MyPulishActivity by id and stores them
 * in its fields, then sets both fields back to null on unbind.
 */
package com.lanvato.decorate.activity.personal;

import android.view.View;

import butterknife.ButterKnife;

import com.lanvato.decorate.R;
import com.lanvato.decorate.ui.WindowView;
import com.lanvato.decorate.ui.handmark.pulltorefresh.library.PullToRefreshListView;

public class MyPulishActivity$$ViewBinder<T extends com.lanvato.decorate.activity.personal.MyPulishActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found and then cast to the field's type; the quoted text names the field in the
   * error raised when the id is missing or the view has another type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.lv_decorate_publish_show, "field 'lvDecoratePublishShow'");
    target.lvDecoratePublishShow = finder.castView(view, R.id.lv_decorate_publish_show, "field 'lvDecoratePublishShow'");
  }

  /**
   * Dropping both references keeps the activity from holding its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.lvDecoratePublishShow = null;
  }
}
