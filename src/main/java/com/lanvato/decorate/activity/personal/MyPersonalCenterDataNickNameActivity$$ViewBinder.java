/*
 * Connects the nickname edit screen's two views to MyPersonalCenterDataNickNameActivity. bind
 * casts the edit text and title bar into target's fields and fails if either id is missing from
 * the layout. unbind clears both fields. No listeners are attached here, because the activity sets
 * its own.
 */
package com.lanvato.decorate.activity.personal;

import android.view.View;

import butterknife.ButterKnife;

import com.lanvato.decorate.R;

public class MyPersonalCenterDataNickNameActivity$$ViewBinder<T extends com.lanvato.decorate.activity.personal.MyPersonalCenterDataNickNameActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.edi_decorate_personal_center_nickname, "field 'ediNickname'");
        target.ediNickname = finder.castView(view, R.id.edi_decorate_personal_center_nickname, "field 'ediNickname'");
        view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
        target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    }

    @Override
    public void unbind(T target) {
        target.ediNickname = null;
        target.titleView = null;
    }
}
