/*
 * Connects MyCollectionActivity's three view fields to their layout ids in bind and sets them back
 * to null in unbind. The search field also gets a debounced click listener that calls the
 * activity's onClick.
 */
package com.lanvato.decorate.activity.personal;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvato.decorate.R;
import com.lanvato.decorate.ui.WindowView;
import com.lanvato.decorate.ui.handmark.pulltorefresh.library.PullToRefreshListView;

public class MyCollectionActivity$$ViewBinder<T extends MyCollectionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with this description if the id is not in the layout, so each of
    // these ids must exist there.
    view = finder.findRequiredView(source, R.id.et_decorate_collection_search, "field 'etDecorateCollectionSearch' and method 'onClick'");
    target.etDecorateCollectionSearch = finder.castView(view, R.id.et_decorate_collection_search, "field 'etDecorateCollectionSearch'");
    // The debouncing listener ignores a tap that arrives before the previous one is handled, so a
    // quick double tap opens the search screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.lv_decorate_colletion_show, "field 'lvDecorateColletionShow'");
    target.lvDecorateColletionShow = finder.castView(view, R.id.lv_decorate_colletion_show, "field 'lvDecorateColletionShow'");
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
  }

  /**
   * Only the activity's references are cleared; the click listener stays on the view.
   */
  @Override public void unbind(T target) {
    target.etDecorateCollectionSearch = null;
    target.lvDecorateColletionShow = null;
    target.titleView = null;
  }
}
