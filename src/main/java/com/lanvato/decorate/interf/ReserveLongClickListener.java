/*
 * Callback for a long press on an item view, given that view and its position.
 */
package com.lanvato.decorate.interf;

import android.view.View;

public interface ReserveLongClickListener {

	public void onItemLongClick(View v, int Position);

}
