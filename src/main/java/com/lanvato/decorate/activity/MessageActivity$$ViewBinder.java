/*
 * Binds MessageActivity's two message rows and its title view from source. Each row is stored on
 * its field and also gets a debounced click listener that forwards to target.onClick, reusing the
 * same looked-up view. The title view gets only a field. unbind clears the three fields but leaves
 * the listeners in place.
 */
package com.lanvato.decorate.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvato.decorate.R;

public class MessageActivity$$ViewBinder<T extends MessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so an error for a missing id reports
    // both uses of that view.
    view = finder.findRequiredView(source, R.id.tv_message_book_helper, "field 'tvMessageBookHelper' and method 'onClick'");
    target.tvMessageBookHelper = finder.castView(view, R.id.tv_message_book_helper, "field 'tvMessageBookHelper'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_message_cousmeservice, "field 'tvMessageCousmeservice' and method 'onClick'");
    target.tvMessageCousmeservice = finder.castView(view, R.id.tv_message_cousmeservice, "field 'tvMessageCousmeservice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The title view has no click binding here; its back button is wired in the activity's
    // initView.
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
  }

  @Override public void unbind(T target) {
    target.tvMessageBookHelper = null;
    target.tvMessageCousmeservice = null;
    target.titleView = null;
  }
}
