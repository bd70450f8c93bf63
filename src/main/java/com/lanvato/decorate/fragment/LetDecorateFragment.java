/*
 * Hosts three pages (hot, project and type) in a NoScrollViewPager and switches between them with
 * a top radio group. setMainPage builds the pages in that order, so pager positions 0, 1 and 2
 * match the indices that onCheckedChanged uses, and the visible position is also written to the
 * static ConstantsParams.LET_DECORATE_VISIBLE_INDEX. Resume events and activity results are passed
 * on to listeners set through the public setters, and any of these listeners may be left null.
 */
package com.lanvato.decorate.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.lanvato.decorate.R;
import com.lanvato.decorate.adapter.letdecorate.LetMainVpAdapter;
import com.lanvato.decorate.base.BaseFragment;
import com.lanvato.decorate.base.BaseView;
import com.lanvato.decorate.common.ConstantsParams;
import com.lanvato.decorate.fragment.letdecorate.LetHotPager;
import com.lanvato.decorate.fragment.letdecorate.LetProjectPager;
import com.lanvato.decorate.fragment.letdecorate.LetTypePager;
import com.lanvato.decorate.ui.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class LetDecorateFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {
    @Bind(R.id.rb_hot)
    RadioButton rbHot;
    @Bind(R.id.rb_project)
    RadioButton rbProject;
    @Bind(R.id.rb_type)
    RadioButton rbType;
    @Bind(R.id.rg_top)
    RadioGroup rgTop;
    @Bind(R.id.sv_let_container)
    NoScrollViewPager svLetContainer;
    @Bind(R.id.ll_container)
    LinearLayout llContainer;
    private LetProjectPager letProjectPager;
    private LetTypePager letTypePager;
    private LetMainVpAdapter letMainVpAdapter;
    /**
     * Position of the page chosen by the radio group, which is passed to the resume listener; it
     * starts at 0, the hot page.
     */
    private int index = 0;
    private LetHotPager letHotPager;

    @Override
    protected int getLayoutId() {
        return R.layout.decorate_fragment_letderate;
    }

    @Override
    protected void initView(View rootView) {
        setMainPage();
    }

    @Override
    public ViewGroup getRootView() {
        return llContainer;
    }

    private void setMainPage() {
        List<BaseView> pages = new ArrayList<>();
        // The hot and project pages get this fragment as well as the activity, while the type page
        // gets only the activity.
        letHotPager = new LetHotPager(getActivity(), this);

        letProjectPager = new LetProjectPager(getActivity(), this);
        letTypePager = new LetTypePager(getActivity());
        pages.add(letHotPager);
        pages.add(letProjectPager);
        pages.add(letTypePager);

        letMainVpAdapter = new LetMainVpAdapter(pages);
        svLetContainer.setAdapter(letMainVpAdapter);
        svLetContainer.setCurrentItem(0, false);
        // The start page is always item 0, so the shared static index is set to it and the hot
        // page's data is requested.
        ConstantsParams.LET_DECORATE_VISIBLE_INDEX = 0;
        switch (ConstantsParams.LET_DECORATE_VISIBLE_INDEX) {
            case 0:
                letHotPager.reqData();
                break;
            case 1:
                letProjectPager.setData();
                break;
        }
    }

    @Override
    protected void initListener() {
        rgTop.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Passing false to setCurrentItem switches pages without a scroll animation, and only the
        // project page reloads its data on every selection; the hot page loaded once in
        // setMainPage.
        switch (checkedId) {
            case R.id.rb_hot:
                index = 0;
                svLetContainer.setCurrentItem(0, false);
                ConstantsParams.LET_DECORATE_VISIBLE_INDEX = 0;
                break;
            case R.id.rb_project:
                index = 1;
                svLetContainer.setCurrentItem(1, false);
                ConstantsParams.LET_DECORATE_VISIBLE_INDEX = 1;
                letProjectPager.setData();
                break;
            case R.id.rb_type:
                index = 2;
                svLetContainer.setCurrentItem(2, false);
                ConstantsParams.LET_DECORATE_VISIBLE_INDEX = 2;
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The resume listener receives the last selected page index, and with no listener set the
        // event is dropped.
        if (onResumeProjectListener != null) {
            onResumeProjectListener.onResume(index);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * These listeners stay null until a setter is called, and every call site checks for null
     * first.
     */
    private OnResumeListener onResumeProjectListener;
    private OnActivityResultListener onProjectActivityResultListener;
    private OnActivityResultListener onHotActivityResultListener;

    public void setOnResumeProjectListener(OnResumeListener onResumeProjectListener) {
        this.onResumeProjectListener = onResumeProjectListener;
    }

    public void setProjectOnActivityResultListener(OnActivityResultListener onProjectActivityResultListener) {
        this.onProjectActivityResultListener = onProjectActivityResultListener;
    }

    public void setonHotActivityResultListener(OnActivityResultListener onHotActivityResultListener) {
        this.onHotActivityResultListener = onHotActivityResultListener;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An activity result goes only to the listener of the checked tab, with hot tested first
        // and then project. With the type tab checked, or no listener set, the result goes
        // nowhere. Only requestCode and resultCode are passed on, not the Intent.
        if (rbHot.isChecked()) {
            if (onHotActivityResultListener != null) {
                onHotActivityResultListener.onActResult(requestCode, resultCode);
            }
        } else if (rbProject.isChecked()) {
            if (onProjectActivityResultListener != null) {
                onProjectActivityResultListener.onActResult(requestCode, resultCode);
            }
        }
    }

    /**
     * Called from onResume with the selected page index, 0 to 2.
     */
    public interface OnResumeListener {
        void onResume(int index);
    }

    public interface OnActivityResultListener {
        void onActResult(int requestCode, int resultCode);

    }
}
