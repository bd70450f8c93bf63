/*
 * Stand-in for the Baidu map SDK's BitmapDescriptor: the picture of a marker or an info window,
 * kept as the drawable resource or the view it was made from.
 */
package com.baidu.mapapi.map;

import android.view.View;

public class BitmapDescriptor {

    final int resourceId;
    View view;

    BitmapDescriptor(int resourceId, View view) {
        this.resourceId = resourceId;
        this.view = view;
    }

    public void recycle() {
        view = null;
    }
}
