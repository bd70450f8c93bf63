/*
 * Activity base that ties a navigation header's back and action buttons to overridable handlers.
 * By default, back finishes the activity, and the action button does nothing until a subclass
 * overrides buttonClick.
 */
package com.lanvato.decorate.base;

import android.view.View;

import com.lanvato.decorate.ui.NavigationHeadView;

public class NavigationActivity extends BaseActivity {

    public NavigationHeadView mNavigationHeadView;
    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Only this layout-id overload wires the header listeners; the View overload just sets the
     * content.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        loadNavigationHeadView();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
    }

    /**
     * mNavigationHeadView must already refer to the header when a layout id is set, since it is
     * used here without the null check the title setters apply.
     */
    private void loadNavigationHeadView() {
        mNavigationHeadView.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backClick(v);
            }
        });
        mNavigationHeadView.setButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonClick(v);
            }
        });
    }

    protected void backClick(View v) {
        finish();
    }

    public void buttonClick(View v){}


    /**
     * Calls made while the header is null are silently ignored.
     */
    public final void setNavigationTitle(String title) {
        if (mNavigationHeadView != null) mNavigationHeadView.setTitle(title);
    }

    protected final void setNavigationButtonTitle(String btnTitle) {
        if (mNavigationHeadView != null) mNavigationHeadView.setButtonTitle(btnTitle);
    }
}
