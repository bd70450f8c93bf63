package com.lanvato.decorate.ui.handmark.pulltorefresh.library.internal;

import android.view.View;

/**
 * Allows us to make public the empty view setters of a view.
 */
public interface EmptyViewMethodAccessor {
	
	/**
	 * Two setters are declared so implementers expose both empty-view entry points.
	 */
	public void setEmptyViewInternal(View emptyView);

	public void setEmptyView(View emptyView);
}
