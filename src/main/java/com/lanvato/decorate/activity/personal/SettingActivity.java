/*
 * Settings screen for toggling push delivery, showing and clearing the cache size, opening the
 * about page and logging out. onCreate matches the push switch to JPush's state and disables
 * logout when no refresh token is stored. initView fills the cache label, and initListener
 * attaches the switch listener. Bound clicks reach onClick, which dispatches on the view id.
 * Clearing the cache and logging out each ask for confirmation first, then show a progress dialog
 * that is dismissed when the work ends.
 */
package com.lanvato.decorate.activity.personal;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.lanvato.decorate.R;
import com.lanvato.decorate.activity.WebViewActivity;
import com.lanvato.decorate.base.BaseActivity;
import com.lanvato.decorate.bean.personal.LogoutBean;
import com.lanvato.decorate.common.ConstantsValue;
import com.lanvato.decorate.net.api.UserApi;
import com.lanvato.decorate.net.framework.OnHttpTaskListener;
import com.lanvato.decorate.utils.DataCleanManagerUtil;
import com.lanvato.decorate.utils.DialogUtils;
import com.lanvato.decorate.utils.LogUtil;
import com.lanvato.decorate.utils.SharePrefUtil;
import com.lanvato.decorate.utils.ToastUtil;

/**
 * 设置界面
 * 
 */
public class SettingActivity extends BaseActivity {

	@Bind(R.id.img_setting_back)
	ImageView imgSettingBack;
	@Bind(R.id.rl_setting_goin_push_info_icon)
	ImageView rlSettingGoinPushInfoIcon;
	@Bind(R.id.rl_setting_goin_push_info)
	RelativeLayout rlSettingGoinPushInfo;
	@Bind(R.id.rl_setting_goin_clean_cache_icon)
	ImageView rlSettingGoinCleanCacheIcon;
	@Bind(R.id.rl_setting_goin_clean_cache)
	RelativeLayout rlSettingGoinCleanCache;
	@Bind(R.id.rl_setting_goin_about_us_icon)
	ImageView rlSettingGoinAboutUsIcon;
	@Bind(R.id.rl_setting_goin_about_us)
	RelativeLayout rlSettingGoinAboutUs;
	@Bind(R.id.img_setting_goin_judge_icon)
	ImageView imgSettingGoinJudgeIcon;
	@Bind(R.id.rl_setting_goin_judge)
	RelativeLayout rlSettingGoinJudge;
	@Bind(R.id.btn_setting_logout)
	Button btnSettingLogout;
	@Bind(R.id.rl_setting_goin_push_info_switch)
	ToggleButton rlSettingGoinPushInfoSwitch;
	@Bind(R.id.rl_setting_goin_clean_cache_size)
	TextView rlSettingGoinCleanCacheSize;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.decorate_activity_setting);

		// The switch reflects the JPush state at creation. Whether this setChecked also calls
		// resumePush or stopPush depends on whether initListener has already attached its
		// listener.
		if (JPushInterface.isPushStopped(this)) {
			rlSettingGoinPushInfoSwitch.setChecked(false);
		} else {
			rlSettingGoinPushInfoSwitch.setChecked(true);
		}
		// An empty or missing refresh token disables logout. The button loses the click listener
		// set at binding and is greyed out, so the logout branch in onClick cannot be reached from
		// it.
		if (TextUtils.isEmpty(SharePrefUtil.getRefreshToken())) {
			btnSettingLogout.setOnClickListener(null);
			btnSettingLogout.setEnabled(false);
		}

	}

	@Override
	protected void initView() {
		calculateCacheSize();
	}

	/**
	 * 计算缓存的大小
	 */
	private void calculateCacheSize() {
		// Any exception from measuring the cache is printed and swallowed, which leaves the label
		// showing its previous text.
		try {
			String cacheSize = DataCleanManagerUtil.getTotalCacheSize(this);
			rlSettingGoinCleanCacheSize.setText(cacheSize);
			LogUtil.e("cacheSize-->" + cacheSize);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void initListener() {
		super.initListener();
		// Toggling the switch acts on JPush at once, with no confirmation dialog.
		rlSettingGoinPushInfoSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView , boolean isChecked) {
				if (isChecked) {
					JPushInterface.resumePush(SettingActivity.this);
				} else {
					JPushInterface.stopPush(SettingActivity.this);
				}
			}
		});
	}

	@OnClick({R.id.img_setting_back, R.id.rl_setting_goin_clean_cache, R.id.rl_setting_goin_about_us,
			R.id.rl_setting_goin_judge, R.id.btn_setting_logout})
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.img_setting_back:// 返回
				finish();
				break;

			case R.id.rl_setting_goin_clean_cache:// 清除缓存

				// The label text is the only cache-size state used here. Exactly "0K" skips
				// clearing and shows a toast. Any other text, including text left stale after a
				// failed measurement, starts the clear flow.
				if (!rlSettingGoinCleanCacheSize.getText().toString().equals("0K")) {
					clearCacheData();
				} else {
					ToastUtil.showShortToast("缓存已经清理过啦~");
				}
				break;

			case R.id.rl_setting_goin_about_us:// 关于我们
				Intent intent = new Intent(this, WebViewActivity.class);
				intent.putExtra("KEY_ACTION", WebViewActivity.WEBVIEW__ABOUT_US);
				startActivity(intent);
				break;

			case R.id.rl_setting_goin_judge:// 评价我们
				ToastUtil.showShortToast("评价评价评价评价评价");
				break;

			case R.id.btn_setting_logout:// 退出登录
				logOut();
				break;

			default:
				break;
		}
	}

	/**
	 * 清除缓存数据的方法
	 */
	private void clearCacheData() {

		DialogUtils.showDialog(mContext, R.string.decorate_clear_data , R.string.decorate_confirm ,
				R.string.decorate_cancle , new DialogUtils.OnButtonEventListener() {

					@Override
					public void onConfirm() {
						// clearAllCache runs in doInBackground, off the UI thread. onPostExecute
						// runs back on the UI thread, where it re-measures and updates the label,
						// then dismisses the dialog opened in onPreExecute.
						AsyncTask asyncTask = new AsyncTask() {

							@Override
							protected void onPreExecute() {
								super.onPreExecute();
								ShowProDialog(SettingActivity.this, R.string.is_cleaning_cache);

							}

							@Override
							protected Object doInBackground(Object[] params) {
								DataCleanManagerUtil.clearAllCache(SettingActivity.this);

								return null;
							}

							@Override
							protected void onPostExecute(Object o) {
								super.onPostExecute(o);
								calculateCacheSize();
								DissProDialog();
							}
						};
						asyncTask.execute();
					}

					@Override
					public void onCancel() {

					}
				});
	}

	/** 退出登录 **/
	private void logOut() {
		DialogUtils.showDialog(mContext, R.string.decorate_quit_tips , R.string.decorate_confirm ,
				R.string.decorate_cancle , new DialogUtils.OnButtonEventListener() {
					@Override
					public void onConfirm() {
						// This call resolves to the private logOut declared in this anonymous
						// listener, not to the activity's method of the same name. Confirming
						// therefore sends the request rather than reopening the dialog.
						logOut();
					}

					private void logOut() {
						String accessToken = SharePrefUtil.getToken();
						UserApi.logout(accessToken , new OnHttpTaskListener<LogoutBean>() {

							@Override
							public void onPreTask() {
								ShowProDialog(SettingActivity.this, R.string.order_getting_data);
							}

							@Override
							public void onTaskError() {
								// On a task error, only the progress dialog is dismissed. Stored
								// user info is kept, and the screen stays open.
								DissProDialog();
							}

							@Override
							public void onFinishTask(LogoutBean bean) {
								DissProDialog();
								// Only rs == 1 counts as success: stored user info is cleared, the
								// caller receives SETTING_RESPONSE, and the screen closes. Any
								// other value leaves the screen open.
								if (1 == bean.getData().getRs()) {
									SharePrefUtil.clearUserInfo();
									setResult(ConstantsValue.SETTING_RESPONSE);
									finish();
								}
							}
						});
					}

					@Override
					public void onCancel() {

					}
				});
	}

}
