/*
 * Copies the eight views of the reservation schedule screen into the activity's fields, and clears
 * them again. bind looks up each view by id in source and casts it to the field's type, one
 * lookup-and-cast pair per field. unbind sets the same eight fields back to null, so the activity
 * no longer holds its views.
 */
package com.lanvato.decorate.activity.reservation;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvato.decorate.R;
import com.lanvato.decorate.ui.CustomScroolView;
import com.lanvato.decorate.ui.WindowView;

public class ReservationScheduleActivity$$ViewBinder<T extends  ReservationScheduleActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.tv_reservation_currentyear, "field 'tvCurrentyear'");
        target.tvCurrentyear = finder.castView(view, R.id.tv_reservation_currentyear, "field 'tvCurrentyear'");
        view = finder.findRequiredView(source, R.id.recycler_reservation_currentmonthes, "field 'recyclerCurrentmonthes'");
        target.recyclerCurrentmonthes = finder.castView(view, R.id.recycler_reservation_currentmonthes, "field 'recyclerCurrentmonthes'");
        view = finder.findRequiredView(source, R.id.lin_reservation_currentyearklist, "field 'linCurrentyearklist'");
        target.linCurrentyearklist = finder.castView(view, R.id.lin_reservation_currentyearklist, "field 'linCurrentyearklist'");
        view = finder.findRequiredView(source, R.id.tv_reservation_nextyear, "field 'tvNextyear'");
        target.tvNextyear = finder.castView(view, R.id.tv_reservation_nextyear, "field 'tvNextyear'");
        view = finder.findRequiredView(source, R.id.recycler_reservation_nextmonthes, "field 'recyclerNextmonthes'");
        target.recyclerNextmonthes = finder.castView(view, R.id.recycler_reservation_nextmonthes, "field 'recyclerNextmonthes'");
        view = finder.findRequiredView(source, R.id.lin_reservation_nextyearlist, "field 'linNextyearlist'");
        target.linNextyearlist = finder.castView(view, R.id.lin_reservation_nextyearlist, "field 'linNextyearlist'");
        view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
        target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
        view = finder.findRequiredView(source, R.id.scll_scheduld, "field 'scllScheduld'");
        target.scllScheduld = finder.castView(view, R.id.scll_scheduld, "field 'scllScheduld'");
    }

    @Override
    public void unbind(final T target) {
        target.tvCurrentyear = null;
        target.recyclerCurrentmonthes = null;
        target.linCurrentyearklist = null;
        target.tvNextyear = null;
        target.recyclerNextmonthes = null;
        target.linNextyearlist = null;
        target.titleView = null;
        target.scllScheduld = null;
    }
}
