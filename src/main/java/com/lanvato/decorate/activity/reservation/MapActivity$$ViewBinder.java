/*
 * Binds MapActivity's annotated view fields and its single click handler to the inflated layout,
 * as a ButterKnife.ViewBinder. bind looks each id up in source, casts it into the matching field,
 * and hooks five of the views to target.onClick. unbind clears the same seven fields so the
 * activity stops holding those views.
 */
package com.lanvato.decorate.activity.reservation;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvato.decorate.R;

public class MapActivity$$ViewBinder<T extends MapActivity> implements ButterKnife.ViewBinder<T> {
    @Override 
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is absent from
        // source. A layout that drops one of these views therefore fails here at bind time, not
        // later as a null field.
        view = finder.findRequiredView(source, R.id.mapView_reserve, "field 'mapViewReserve'");
        target.mapViewReserve = finder.castView(view, R.id.mapView_reserve, "field 'mapViewReserve'");
        view = finder.findRequiredView(source, R.id.btn_reserve_Left, "field 'btnReserveLeft' and method 'onClick'");
        target.btnReserveLeft = finder.castView(view, R.id.btn_reserve_Left, "field 'btnReserveLeft'");
        // The debouncing wrapper drops a click that arrives while an earlier one is still pending,
        // so a double tap reaches onClick once. Every listener in this method routes to the same
        // method, which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_reserve_map_drivetime, "field 'tvReserveMapDrivetime' and method 'onClick'");
        target.tvReserveMapDrivetime = finder.castView(view, R.id.tv_reserve_map_drivetime, "field 'tvReserveMapDrivetime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_reserve_map_bustime, "field 'tvReserveMapBustime' and method 'onClick'");
        target.tvReserveMapBustime = finder.castView(view, R.id.tv_reserve_map_bustime, "field 'tvReserveMapBustime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_reserve_map_walktime, "field 'tvReserveMapWalktime' and method 'onClick'");
        target.tvReserveMapWalktime = finder.castView(view, R.id.tv_reserve_map_walktime, "field 'tvReserveMapWalktime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_reserve_right, "field 'tvReserveRight' and method 'onClick'");
        target.tvReserveRight = finder.castView(view, R.id.tv_reserve_right, "field 'tvReserveRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // titleView is only stored in its field; it gets no listener.
        view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
        target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    }

    @Override 
    public void unbind(T target) {
        // Only the fields are cleared; the listeners set in bind stay on the views and still
        // capture target.
        target.mapViewReserve = null;
        target.btnReserveLeft = null;
        target.tvReserveMapDrivetime = null;
        target.tvReserveMapBustime = null;
        target.tvReserveMapWalktime = null;
        target.tvReserveRight = null;
        target.titleView = null;
    }
}
