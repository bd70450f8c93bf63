/*
 * Shows the outcome of a submitted service reservation. initView reads the message, role,
 * receiver, phone number and introduction from the launching Intent's extras and writes them into
 * the bound text views. Tapping the person image opens the phone dialer with the stored number.
 * Tapping confirm opens MessageActivity and closes this screen.
 */
package com.lanvato.decorate.activity.reservation;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanvato.decorate.R;
import com.lanvato.decorate.activity.MessageActivity;
import com.lanvato.decorate.base.BaseActivity;

public class ReserveSussessActivity extends BaseActivity {

	@Bind(R.id.tv_reserve_service_success_title) TextView tvReserveServiceSuccessTitle;
	@Bind(R.id.tv_reserve_service_success_msg) TextView tvReserveServiceSuccessMsg;
	@Bind(R.id.tv_reserve_service_success_rank) TextView tvReserveServiceSuccessRank;
	@Bind(R.id.img_reserve_service_person) ImageView imgReserveServicePerson;
	@Bind(R.id.tv_reserve_service_person) TextView tvReserveServicePerson;
	@Bind(R.id.btnConfirm) Button btnConfirm;
	@Bind(R.id.dialogLayout) LinearLayout dialogLayout;
	@Bind(R.id.tv_reserve_service_intrudce) TextView tvReserveServiceIntrudce;

	/**
	 * Copies of the Intent extras, kept so onClick can still reach CellPhone after initView
	 * returns.
	 */
	private String msg;
	private String Role;
	private String Receiver;
	private String CellPhone;
	private String Introduction;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.decorate_activity_reserve_success);
	}

	@Override
	protected void initView() {
		// getStringExtra yields null for any key the caller did not supply.
		msg = getIntent().getStringExtra("successmsg");
		Role = getIntent().getStringExtra("Role");
		Receiver = getIntent().getStringExtra("Receiver");
		CellPhone = getIntent().getStringExtra("CellPhone");
		Introduction=getIntent().getStringExtra("Introduction");

		// The title is a fixed string resource; only the other views vary with the extras.
		tvReserveServiceSuccessTitle.setText(R.string.decorate_reservate_submit_sussess);
		tvReserveServiceSuccessMsg.setText(msg + "");
		tvReserveServiceSuccessRank.setText(Role + "");
		tvReserveServicePerson.setText(Receiver + "");
		tvReserveServiceIntrudce.setText(Introduction+"");
	}

	@Override
	@OnClick({ R.id.img_reserve_service_person, R.id.btnConfirm }) public void onClick(View view) {
		switch (view.getId()) {
			case R.id.img_reserve_service_person:
				// ACTION_DIAL only pre-fills the dialer and leaves the user to place the call.
				Intent intent = new Intent(Intent.ACTION_DIAL);
				// With CellPhone "12345" the data becomes tel:12345.
				intent.setData(Uri.parse("tel:" + CellPhone));
				startActivity(intent);
				break;
			case R.id.btnConfirm:
				Intent showTips = new Intent(mContext, MessageActivity.class);
				// This sends the int 1 under "successmsg", the key that arrived here carrying a
				// String.
				showTips.putExtra("successmsg", 1);
				startActivity(showTips);
				// finish drops this screen, so pressing back from MessageActivity does not return
				// to it.
				finish();
				break;
		}
	}
}
