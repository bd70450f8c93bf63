/*
 * Screen for writing an image post: text limited to 500 characters, selected images with optional
 * per-image descriptions, a house type, a decoration stage and a location. Selected images live in
 * the shared static list Bimp.tempSelectBitmap, which the grid adapter, the gallery and album
 * screens and the upload builder all read. Child screens report back through onActivityResult,
 * which stores ids, coordinates and labels in fields. The send button checks every input, asks for
 * confirmation, gzips a JSON array of base64 images and posts it through FriendsApi. The shared
 * list is emptied when the activity is destroyed.
 */
package com.lanvato.decorate.activity.friends;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanvato.decorate.R;
import com.lanvato.decorate.adapter.friends.SelectedImgAdapter;
import com.lanvato.decorate.base.BaseActivity;
import com.lanvato.decorate.bean.personal.TokenBean;
import com.lanvato.decorate.net.api.FriendsApi;
import com.lanvato.decorate.net.framework.OnHttpTaskListener;
import com.lanvato.decorate.utils.ActivityUtils;
import com.lanvato.decorate.utils.CompressImageUtil;
import com.lanvato.decorate.utils.DialogUtils;
import com.lanvato.decorate.utils.GzipUtil;
import com.lanvato.decorate.utils.ToastUtil;
import com.lanvato.decorate.utils.publishimgutil.Bimp;
import com.lanvato.decorate.utils.publishimgutil.ImageItem;

import org.json.JSONArray;
import org.json.JSONObject;

public class PublishImageContentActivity extends BaseActivity {

	@Bind(R.id.tv_number_count) TextView tvNumberCount;
	@Bind(R.id.noScrollgridview) GridView noScrollgridview;
	@Bind(R.id.et_sendmessage) EditText etSendmessage;
	@Bind(R.id.tv_title) TextView tvTitle;
	@Bind(R.id.btn_title_right) Button btnTitleRight;
	@Bind(R.id.btn_title_Left) Button btnTitleLeft;
	@Bind(R.id.tv_publish_type) TextView tvPublishType;
	@Bind(R.id.tv_publish_stage) TextView tvPublishStage;
	@Bind(R.id.tv_publish_location) TextView tvPublishLocation;

	/**
	 * Reads Bimp.tempSelectBitmap on each update(), so it must be refreshed whenever another
	 * screen changes that list.
	 */
	private SelectedImgAdapter adapter;

	//最大输入的文字个数
	private int maxTextCount = 500;

	/**
	 * Description icon of the grid cell last tapped to add a description, kept so the result
	 * handler can change its image.
	 */
	private ImageView clickDescIcon;
	//类型id
	private int typeId=0;
	//阶段id
	private int stageId=0;
	//地的址
	private String communityName;
	//经纬度
	private double latitude=0.0;
	private double longitude=0.0;

	/**
	 * Result code handed to the caller after a successful publish; 16 is the result code the
	 * description screen is expected to return.
	 */
	private final int PUBLISHNEW = 233;
	private final int ADD_DESC_RESULT_CODE = 16;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.decorate_activity_publish_main);
	}

	@Override
	protected void initView() {

		initGridView();
		//输入的最大个数
		tvNumberCount.setText("" + maxTextCount);

		etSendmessage.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Removing the watcher first stops the truncating setText from calling this method
				// again while it is still running.
				etSendmessage.removeTextChangedListener(this);

				// Example: pasting text that brings the length to 520 cuts it to 500, puts the
				// cursor at the end and shows 0; typing 12 characters shows 488.
				if (s.length() > maxTextCount) {
					etSendmessage.setText(s.toString().substring(0, maxTextCount));
					etSendmessage.setSelection(maxTextCount);
					tvNumberCount.setText("0");
				} else {
					tvNumberCount.setText("" + (maxTextCount - s.length()));
				}

				etSendmessage.addTextChangedListener(this);
			}
			@Override
			public void afterTextChanged(Editable s) {}
		});

		tvTitle.setText(R.string.publish_friends_title);
		btnTitleRight.setText(R.string.publish_friends_send);
		btnTitleRight.setVisibility(View.VISIBLE);
		btnTitleRight.setBackgroundColor(getResources().getColor(R.color.decorate_text_blue_color));
		btnTitleRight.setTextColor(Color.WHITE);
	}

	//gridView初始化点击事件
	public void initGridView() {
		noScrollgridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
		adapter = new SelectedImgAdapter(this);
		adapter.update();
		noScrollgridview.setAdapter(adapter);
		adapter.setOnItemClickListener(new SelectedImgAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(int position, ImageView tbImgDesc) {
				// A position equal to the list size is the cell after the last image, which opens
				// the album to add more; e.g. with 3 images, positions 0 to 2 open the gallery at
				// that image and 3 opens the album.
				if (position == Bimp.tempSelectBitmap.size()) {
					showAlbumPage();
				} else {
					Intent intent = new Intent(PublishImageContentActivity.this,
							PublishGalleryActivityWithDesc.class);
					intent.putExtra("position", position);
					startActivityForResult(intent,2);
				}
			}
		});
		// Keeps the tapped cell's icon so setDescIconState can mark it once the description screen
		// returns.
		adapter.setOnToggleItemClickListener(new SelectedImgAdapter.OnToggleItemClickListener() {
			@Override
			public void onToggleItemClick(int position, ImageView tbImgDesc) {
				clickDescIcon = tbImgDesc;
				Intent intent = new Intent(PublishImageContentActivity.this, PublishAddDescActivity.class);
				intent.putExtra("position", position);
				startActivityForResult(intent, 1);
			}
		});
	}

	//相册页开启
	private void showAlbumPage() {
		// Started without a result: the album writes its picks into the shared list, and onRestart
		// picks them up.
		Intent intent = new Intent(this, PublishAlbumActivity.class);
		startActivity(intent);
	}

	@Override
	protected void onRestart() {
		// Refreshes the grid from the shared list after returning from the album or gallery.
		adapter.update();
		super.onRestart();
	}

	@OnClick({R.id.btn_title_Left, R.id.btn_title_right,R.id.tv_publish_type,R.id.tv_publish_stage,R.id.tv_publish_location})
	@Override
	public void onClick(View view){
		switch (view.getId()){
			case R.id.btn_title_Left:
				showConfirmBackDialog();
				break;
			case R.id.tv_publish_type:
				ActivityUtils.startActivityForResultData(this, FriendHouseTypeActivity.class,100);
				break;
			case R.id.tv_publish_stage:
				ActivityUtils.startActivityForResultData(this, FriendHouseStageActivity.class,200);
				break;
			case R.id.tv_publish_location:
				ActivityUtils.startActivityForResultData(this, FriendCommunityMapActivity.class,300);
				break;
			case R.id.btn_title_right:

				// Checks run in order and stop at the first failure, so the user sees one message
				// per tap.
				if (TextUtils.isEmpty(etSendmessage.getText().toString().trim())){
					ToastUtil.showShortToast(R.string.publish_friends_please_input_content);
					return;
				}

				if (Bimp.tempSelectBitmap.size() <1){
					ToastUtil.showShortToast(R.string.publish_friends_please_add_img);
					return;
				}
				if ("".equals(tvPublishType.getText().toString().trim())){
					ToastUtil.showShortToast(R.string.publish_friends_please_add_house_type);
					return;
				}
				if ("".equals(tvPublishStage.getText().toString().trim())){
					ToastUtil.showShortToast(R.string.publish_friends_please_add_decorate_state);
					return;
				}
				if ("".equals(tvPublishLocation.getText().toString().trim())){
					ToastUtil.showShortToast(R.string.publish_friends_please_add_address);
					return;
				}

				// Building the upload compresses and encodes every image, so it runs only after
				// confirmation and while the progress dialog is up.
				DialogUtils.showDialog(mContext,"确认发布","确定","取消",false, new DialogUtils.OnButtonEventListener() {
					@Override
					public void onConfirm() {
						ShowProDialog(mContext, R.string.loading);
						//生成上传数据
						String publishJson = getPublishJson();
						// A null result means building or gzipping the payload threw; the dialog
						// is closed and nothing is sent.
						if (publishJson == null) {
							ToastUtil.showShortToast("请分次上传");
							DissProDialog();
						}else {
							//发布数据
							publishContent(publishJson);
						}
					}

					@Override
					public void onCancel() {
					}
				});

				break;
		}
	}

	//确认是否返回
	private void showConfirmBackDialog() {
		DialogUtils.showDialog(mContext, R.string.publish_friends_confirm_failed_content,
				R.string.publish_friends_confirm_failed,
				R.string.publish_friends_confirm_click_error, false, new DialogUtils.OnButtonEventListener() {
					@Override
					public void onConfirm() {
						PublishImageContentActivity.this.finish();
					}
					@Override
					public void onCancel() {
					}
				});
	}

	@Override
	public void onBackPressed(){
		showConfirmBackDialog();
	}

	//清除bitMap信息
	private void clearSelectTemp(){
		// Each item's description is reset before the shared list is emptied, so the next post
		// starts with no images and no text left on them.
		for (ImageItem item : Bimp.tempSelectBitmap){
			item.setImageDesc("");
		}
		Bimp.tempSelectBitmap.clear();
	}

	protected void onDestroy(){
		super.onDestroy();
		clearSelectTemp();
	}

	//发布图文的内容
	private void publishContent(final String publishJson) {
		FriendsApi.publishContent(etSendmessage.getText().toString(),typeId,stageId,communityName,longitude,latitude,
				publishJson, new OnHttpTaskListener<TokenBean>() {

					@Override
					public void onPreTask() {
					}

					@Override
					public void onTaskError() {
						DissProDialog();
					}

					@Override
					public void onFinishTask(TokenBean result) {
						DissProDialog();
						// The screen closes and reports PUBLISHNEW only when the server returns rs
						// == 1; otherwise it stays open with the dialog dismissed.
						if (result.getData().getRs() == 1){
							ToastUtil.showShortToast("发布成功~~");
							setResult(PUBLISHNEW);
							finish();
						}
					}
				});
	}

	//获取PublishJson信息
	private String getPublishJson() {
		// Stays null if anything in the outer block throws, which the caller treats as a failed
		// build.
		String publishJson = null;
		try {
			JSONArray jsonArray = new JSONArray();
			String imageType;
			String pictureContent;
			String description;
			for (ImageItem imageItem : Bimp.tempSelectBitmap) {
				// Each image is shrunk, turned into bytes and base64-encoded; a missing
				// description is sent as an empty string.
				Bitmap bitmap = CompressImageUtil.revitionImageSizeUpload(imageItem.getImagePath());
				byte[] bytes = CompressImageUtil.Bitmap2Bytes(bitmap);
				imageType = CompressImageUtil.getImageType(imageItem.getImagePath());
				pictureContent = Base64.encodeToString(bytes, Base64.DEFAULT);
				description = imageItem.getImageDesc() == null ? "" : imageItem.getImageDesc();
				JSONObject jsonObject = new JSONObject();
				// A failure here skips only this image; the loop goes on with the rest.
				try {
					jsonObject.put("fileType", imageType);
					jsonObject.put("pictureContent", pictureContent);
					jsonObject.put("description", description);
					jsonArray.put(jsonObject);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The whole array is serialized and gzipped into one string that publishContent passes
			// on as a single parameter.
			publishJson = GzipUtil.gzip(jsonArray.toString());
		} catch (Exception e) {

		}
		return publishJson;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Branches on resultCode, not requestCode, so each child screen must finish with the
		// matching code (16, 100, 200 or 300) for its data to be read.
		switch (resultCode){

			//添加图片描述
			case ADD_DESC_RESULT_CODE:
				int addPosition = data.getIntExtra("position",0);
				setDescIconState(addPosition, data.getStringExtra("desc").trim());

				break;

			//Type选择
			case 100:
				String type = data.getStringExtra("house_type");
				typeId = data.getIntExtra("typeId", 0);
				tvPublishType.setText(type);
				break;

			//Stage选择
			case 200:
				String stage = data.getStringExtra("house_stage");
				stageId = data.getIntExtra("stageId", 0);
				tvPublishStage.setText(stage);
				break;

			//location选择
			case 300:
				// An empty community name is replaced with a fixed default name before it is
				// stored and shown.
				if (data.getStringExtra("community").equals("")){
					communityName = "示范大厦";
				} else {
					communityName = data.getStringExtra("community");
				}

				// A latitude or longitude of exactly 0.0 is taken as unset and replaced with a
				// fixed coordinate, so the request always carries non-zero values.
				if (data.getDoubleExtra("latitude", 0.d) == 0.0){
					latitude = 39.969767;
				} else {
					latitude = data.getDoubleExtra("latitude", 0.d);
				}
				if (data.getDoubleExtra("longitude", 0.d) == 0.0){
					longitude = 116.391510;
				} else {
					longitude = data.getDoubleExtra("longitude", 0.d);
				}

				tvPublishLocation.setText(communityName);
				break;
		}
	}

	//设置描述
	private void setDescIconState(int addPosition, String desc) {

		// Writes the description only when the position is inside the shared list, so an index
		// past its end is ignored.
		if (Bimp.tempSelectBitmap.size() > addPosition){
			Bimp.tempSelectBitmap.get(addPosition).setImageDesc(desc);
		}

		// Null until a description toggle has been tapped; the icon shows the checked image when
		// the description is non-empty and the normal image when it is empty.
		if (clickDescIcon != null){
			if (TextUtils.isEmpty(desc)){
				clickDescIcon.setImageResource(R.drawable.decorate_publish_img_add_desc_normal);
			}else {
				clickDescIcon.setImageResource(R.drawable.decorate_publish_img_add_desc_checked);
			}
		}
	}
}
