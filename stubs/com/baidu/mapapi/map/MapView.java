/*
 * Stand-in for the Baidu map SDK's MapView (a renderer, not rebuilt): a plain view that holds its
 * BaiduMap, a zoom control as the real one adds, one icon view per marker and the info window's
 * view, whose tap goes to the info window's listener. No map tiles are drawn.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ZoomControls;

public class MapView extends FrameLayout {

    private final BaiduMap map = new BaiduMap(this);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ZoomControls zoom = new ZoomControls(context);
        addView(zoom, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.RIGHT));
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.overlays.clear();
        map.infoWindow = null;
        render();
    }

    /** Shows the map's markers and info window as child views (the zoom control stays first). */
    void render() {
        while (getChildCount() > 1) {
            removeViewAt(1);
        }
        for (Overlay overlay : map.overlays) {
            if (overlay instanceof Marker) {
                Marker marker = (Marker) overlay;
                ImageView icon = new ImageView(getContext());
                // A view-made icon stays blank here, unlike the real SDK.
                if (marker.icon != null && marker.icon.resourceId != 0) {
                    icon.setImageResource(marker.icon.resourceId);
                }
                // Markers all sit at the centre whatever their point, unlike the real map.
                addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            }
        }
        final InfoWindow infoWindow = map.infoWindow;
        if (infoWindow != null && infoWindow.view != null) {
            View view = infoWindow.view;
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            view.setTranslationY(infoWindow.yOffset);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (infoWindow.listener != null) {
                        infoWindow.listener.onInfoWindowClick();
                    }
                }
            });
            addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }
}
