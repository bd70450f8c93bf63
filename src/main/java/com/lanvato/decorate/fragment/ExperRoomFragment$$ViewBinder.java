/*
 * Wires the fragment's layout views into its fields and its click handling. bind looks up each
 * required view by id in source, casts it to the field's type and assigns it. For the address text
 * and the submit button it also attaches a debouncing listener that forwards to target.onClick.
 * unbind nulls the same twelve fields so the fragment keeps no views after its view is gone, and
 * bind must run before any field is used.
 */
package com.lanvato.decorate.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvato.decorate.R;

public class ExperRoomFragment$$ViewBinder<T extends ExperRoomFragment> implements ButterKnife.ViewBinder<T>
{
	/**
	 * Each lookup goes through findRequiredView, which throws with the given description when the
	 * id is absent. A layout missing any of these ids therefore stops binding at that view, and
	 * every field after it stays unset.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.recycler_view_rv, "field 'recyclerViewRv'");
		target.recyclerViewRv = finder.castView(view, R.id.recycler_view_rv, "field 'recyclerViewRv'");
		view = finder.findRequiredView(source, R.id.tv_reservation_title, "field 'tvReservationTitle'");
		target.tvReservationTitle = finder.castView(view, R.id.tv_reservation_title, "field 'tvReservationTitle'");
		view = finder.findRequiredView(source, R.id.tv_reservation_opentime, "field 'tvReservationTime'");
		target.tvReservationTime = finder.castView(view, R.id.tv_reservation_opentime, "field 'tvReservationTime'");
		view = finder.findRequiredView(source, R.id.chk_reservation_share, "field 'chkReservationShare'");
		target.chkReservationShare = finder.castView(view, R.id.chk_reservation_share, "field 'chkReservationShare'");
		view = finder.findRequiredView(source, R.id.btn_reservation_share, "field 'btnReservationShare'");
		target.btnReservationShare = finder.castView(view, R.id.btn_reservation_share, "field 'btnReservationShare'");
		view = finder.findRequiredView(source, R.id.tv_reservation_booktips, "field 'tvReservationBookTips'");
		target.tvReservationBookTips = finder.castView(view, R.id.tv_reservation_booktips, "field 'tvReservationBookTips'");
		view = finder.findRequiredView(source, R.id.tv_reservation_shownum, "field 'tvReservationShownum'");
		target.tvReservationShownum = finder.castView(view, R.id.tv_reservation_shownum, "field 'tvReservationShownum'");
		// The description names both the field and the method because this view also receives the
		// click listener attached below.
		view = finder.findRequiredView(source, R.id.tv_reservation_address, "field 'tvReservationAddress' and method 'onClick'");
		target.tvReservationAddress = finder.castView(view, R.id.tv_reservation_address, "field 'tvReservationAddress'");
		// DebouncingOnClickListener drops further clicks until the main thread has run once after
		// the first, so a quick double tap calls onClick a single time.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_reservation_description, "field 'tvReservationDescription'");
		target.tvReservationDescription = finder.castView(view, R.id.tv_reservation_description, "field 'tvReservationDescription'");
		view = finder.findRequiredView(source, R.id.img_reservation_view, "field 'imgReservationView'");
		target.imgReservationView = finder.castView(view, R.id.img_reservation_view, "field 'imgReservationView'");
		// Same pattern as the address view: the submit button is both a field and an onClick
		// source.
		view = finder.findRequiredView(source, R.id.btn_reservation_submit, "field 'btnReservationSubmit' and method 'onClick'");
		target.btnReservationSubmit = finder.castView(view, R.id.btn_reservation_submit, "field 'btnReservationSubmit'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
		target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
	}
	
	/**
	 * Clears exactly the fields that bind set. The click listeners stay on the views and are not
	 * removed here.
	 */
	@Override public void unbind(T target) {
		target.recyclerViewRv = null;
		target.tvReservationTitle = null;
		target.tvReservationTime = null;
		target.chkReservationShare = null;
		target.btnReservationShare = null;
		target.tvReservationBookTips = null;
		target.tvReservationShownum = null;
		target.tvReservationAddress = null;
		target.tvReservationDescription = null;
		target.imgReservationView = null;
		target.btnReservationSubmit = null;
		target.titleView = null;
	}
}
