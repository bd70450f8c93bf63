/*
 * Callback for a tap on an item view, given that view and its position.
 */
package com.lanvato.decorate.interf;

import android.view.View;

public interface ReserveClickListener {

	public void onItemClick(View v, int Position);

}
