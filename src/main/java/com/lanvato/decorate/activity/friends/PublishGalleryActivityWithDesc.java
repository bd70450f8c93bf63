/*
 * Pages through the images in Bimp.tempSelectBitmap with zoomable photo views. The visible index
 * is tracked in location, which both the "n/total" label and the add-description button use. The
 * description screen is started for a result. When it answers with code 16, this screen passes the
 * same Intent back and closes, so the description reaches the page that opened this one.
 */
package com.lanvato.decorate.activity.friends;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.imagepipeline.common.ResizeOptions;
import com.lanvato.decorate.R;
import com.lanvato.decorate.base.BaseActivity;
import com.lanvato.decorate.ui.photoview.MyPhotoView;
import com.lanvato.decorate.utils.CompressImageUtil;
import com.lanvato.decorate.utils.publishimgutil.Bimp;
import com.lanvato.decorate.utils.publishimgutil.ViewPagerFixed;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 发布页中已选图片的大图浏览，从"position"开始；右上角给当前图片添加描述，
 * PublishAddDescActivity的结果（16，"position"和"desc"）原样交回发布页
 */
public class PublishGalleryActivityWithDesc extends BaseActivity {

	private ViewPagerFixed vpGallery;
	private Button btnTitleLeft;
	private Button btnTitleRight;
	private TextView tvTitle;
	private TextView ivCount;

	/**
	 * Starts at the requested page and afterwards follows each selected page.
	 */
	private int location = 0;
	/**
	 * onActivityResult matches only this result code, not the request code 1 used to start the
	 * description screen.
	 */
	private final int ADD_DESC_RESULT_CODE = 16;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		location = getIntent().getIntExtra("position", 0);
		setContentView(R.layout.decorate_activity_publish_gallery_desc);
	}

	@Override
	protected void initView() {
		vpGallery = (ViewPagerFixed) findViewById(R.id.vp_gallery);
		btnTitleLeft = (Button) findViewById(R.id.btn_title_Left);
		btnTitleRight = (Button) findViewById(R.id.btn_title_right);
		tvTitle = (TextView) findViewById(R.id.tv_title);
		ivCount = (TextView) findViewById(R.id.iv_count);
		tvTitle.setText("");
		btnTitleRight.setText(R.string.publish_friends_image_adddesc_title);
		btnTitleRight.setBackgroundColor(getResources().getColor(R.color.decorate_text_blue_color));
		btnTitleRight.setTextColor(Color.WHITE);
		vpGallery.setAdapter(new MyPageAdapter());
		// Leaves a 10dp gap between pages as they slide.
		vpGallery.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.decorate_10dip));
		vpGallery.setCurrentItem(location);
		setImgCount();
	}

	@Override
	protected void initListener() {
		btnTitleLeft.setOnClickListener(this);
		btnTitleRight.setOnClickListener(this);
		vpGallery.setOnPageChangeListener(this);
	}

	private void setImgCount() {
		// For example, location 0 with 3 selected images shows 1/3.
		ivCount.setText((location + 1) + "/" + Bimp.tempSelectBitmap.size());
	}

	@Override
	public void onPageSelected(int position) {
		location = position;
		setImgCount();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_title_Left:
				finish();
				break;
			case R.id.btn_title_right:
				Intent intent = new Intent(this, PublishAddDescActivity.class);
				// The description screen receives the index into Bimp.tempSelectBitmap of the page
				// on screen.
				intent.putExtra("position", location);
				startActivityForResult(intent, 1);
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other result code, including a cancel, leaves this screen open on the same page.
		if (resultCode == ADD_DESC_RESULT_CODE) {
			setResult(ADD_DESC_RESULT_CODE, data);
			// Finishing right after setResult returns to the publish page in one step.
			finish();
		}
	}

	private class MyPageAdapter extends PagerAdapter {

		public int getCount() {
			// Counted from the live selection list each time the pager asks.
			return Bimp.tempSelectBitmap.size();
		}

		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		public Object instantiateItem(ViewGroup container, int position) {
			MyPhotoView photoView = new MyPhotoView(container.getContext());
			photoView.setBackgroundColor(Color.BLACK);
			photoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			String path = Bimp.tempSelectBitmap.get(position).getImagePath();
			String type = CompressImageUtil.getImageType(path);
			// PNG and JPEG go through Universal Image Loader. Every other type goes through the
			// view's setImageUri with a Fresco ResizeOptions sized to the container.
			if (type.equalsIgnoreCase("png") || type.equalsIgnoreCase("jpeg")) {
				ImageLoader.getInstance().displayImage("file://" + path, photoView);
			} else {
				photoView.setImageUri(Uri.parse("file://" + path),
						new ResizeOptions(container.getMeasuredWidth(), container.getMeasuredHeight()));
			}
			// Child index 0 does not decide on-screen order, since ViewPager positions pages by
			// their adapter position.
			container.addView(photoView, 0);
			return photoView;
		}

		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}
}
