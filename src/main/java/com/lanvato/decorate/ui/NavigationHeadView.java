/*
 * Header bar view inflated from navigation_head_view, with a title, a right-hand text button, a
 * back icon and a cancel text whose text and visibility come from NavigationHeadViewStyle
 * attributes in XML. initNavView inflates the children into this view and then applies those
 * attributes, and the setters later change text or attach click listeners. Only the attribute
 * constructor inflates anything.
 */
package com.lanvato.decorate.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvato.decorate.R;

/**
 * 通用导航栏
 */
public class NavigationHeadView extends LinearLayout {

    private TextView titleContent,textViewCancle ;
    private ImageView mBack;
    private TextView mButton;
    /**
     * Field initializers run after the LinearLayout constructor, so getContext() already returns
     * the context passed in.
     */
    private Context mContext = this.getContext();

    /**
     * Nothing is inflated here, so every child field stays null and the null checks in the setters
     * turn their calls into no-ops.
     */
    public NavigationHeadView(Context context) {
        super(context);
    }

    public NavigationHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initNavView(attrs);
    }
    private void initNavView(AttributeSet attrs) {
        View view = inflate(mContext, R.layout.navigation_head_view, this);
        titleContent = (TextView) view.findViewById(R.id.view_navigation_tv);
        mButton = (TextView) view.findViewById(R.id.view_navigation_btn);
        mBack = (ImageView) view.findViewById(R.id.view_navigation_iv);
        textViewCancle=(TextView) view.findViewById(R.id.view_navigation_cancle);

        // Defaults when an attribute is absent: back, title and button visible, cancel off.
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.NavigationHeadViewStyle);
        String titleString = typedArray.getString(R.styleable.NavigationHeadViewStyle_nav_title);
        String btnString = typedArray.getString(R.styleable.NavigationHeadViewStyle_nav_button);
        //back
        boolean back_isvisiable = typedArray.getBoolean(R.styleable.NavigationHeadViewStyle_nav_back_visible, true);
        //title
        boolean title_isvisiable = typedArray.getBoolean(R.styleable.NavigationHeadViewStyle_nav_title_visible, true);
        //textView
        boolean btn_isvisiable = typedArray.getBoolean(R.styleable.NavigationHeadViewStyle_nav_button_visible, true);
        //取消
        boolean img_or_cancle = typedArray.getBoolean(R.styleable.NavigationHeadViewStyle_nav_cancel, false);


        typedArray.recycle();
        // Text presence wins over the flag: with nav_title_visible true but no nav_title, the
        // title still ends up INVISIBLE, which keeps its space in the layout.
        if (TextUtils.isEmpty(titleString)) {
            title_isvisiable = false;
        }
        if (TextUtils.isEmpty(btnString)) {
            btn_isvisiable = false;
        }
        if (title_isvisiable) {
            titleContent.setText(titleString);
            titleContent.setVisibility(VISIBLE);
        } else {
            titleContent.setVisibility(INVISIBLE);
        }

        if (btn_isvisiable) {
            mButton.setText(btnString);
            mButton.setVisibility(VISIBLE);
        } else {
            mButton.setVisibility(INVISIBLE);
        }


        if (back_isvisiable) {
            mBack.setVisibility(VISIBLE);
        } else {
            mBack.setVisibility(INVISIBLE);
        }

        // The cancel flag overrides back: with it set, the cancel text shows and the back icon is
        // hidden whatever nav_back_visible says; otherwise cancel is GONE and takes no space.
        if (img_or_cancle) {
            textViewCancle.setVisibility(VISIBLE);
            mBack.setVisibility(INVISIBLE);
        } else {
            mBack.setVisibility(back_isvisiable ? VISIBLE : INVISIBLE);
            textViewCancle.setVisibility(GONE);
        }

    }

    /**
     * 这里是设置返回按钮的监听
     * @param listener
     */
    public void setBackListener(OnClickListener listener) {
        // One listener goes to both the back icon and the cancel text, since at most one of them
        // is shown.
        if (null != mBack && null != listener) {
            mBack.setOnClickListener(listener);
        }
        if (null != textViewCancle && null != listener) {
            textViewCancle.setOnClickListener(listener);
        }
    }
    /**
     * 这里是设置win布局右上角功能按钮的监听
     * @param listener
     */
    public void setButtonListener(OnClickListener listener) {
        if (null != mButton && null != listener) {
            mButton.setOnClickListener(listener);
        }
    }

    /**
     * 设置标题
     * @param title
     */
    public void setTitle (String title) {
        Log.i("info","传进来的标题是  = "+title);
        // An empty title is ignored, and visibility is left alone, so a title hidden at inflation
        // stays hidden even after text is set.
        if (titleContent != null && !TextUtils.isEmpty(title)) {
            titleContent.setText(title);
        }
    }

    /**
     * 设置右上角按钮标题
     * @param btnTitle
     */
    public void setButtonTitle(String btnTitle) {
        if (mButton != null && !TextUtils.isEmpty(btnTitle)) {
            mButton.setText(btnTitle);
            // Unlike setTitle, this also makes the button visible, undoing a hide caused by empty
            // XML text.
            mButton.setVisibility(VISIBLE);
        }
    }
}
