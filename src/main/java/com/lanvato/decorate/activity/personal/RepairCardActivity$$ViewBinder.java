/*
 * Connects RepairCardActivity's title view and card list to its fields and routes taps on the
 * btn_title_Left view to backClick through a debouncing listener. unbind clears only the two
 * fields and leaves the listener on the view.
 */
package com.lanvato.decorate.activity.personal;

import android.view.View;

import butterknife.ButterKnife;

import com.lanvato.decorate.R;

public class RepairCardActivity$$ViewBinder<T extends com.lanvato.decorate.activity.personal.RepairCardActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
        target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
        view = finder.findRequiredView(source, R.id.lv_repaircard_card_list, "field 'lvRepaircardCardList'");
        target.lvRepaircardCardList = finder.castView(view, R.id.lv_repaircard_card_list, "field 'lvRepaircardCardList'");
        // This view has no field, only a handler, but its lookup still uses findRequiredView, so a
        // missing id makes bind fail.
        view = finder.findRequiredView(source, R.id.btn_title_Left, "method 'backClick'");
        view.setOnClickListener(
          new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
              android.view.View p0
            ) {
              target.backClick(p0);
            }
          });
    }

    @Override public void unbind(T target) {
      target.titleView = null;
      target.lvRepaircardCardList = null;
    }
  }
