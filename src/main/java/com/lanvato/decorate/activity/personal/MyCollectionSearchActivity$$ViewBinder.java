/*
 * Connects MyCollectionSearchActivity's cancel text, search field and result list to their layout
 * ids, and sets the fields back to null in unbind. The cancel text gets a debounced click listener
 * that calls the activity's onClick.
 */
package com.lanvato.decorate.activity.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvato.decorate.R;
import com.lanvato.decorate.ui.handmark.pulltorefresh.library.PullToRefreshListView;

public class MyCollectionSearchActivity$$ViewBinder<T extends MyCollectionSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string goes into the exception findRequiredView throws when the id is not in
    // the layout, so each of these ids must exist there.
    view = finder.findRequiredView(source, R.id.tv_personal_center_collection_search_cancle, "field 'tvPersonalCenterCollectionSearchCancle' and method 'onClick'");
    target.tvPersonalCenterCollectionSearchCancle = finder.castView(view, R.id.tv_personal_center_collection_search_cancle, "field 'tvPersonalCenterCollectionSearchCancle'");
    // A tap that arrives before the previous one is handled is ignored, so a quick double tap on
    // cancel finishes the screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.et_decorate_collection_search_detail, "field 'etDecorateCollectionSearchDetail'");
    target.etDecorateCollectionSearchDetail = finder.castView(view, R.id.et_decorate_collection_search_detail, "field 'etDecorateCollectionSearchDetail'");
    view = finder.findRequiredView(source, R.id.lv_decorate_colletion_search_show, "field 'lvDecorateColletionSearchShow'");
    target.lvDecorateColletionSearchShow = finder.castView(view, R.id.lv_decorate_colletion_search_show, "field 'lvDecorateColletionSearchShow'");
  }

  /**
   * Only the activity's references are dropped; the cancel listener stays on its view.
   */
  @Override public void unbind(T target) {
    target.tvPersonalCenterCollectionSearchCancle = null;
    target.etDecorateCollectionSearchDetail = null;
    target.lvDecorateColletionSearchShow = null;
  }
}
