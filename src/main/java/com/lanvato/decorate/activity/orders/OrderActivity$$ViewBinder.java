/*
 * Binds the order screen's back image and order list by id, and gives the back image a debounced
 * listener that calls target.back. unbind nulls both fields.
 */
package com.lanvato.decorate.activity.orders;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvato.decorate.R;

public class OrderActivity$$ViewBinder<T extends OrderActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// One lookup of this view serves both the field and the click binding, so its description
		// names both for the failure message.
		view = finder.findRequiredView(source, R.id.iv_order_back, "field 'ivOrderBack' and method 'back'");
		target.ivOrderBack = finder.castView(view, R.id.iv_order_back, "field 'ivOrderBack'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.back(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.lv_order_myorder, "field 'lvOrderMyorder'");
		target.lvOrderMyorder = finder.castView(view, R.id.lv_order_myorder, "field 'lvOrderMyorder'");
	}

	@Override
	public void unbind(T target) {
		target.ivOrderBack = null;
		target.lvOrderMyorder = null;
	}
}
