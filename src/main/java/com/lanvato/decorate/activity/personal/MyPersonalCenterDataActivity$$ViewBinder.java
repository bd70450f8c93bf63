/*
 * Connects the personal data screen's views to MyPersonalCenterDataActivity. bind looks up each id
 * in source and casts the view into the matching field of target. For six of those views it also
 * installs a click listener that forwards to target.onClick, so a single switch in the activity
 * handles them all. unbind only clears the eight fields again, and the listeners stay attached to
 * the views.
 */
package com.lanvato.decorate.activity.personal;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvato.decorate.R;

/**
 * Bounding T by the activity lets the same binder fill any subclass, since it only touches fields
 * declared on that class.
 */
public class MyPersonalCenterDataActivity$$ViewBinder<T extends com.lanvato.decorate.activity.personal.MyPersonalCenterDataActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the layout has no view with this id, and the quoted text
        // names the field in that failure, so every id below must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
        target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
        view = finder.findRequiredView(source, R.id.img_personal_data_goin, "field 'imgPersonalDataGoin' and method 'onClick'");
        target.imgPersonalDataGoin = finder.castView(view, R.id.img_personal_data_goin, "field 'imgPersonalDataGoin'");
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a fast double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_decorate_person_data_avatar, "field 'rlDecoratePersonDataAvatar' and method 'onClick'");
        target.rlDecoratePersonDataAvatar = finder.castView(view, R.id.rl_decorate_person_data_avatar, "field 'rlDecoratePersonDataAvatar'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_decorate_person_data_nickname, "field 'tvDecoratePersonDataNickname' and method 'onClick'");
        target.tvDecoratePersonDataNickname = finder.castView(view, R.id.tv_decorate_person_data_nickname, "field 'tvDecoratePersonDataNickname'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.img_personal_data_goin_nickname, "field 'imgPersonalDataGoinNickname' and method 'onClick'");
        target.imgPersonalDataGoinNickname = finder.castView(view, R.id.img_personal_data_goin_nickname, "field 'imgPersonalDataGoinNickname'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_decorate_person_data_nickname, "field 'rlDecoratePersonDataNickname' and method 'onClick'");
        target.rlDecoratePersonDataNickname = finder.castView(view, R.id.rl_decorate_person_data_nickname, "field 'rlDecoratePersonDataNickname'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The username text also forwards its clicks to onClick, where its id matches no case, so
        // tapping it does nothing.
        view = finder.findRequiredView(source, R.id.tv_decorate_person_data_username, "field 'tvDecoratePersonDataUsername' and method 'onClick'");
        target.tvDecoratePersonDataUsername = finder.castView(view, R.id.tv_decorate_person_data_username, "field 'tvDecoratePersonDataUsername'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The head image gets only a field, and no listener from this binder.
        view = finder.findRequiredView(source, R.id.personnal_center_head_image, "field 'personnalCenterHeadImage'");
        target.personnalCenterHeadImage = finder.castView(view, R.id.personnal_center_head_image, "field 'personnalCenterHeadImage'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields releases the views with the activity; target must be the same object
        // that bind filled.
        target.titleView = null;
        target.imgPersonalDataGoin = null;
        target.rlDecoratePersonDataAvatar = null;
        target.tvDecoratePersonDataNickname = null;
        target.imgPersonalDataGoinNickname = null;
        target.rlDecoratePersonDataNickname = null;
        target.tvDecoratePersonDataUsername = null;
        target.personnalCenterHeadImage = null;
    }
}
