/*
 * Wires the ready-article screen's views by id: the article list and the title text are looked up,
 * cast and stored on the target, and the left title button forwards debounced clicks to
 * target.onClick. unbind clears only the two fields and leaves the button's listener in place.
 */
package com.lanvato.decorate.activity.letdecorate;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvato.decorate.R;
import com.lanvato.decorate.ui.handmark.pulltorefresh.library.PullToRefreshListView;

public class LetDecorateReadyActivity$$ViewBinder<T extends LetDecorateReadyActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with the given description if the id is absent from the inflated
		// layout, so every id bound here must exist in the content view.
		view = finder.findRequiredView(source, R.id.lv_decorate_ready, "field 'lvDecorateReady'");
		target.lvDecorateReady = finder.castView(view, R.id.lv_decorate_ready, "field 'lvDecorateReady'");
		view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
		target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
		view = finder.findRequiredView(source, R.id.btn_title_Left, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind(T target) {
		target.lvDecorateReady = null;
		target.tvTitle = null;
	}
}
