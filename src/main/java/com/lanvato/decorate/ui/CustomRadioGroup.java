/*
 * Lets a LinearLayout act as a radio group for RadioButtons at any depth inside it. Each button is
 * hooked when its top-level child is added: it gets an id if it has none, plus the shared child
 * listener. When a button becomes checked, that listener unchecks the previously checked one by
 * id, records the new id and tells the group listener.
 */
package com.lanvato.decorate.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * 单选组：和RadioGroup一样同时只能选中一个RadioButton，但RadioButton可以放在子布局里（不必是直接子View），
 * 代码里setChecked(true)也会回调选中监听
 */
public class CustomRadioGroup extends LinearLayout {
    /**
     * Id of the checked button, or NO_ID; it is looked up again with findViewById, so it must
     * belong to a button inside this group.
     */
    private int mCheckedId = View.NO_ID;
    private boolean mProtectFromCheckedChange = false;
    private OnCheckedChangeListener mOnCheckedChangeListener;
    private final CompoundButton.OnCheckedChangeListener mChildOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // 取消其它按钮时不再处理
            if (mProtectFromCheckedChange || !isChecked) {
                return;
            }
            // Unchecking the old button re-enters this listener; the flag, like isChecked being
            // false, makes that nested call return at once.
            mProtectFromCheckedChange = true;
            if (mCheckedId != View.NO_ID && mCheckedId != buttonView.getId()) {
                View old = findViewById(mCheckedId);
                if (old instanceof CompoundButton) {
                    ((CompoundButton) old).setChecked(false);
                }
            }
            mProtectFromCheckedChange = false;
            mCheckedId = buttonView.getId();
            if (mOnCheckedChangeListener != null) {
                mOnCheckedChangeListener.onCheckedChanged(CustomRadioGroup.this, mCheckedId);
            }
        }
    };

    public CustomRadioGroup(Context context) {
        super(context);
    }

    public CustomRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Every ViewGroup addView overload ends in this one, so inflation and code both pass
        // through; buttons added later inside an already added child are not hooked.
        super.addView(child, index, params);
        // 布局加载时子布局已经带着里面的按钮，一起找出来
        attachRadioButtons(child);
    }

    private void attachRadioButtons(View view) {
        if (view instanceof RadioButton) {
            if (view.getId() == View.NO_ID) {
                // findViewById cannot reach a view whose id is NO_ID, so unnamed buttons get a
                // generated one.
                view.setId(View.generateViewId());
            }
            if (((RadioButton) view).isChecked()) {
                // If several buttons start checked, the last one visited depth-first becomes
                // mCheckedId.
                mCheckedId = view.getId();
            }
            ((RadioButton) view).setOnCheckedChangeListener(mChildOnCheckedChangeListener);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                attachRadioButtons(group.getChildAt(i));
            }
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    /**
     * 选中的按钮变化时回调
     */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(CustomRadioGroup group, int checkedId);
    }
}
