/*
 * Binds GuideActivity's pager, dot container and go-home button by id, and routes button clicks to
 * goinHome through a listener that drops rapid repeats; unbind clears the three fields.
 */
package com.lanvato.decorate.activity.guide;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvato.decorate.R;

public class GuideActivity$$ViewBinder<T extends GuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_guide, "field 'vpGuide'");
    target.vpGuide = finder.castView(view, R.id.vp_guide, "field 'vpGuide'");
    // The dot container's id is ll; initDots later reads this layout's children as the page dots.
    view = finder.findRequiredView(source, R.id.ll, "field 'llDots'");
    target.llDots = finder.castView(view, R.id.ll, "field 'llDots'");
    view = finder.findRequiredView(source, R.id.btn_guide_gohome, "field 'btnGuideGohome' and method 'goinHome'");
    target.btnGuideGohome = finder.castView(view, R.id.btn_guide_gohome, "field 'btnGuideGohome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goinHome(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.vpGuide = null;
    target.llDots = null;
    target.btnGuideGohome = null;
  }
}
