/*
 * Supplies a wheel picker with its item count, each item's string and a maximum length.
 */
package com.lanvato.decorate.adapter.wheelview;

public interface WheelAdapter {

    int getItemsCount();

    String getItem(int index);

    int getMaximumLength();
}
