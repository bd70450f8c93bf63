/*
 * Shows one album's images in a swipeable pager and lets the user tick each one into the shared
 * selection Bimp.tempSelectBitmap. onCreate reads the album index and start page from the intent
 * and takes that album's image list from PublishAlbumActivity.contentList. initView builds the
 * page paths, skipping "-1" entries, and initListener syncs the toggle with the selection. Pager
 * position p maps to dataList entry p + 1 throughout. Each toggle change edits the selection,
 * sends a "data.broadcast.action" broadcast and refreshes the confirm button.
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
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.imagepipeline.common.ResizeOptions;
import com.lanvato.decorate.R;
import com.lanvato.decorate.base.BaseActivity;
import com.lanvato.decorate.ui.photoview.MyPhotoView;
import com.lanvato.decorate.utils.CompressImageUtil;
import com.lanvato.decorate.utils.ToastUtil;
import com.lanvato.decorate.utils.publishimgutil.Bimp;
import com.lanvato.decorate.utils.publishimgutil.ImageItem;
import com.lanvato.decorate.utils.publishimgutil.ViewPagerFixed;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class PublishGalleryActivity extends BaseActivity{
	@Bind(R.id.vp_gallery)
	ViewPagerFixed vpGallery;
	@Bind(R.id.btn_title_Left)
	Button btnTitleLeft;
	@Bind(R.id.btn_title_right)
	Button btnTitleRight;
	@Bind(R.id.tv_title)
	TextView tvTitle;
	@Bind(R.id.toggle_add)
	ToggleButton toggleAdd;
	@Bind(R.id.iv_count)
	TextView ivCount;

	private MyPageAdapter adapter;
	/**
	 * Current pager position, changed only in onPageSelected; the toggle listener reads dataList
	 * at location + 1.
	 */
	private int location = 0;
	/**
	 * File paths for the pages, in dataList order without "-1" entries; stays null if no entry
	 * qualifies, which the adapter counts as zero pages.
	 */
	private ArrayList<String> listViews = null;

	private Intent intent;

	private int idAt;
	/**
	 * Index into PublishAlbumActivity.contentList choosing whose images are shown.
	 */
	private int topPosition = 0;
	public ArrayList<ImageItem> beginSelectBitmap = new ArrayList<ImageItem>();
	private ArrayList<ImageItem> dataList;
	/**
	 * Result code that, when a child activity returns it, is passed straight back to this
	 * activity's caller.
	 */
	private final int ADD_DESC_RESULT_CODE = 16;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		intent = getIntent();
		idAt = intent.getIntExtra("ID", 0);
		topPosition = intent.getIntExtra("topPosition", 0);
		// The cast does not copy: dataList is the same list object the album entry holds.
		dataList = (ArrayList<ImageItem>) PublishAlbumActivity.contentList.get(topPosition).imageList;
		setContentView(R.layout.decorate_activity_publish_camera_gallery);
	}

	@Override
	protected void initView() {
		btnTitleRight.setVisibility(View.VISIBLE);
		updateOkButton();
		btnTitleRight.setBackgroundColor(getResources().getColor(R.color.decorate_text_blue_color));
		tvTitle.setText("");
		// For idAt 0, setCurrentItem below changes nothing, so onPageSelected never fires and the
		// counter is set here; a nonzero idAt reaches onPageSelected, which sets it.
		if(idAt == 0) {
			setImgCount(1);
		}
		for(int i = 0; i < dataList.size(); i++) {
			if(!"-1".equals(dataList.get(i).getImagePath())) {
				initListViews(dataList.get(i));
			}
		}
		// Attached before setCurrentItem so the jump to idAt is reported to the listener.
		vpGallery.setOnPageChangeListener(pageChangeListener);
		adapter = new MyPageAdapter(listViews);
		vpGallery.setAdapter(adapter);
		vpGallery.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.decorate_10dip));
		vpGallery.setCurrentItem(idAt);
		vpGallery.setOffscreenPageLimit(3);
	}

	private void setImgCount(int begin) {
		// The total is dataList.size() - 1; with 5 entries and begin 2 the text reads "2/4".
		ivCount.setText(begin + "/" + (dataList.size() - 1));
	}

	@Override
	protected void initListener() {
		// The initial state is set before the listener is attached, so it neither edits the
		// selection nor broadcasts.
		if(Bimp.tempSelectBitmap.contains(dataList.get(idAt + 1))) {
			toggleAdd.setChecked(true);
		} else {
			toggleAdd.setChecked(false);
		}
		toggleAdd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

				// A GIF is rejected; setChecked(false) re-enters this listener with isChecked
				// false, which runs the remove and broadcast path before this return.
				if(isChecked && "gif".equalsIgnoreCase(CompressImageUtil.
						getImageType(dataList.get(location + 1).imagePath))) {
					buttonView.setChecked(false);
					ToastUtil.showShortToast(R.string.publish_friends_not_upload_img_type);
					return;
				}

				// The selection limit only applies when adding a new image
				if(isChecked && !Bimp.tempSelectBitmap.contains(dataList.get(location + 1))
						&& Bimp.tempSelectBitmap.size() >= 9) {
					buttonView.setChecked(false);
					ToastUtil.showShortToast(R.string.publish_friends_image_select_count);
					return;
				}

				// onPageSelected also flips the toggle in code, so this runs on page changes too;
				// the contains check keeps such a recheck from adding the item twice.
				if (isChecked) {
					if (!Bimp.tempSelectBitmap.contains(dataList.get(location + 1))) {
						Bimp.tempSelectBitmap.add(dataList.get(location + 1));
					}
				} else {
					Bimp.tempSelectBitmap.remove(dataList.get(location + 1));
				}
				// The broadcast carries no extras; it only signals that Bimp.tempSelectBitmap
				// changed.
				Intent intent = new Intent("data.broadcast.action");
				sendBroadcast(intent);
				updateOkButton();
			}
		});
	}

	private void updateOkButton() {
		// Both branches show the same text, e.g. 3 selected gives the confirm string plus "(3/9)";
		// an empty selection only makes the button unclickable and grey.
		if (Bimp.tempSelectBitmap.size() > 0) {
			btnTitleRight.setText(getString(R.string.publish_friends_confirm) + "(" + Bimp.tempSelectBitmap.size() + "/9)");
			btnTitleRight.setClickable(true);
			btnTitleRight.setTextColor(Color.WHITE);
		} else {
			btnTitleRight.setText(getString(R.string.publish_friends_confirm) + "(" + Bimp.tempSelectBitmap.size() + "/9)");
			btnTitleRight.setClickable(false);
			btnTitleRight.setTextColor(Color.parseColor("#E1E0DE"));
		}
	}

	@OnClick({R.id.btn_title_Left, R.id.btn_title_right})
	@Override
	public void onClick(View view) {
		// Both buttons just close the screen; the selection already lives in
		// Bimp.tempSelectBitmap, so no result is set.
		switch (view.getId()) {
			case R.id.btn_title_Left:
				finish();
				break;
			case R.id.btn_title_right:
				finish();
				break;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	private void initListViews(ImageItem imageItem) {
		if (listViews == null)
			listViews = new ArrayList<>();
		String path = imageItem.getImagePath();
		listViews.add(path);
	}

	private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
		public void onPageSelected(int position) {
			// The counter is 1-based, and the selection lookup uses dataList index position + 1.
			location = position;
			setImgCount(location + 1);
			if (Bimp.tempSelectBitmap.contains(dataList.get(location + 1))) {
				toggleAdd.setChecked(true);
			} else {
				toggleAdd.setChecked(false);
			}
		}

		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		public void onPageScrollStateChanged(int state) {

		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Switches on resultCode, not requestCode, so any child returning 16 ends this screen and
		// forwards its data.
		switch (resultCode) {
			case ADD_DESC_RESULT_CODE:
				setResult(ADD_DESC_RESULT_CODE, data);
				finish();
				break;
			default:
				break;
		}
	}

	private class MyPageAdapter extends PagerAdapter {
		private ArrayList<String> listViews;
		/**
		 * Cached count: getCount reports the size at construction or setListViews, not later
		 * changes to the list.
		 */
		private int size;
		public MyPageAdapter(ArrayList<String> listViews) {
			this.listViews = listViews;
			size = listViews == null ? 0 : listViews.size();
		}

		public void setListViews(ArrayList<String> listViews) {
			this.listViews = listViews;
			size = listViews == null ? 0 : listViews.size();
		}

		public int getCount() {
			return size;
		}

		public int getItemPosition(Object object) {
			// POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged.
			return POSITION_NONE;
		}


		public void destroyItem(View container, int position, Object object) {
			((ViewPagerFixed) container).removeView((View) object);

		}


		public void finishUpdate(View container) {

		}


		public Object instantiateItem(View container, int position) {
			MyPhotoView photoView = new MyPhotoView(container.getContext());
			photoView.setBackgroundColor(Color.BLACK);
			photoView.setLayoutParams(
					new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT));
			String type = CompressImageUtil.getImageType(listViews.get(position));
			// PNG and JPEG go through Universal Image Loader; any other type goes through
			// setImageUri, resized to the container's measured size.
			if(type.equalsIgnoreCase("png") || type.equalsIgnoreCase("jpeg")) {
				ImageLoader.getInstance().displayImage("file://" + listViews.get(position), photoView);
			} else {
				photoView.setImageUri(Uri.parse("file://" + listViews.get(position)),
						new ResizeOptions(container.getMeasuredWidth(), container.getMeasuredHeight()));
			}
			((ViewPagerFixed) container).addView(photoView, 0);
			// The photo view itself is the page key, which is why isViewFromObject compares by
			// identity and destroyItem removes the key as a view.
			return photoView;
		}

		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

	}

}
