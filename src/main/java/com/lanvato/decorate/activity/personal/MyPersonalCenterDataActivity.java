/*
 * Shows the user's avatar, nickname and account from shared preferences and lets the user change
 * the first two. Tapping the avatar row opens a bottom popup whose camera, album and cancel
 * buttons route back into the same onClick. The picked picture returns through onActivityResult
 * and is shrunk, Base64 encoded, put into JSON and gzipped on an AsyncTask, then uploaded. Two
 * seconds later the avatar and nickname are fetched from the server and written back to the views
 * and preferences. Nickname edits go to MyPersonalCenterDataNickNameActivity, and on return the
 * nickname is read again from preferences.
 */
package com.lanvato.decorate.activity.personal;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvato.decorate.R;
import com.lanvato.decorate.base.BaseActivity;
import com.lanvato.decorate.bean.personal.AvatarAndNickname;
import com.lanvato.decorate.bean.personal.UploadAvatarBean;
import com.lanvato.decorate.common.ConstantsValue;
import com.lanvato.decorate.net.api.UserApi;
import com.lanvato.decorate.net.framework.OnHttpTaskListener;
import com.lanvato.decorate.ui.WindowView;
import com.lanvato.decorate.utils.ActivityUtils;
import com.lanvato.decorate.utils.CompressImageUtil;
import com.lanvato.decorate.utils.GzipUtil;
import com.lanvato.decorate.utils.SharePrefUtil;
import com.lanvato.decorate.utils.ToastUtil;
import com.lanvato.decorate.utils.UIUtil;
import com.lanvato.decorate.utils.UploadImageUtil;

import org.json.JSONObject;

public class MyPersonalCenterDataActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.titleView)
    WindowView titleView;
    @Bind(R.id.img_personal_data_goin)
    ImageView imgPersonalDataGoin;
    @Bind(R.id.rl_decorate_person_data_avatar)
    RelativeLayout rlDecoratePersonDataAvatar;
    @Bind(R.id.tv_decorate_person_data_nickname)
    TextView tvDecoratePersonDataNickname;
    @Bind(R.id.img_personal_data_goin_nickname)
    ImageView imgPersonalDataGoinNickname;
    @Bind(R.id.rl_decorate_person_data_nickname)
    RelativeLayout rlDecoratePersonDataNickname;
    @Bind(R.id.tv_decorate_person_data_username)
    TextView tvDecoratePersonDataUsername;
    @Bind(R.id.personnal_center_head_image)
    SimpleDraweeView personnalCenterHeadImage;
    /**
     * Null until the first avatar tap, and each tap replaces it with a new window built by
     * initPopupWindow.
     */
    private PopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.decorate_activity_personal_center_data);
        // Must run after setContentView so the bound ids can be found in the inflated layout,
        // because titleView is used right below.
        ButterKnife.bind(this);
        titleView.setTitle(R.string.personal_center_my_personal_data);
        titleView.setTitleTextColor(R.color.person_center_text_color);
        titleView.setLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Fills the views from cached preferences only and makes no request, so they show whatever the
     * last fetch or nickname edit stored.
     */
    @Override
    protected void initView() {
        //头像展示
        if(!TextUtils.isEmpty(SharePrefUtil.getString("headImagePath"))){
            // The stored path is parsed only when it is non-empty, so a missing value leaves the
            // layout's default image.
            personnalCenterHeadImage.setImageURI(Uri.parse(SharePrefUtil.getString("headImagePath")));
        }
        tvDecoratePersonDataNickname.setText(SharePrefUtil.getString("userNickname"));
        //IM账号
        tvDecoratePersonDataUsername.setText(SharePrefUtil.getString("imAccount"));
    }

    @OnClick({R.id.rl_decorate_person_data_avatar, R.id.tv_decorate_person_data_nickname, R.id.img_personal_data_goin_nickname, R.id.rl_decorate_person_data_nickname, R.id.tv_decorate_person_data_username, R.id.img_personal_data_goin})
    @Override
    public void onClick(View v) {

        // The popup option ids appear in this switch because initPopupWindow registers this
        // activity as their listener.
        switch (v.getId()) {
            //修改头像
            case R.id.rl_decorate_person_data_avatar:
            case R.id.img_personal_data_goin:
                View popupView = getLayoutInflater().inflate(R.layout.decorate_ppm_upload_img, null, false);
                initPopupWindow(popupView);
                // titleView only supplies the window to attach to; the gravity pins the popup to
                // the bottom edge, centered horizontally, with no offset.
                popupWindow.showAtLocation(titleView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            //修改昵称
            case R.id.rl_decorate_person_data_nickname:
            case R.id.tv_decorate_person_data_nickname:
            case R.id.img_personal_data_goin_nickname:
                // ConstantsValue.ALERTNICKNAME is the value onActivityResult switches on to
                // refresh the nickname after the edit screen closes.
                ActivityUtils.startActivityForResult(this, MyPersonalCenterDataNickNameActivity.class, "", ConstantsValue.ALERTNICKNAME);
                break;

            case R.id.tv_upload_talk_photo:
                UploadImageUtil.takePhoto(this);
                // The popup closes once the picker is launched, and the picture itself arrives
                // later in onActivityResult.
                dimissPpm();
                break;
            case R.id.tv_upload_album:
                UploadImageUtil.chosePic(this);
                dimissPpm();
                break;

            case R.id.tv_upload_talk_cancle:
                dimissPpm();
                break;
        }
    }

    private void initPopupWindow(View popupView) {
        // Width fills the parent, and height is a fixed 200 dp converted to pixels.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.dp2px(200));
        popupWindow.setOutsideTouchable(true);
        // Focusable lets the popup take focus from the activity while it is shown, and outside
        // touches are reported to the popup.
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.ppm_personnal_center_anim_avatar);
        View tvUploadAlbum = popupView.findViewById(R.id.tv_upload_album);
        View tvUploadTalkPhoto = popupView.findViewById(R.id.tv_upload_talk_photo);
        View tvUploadTalkCancle = popupView.findViewById(R.id.tv_upload_talk_cancle);
        // All three options reuse the activity's onClick, which is why their ids appear in its
        // switch.
        tvUploadAlbum.setOnClickListener(this);
        tvUploadTalkPhoto.setOnClickListener(this);
        tvUploadTalkCancle.setOnClickListener(this);
    }

    private void dimissPpm() {
        // Handles both a popup never created and one already dismissed, so calling it in either
        // state does nothing.
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            //相机拍照
            case 1:
                if (resultCode == RESULT_OK) {
                    // No path comes in the result intent here; the picture is read from the file
                    // that UploadImageUtil.cameraSaveCache points to.
                    String absolutePath = UploadImageUtil.cameraSaveCache.getAbsolutePath();
                    // The upload runs on an AsyncTask and returns at once; the refresh below is
                    // not chained to it and only waits its own fixed delay.
                    operateAndUploadAvatar(absolutePath);

                    //取头像和昵称
                    loadAvatarAndNickname();
                }
              break;
            //系统相册（选择的图片）
            case 2:
                if (resultCode == RESULT_OK) {
                    // data is used without a check, so this branch relies on the picker returning
                    // an intent that carries the chosen picture's Uri.
                    Uri uri = data.getData();
                    ContentResolver resolver = this.getContentResolver();
                    // The file path is asked for by its column name; a picture the album no
                    // longer has gives no path, and nothing is uploaded.
                    Cursor cursor = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                    String imgPath = null;
                    if (cursor != null) {
                        try {
                            if (cursor.moveToNext()) {
                                // Only the first row is read, and the finally block closes the
                                // cursor even if reading the column throws.
                                imgPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                            }
                        } finally {
                            cursor.close();
                        }
                    }
                    if (TextUtils.isEmpty(imgPath)) {
                        break;
                    }

                    //压缩+上传
                    operateAndUploadAvatar(imgPath);

                    //取头像和昵称
                    loadAvatarAndNickname();
                }
                break;
            case ConstantsValue.ALERTNICKNAME:
                // resultCode is not checked. The nickname screen writes preferences before
                // finishing on success, so reading them again shows the new name, or the unchanged
                // one after a back press.
                tvDecoratePersonDataNickname.setText(SharePrefUtil.getString("userNickname"));
                break;

        }
    }

    /**
     * Compression and encoding run off the main thread in doInBackground. The two fields carry the
     * results to onPostExecute, which AsyncTask runs on the main thread afterwards, so no extra
     * locking is needed.
     */
    private void operateAndUploadAvatar(String absolutePath) {
        AsyncTask asyncTask = new AsyncTask() {
            String srcPictureContent;
            String imageType;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Only the error or finish callback in uploadAvatar closes the dialog opened here.
                ShowProDialog(MyPersonalCenterDataActivity.this, R.string.is_uploading);
            }

            @Override
            protected void onPostExecute(Object o) {
                super.onPostExecute(o);
                // The payload is fileType plus pictureContent; an exception from put is only
                // printed, and the JSON built so far is still sent.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("fileType", imageType);
                    jsonObject.put("pictureContent", srcPictureContent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The whole JSON text is gzipped by GzipUtil, and that result, not the plain JSON,
                // is what reaches the server.
                String jsonStr = GzipUtil.gzip(jsonObject.toString());
                uploadAvatar(jsonStr);

            }

            @Override
            protected Object doInBackground(Object[] params) {
                Bitmap bitmap = CompressImageUtil.revitionImageSize(absolutePath, 600);
                // The bytes are encoded just below with Base64.DEFAULT, which breaks the text into
                // lines, and those breaks go into the JSON unchanged.
                byte[] bytes = CompressImageUtil.Bitmap2Bytes(bitmap);
                imageType = CompressImageUtil.getImageType(absolutePath);
                //上传的内容（String类型），再用Gzip压缩
                srcPictureContent = Base64.encodeToString(bytes, Base64.DEFAULT);
                return null;
            }
        };
        asyncTask.execute();
    }

    /**
     * Both the error and finish callbacks close the progress dialog. Only rs equal to 1 gets a
     * success toast, and any other value ends silently.
     */
    private void uploadAvatar(String jsonStr) {
        UserApi.upLoadAvatar(jsonStr, new OnHttpTaskListener<UploadAvatarBean>() {


            @Override
            public void onPreTask() {

            }

            @Override
            public void onTaskError() {
                DissProDialog();
            }

            @Override
            public void onFinishTask(UploadAvatarBean bean) {
                DissProDialog();
                if (bean.getData().getRs() == 1) {
                    ToastUtil.showShortToast(UIUtil.getString(R.string.personal_center_uploading_successful));
                }

            }
        });

    }

    private void loadAvatarAndNickname() {

        // The Handler uses the calling thread's looper, here the main thread, so the fetch starts
        // from the main thread 2000 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {


                UserApi.getAvatarAndNickname(new OnHttpTaskListener<AvatarAndNickname>() {
                    @Override
                    public void onPreTask() {

                    }

                    @Override
                    public void onTaskError() {

                    }

                    @Override
                    public void onFinishTask(AvatarAndNickname bean) {
                        // When rs is 0 nothing changes. Otherwise each non-null value updates both
                        // the view and the preference that initView reads next time.
                        if (bean.getData().getRs() != 0) {
                            if (bean.getData().getHeadImagePath() != null) {
                                personnalCenterHeadImage.setImageURI(Uri.parse(bean.getData().getHeadImagePath()));
                                SharePrefUtil.putString("headImagePath", bean.getData().getHeadImagePath());
                            }
                            // userId is stored whatever its value, unlike the two fields checked
                            // for null.
                            SharePrefUtil.putInt("userId", bean.getData().getUserId());
                            if (bean.getData().getNickname() != null) {
                                tvDecoratePersonDataNickname.setText(bean.getData().getNickname());
                                SharePrefUtil.putString("userNickname", bean.getData().getNickname());
                            } else {
                                // A null nickname shows a prompt text but leaves the stored
                                // nickname as it was.
                                tvDecoratePersonDataNickname.setText(UIUtil.getString(R.string.personal_center_please_setting_nickname));
                            }
                        }
                    }
                });
            }
        }, 2000);



    }

}
