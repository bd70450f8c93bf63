/*
 * Binds StartUpActivity's single image field to the required view with id im_start_up_only_image;
 * unbind clears it again.
 */
package com.lanvato.decorate.activity.guide;

import android.view.View;

import butterknife.ButterKnife;

import com.lanvato.decorate.R;

public class StartUpActivity$$ViewBinder<T extends StartUpActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.im_start_up_only_image, "field 'imSplashOnlyImage'");
    target.imSplashOnlyImage = finder.castView(view, R.id.im_start_up_only_image, "field 'imSplashOnlyImage'");
  }

  @Override public void unbind(T target) {
    target.imSplashOnlyImage = null;
  }
}
