/*
 * Vertical LinearLayout that inflates a title bar layout at a fixed height as its first child and
 * offers setters for its title text, left and right buttons, right image button and background.
 * The bar and button fields are filled only by the two-argument constructor outside edit mode, and
 * no setter checks for null, so every setter needs that path to have run.
 */
package com.lanvato.decorate.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvato.decorate.R;

@SuppressLint("ResourceAsColor")
public class WindowView extends LinearLayout {
    RelativeLayout titleView;
	TextView tvTitle;
	Button btnTitleLeft;
	Button btnTitleRight;
	ImageButton imgTitleRight;
	private RelativeLayout titleBarLayout;
	
	public WindowView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		initTitleBar(context);
		
		// The id is assigned only at runtime, not in the layout editor preview.
		if (!isInEditMode()) {
			setId(R.id.titleView);
		}
	}
	
	/**
	 * 导航栏初始化
	 */
	private void initTitleBar(Context context) {
		// In edit mode nothing is inflated, so titleBarLayout and the button fields stay null.
		if (!isInEditMode()) {
            // Inflating with a null root drops the layout_* attributes of the inflated root, which
            // is why explicit LayoutParams are set next.
            titleBarLayout=(RelativeLayout)((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                    inflate(R.layout.decorate_coustom_title_bar_layout, null);
			
			// Full width and a height taken from a dimension resource, converted to pixels and
			// truncated to int.
			LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,(int)getResources().getDimension(R.dimen.decorate_55dip));
			titleBarLayout.setLayoutParams(layoutParams);
			btnTitleLeft = (Button) titleBarLayout.findViewById(R.id.btn_title_Left);
			btnTitleRight = (Button) titleBarLayout.findViewById(R.id.btn_title_right);
			imgTitleRight=(ImageButton)titleBarLayout.findViewById(R.id.img_title_right);
			// Vertical orientation stacks any further children below the bar.
			setOrientation(VERTICAL);
			addView(titleBarLayout);
		}
	}

    /**
     * 设置标题栏可见性
     * @param visibility
     */
    public void setNavHide(int visibility){
        titleBarLayout.setVisibility(visibility);
    }
	
	/**
	 * 设置标题
	 * 
	 * @param titleId
	 */
	public void setTitle(int titleId) {
		// The title TextView is looked up on each call rather than kept in a field.
		TextView tv = (TextView) titleBarLayout.findViewById(R.id.tv_title);
		tv.setText(titleId);
	}
	
	/**
	 * 设置标题
	 * 
	 * @param title
	 */
	public void setTitle(String title) {
		TextView tv = (TextView) titleBarLayout.findViewById(R.id.tv_title);
		tv.setText(title);
	}
	public String getTitle(){
		TextView tv = (TextView) titleBarLayout.findViewById(R.id.tv_title);
		return  tv.getText().toString();
	}
	public void setLeftButtonSelector(int drawableId) {
		btnTitleLeft.setBackgroundDrawable(getResources().getDrawable(drawableId));
	}
	public void setRightButtonSelector(int drawableId) {
		btnTitleRight.setBackgroundDrawable(getResources().getDrawable(drawableId));
	}
	public void setRightImageButtonSelector(int drawableId){
		imgTitleRight.setBackgroundDrawable(getResources().getDrawable(drawableId));
	}
	/**
	 * Takes a string resource id, not the text itself.
	 */
	public void setRightButtonContent(int textId){
		btnTitleRight.setText(textId);
	}

	/**
	 * Expects View.VISIBLE, INVISIBLE or GONE; GONE also frees the button's space in the bar.
	 */
	public void setLeftButtonVisibility(int visibility) {
		btnTitleLeft.setVisibility(visibility);
	}
	public void setRightButtonVisibility(int visibility) {
		btnTitleRight.setVisibility(visibility);
	}
	public void setRightImageButtonVisibility(int visibility){
		imgTitleRight.setVisibility(visibility);
	}
	/**
	 * A null listener is ignored, so any listener already set stays in place.
	 */
	public void setLeftButtonClickListener(View.OnClickListener clickListener) {
		if (null != clickListener)
			btnTitleLeft.setOnClickListener(clickListener);
	}
	public void setRightButtonClickListener(View.OnClickListener clickListener) {
		if (null != clickListener)
			btnTitleRight.setOnClickListener(clickListener);
	}
	public void setRightImageButtonClickListener(View.OnClickListener clickListener){
		if (null != clickListener)
			imgTitleRight.setOnClickListener(clickListener);
	}
	/**
	 * The value is passed to setBackgroundResource, so it must be a resource id (a color or a
	 * drawable), not an ARGB value.
	 */
	public void setTitleBarBackground(int color) {
		titleBarLayout.setBackgroundResource(color);
	}
	public void setTitleBarBackgroundImg(int img) {
		titleBarLayout.setBackgroundDrawable(getResources().getDrawable(img));
	}
	/**
	 * color is a color resource id resolved through getColor; a raw ARGB int would fail the
	 * resource lookup.
	 */
	public void setTitleTextColor(int color) {
		TextView tv = (TextView) titleBarLayout.findViewById(R.id.tv_title);
		tv.setTextColor(getResources().getColor(color));
	}
	public void setRightButtonTextColor(int color) {
		btnTitleRight.setTextColor(getResources().getColor(color));
	}
}
