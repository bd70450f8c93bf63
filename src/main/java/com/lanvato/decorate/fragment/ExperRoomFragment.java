/*
 * Shows one sample room's details. initView sets up a two-row, sideways-scrolling image strip and
 * the title bar, then initData fetches sample "1" from ProduceApi and fills the text views, the
 * image list, and the location and opening-hour fields. onClick later reads those fields to open
 * the map for the address or, after a login check, the reservation form. onItemClick opens the
 * image viewer at the tapped index. Taps made before the fetch completes send zero or null values.
 */
package com.lanvato.decorate.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanvato.decorate.R;
import com.lanvato.decorate.activity.ImageViewActivity;
import com.lanvato.decorate.activity.personal.JudgeIsLogin;
import com.lanvato.decorate.activity.reservation.MapActivity;
import com.lanvato.decorate.activity.reservation.ReserveInfoActivity;
import com.lanvato.decorate.adapter.reservation.ReserveViewAdapter;
import com.lanvato.decorate.base.BaseFragment;
import com.lanvato.decorate.bean.reservation.SampleBean;
import com.lanvato.decorate.common.ConstantsValue;
import com.lanvato.decorate.net.api.ProduceApi;
import com.lanvato.decorate.net.framework.OnHttpTaskListener;
import com.lanvato.decorate.ui.WindowView;
import com.lanvato.decorate.utils.LogUtil;
import com.lanvato.decorate.utils.TimeUtil;

import java.util.ArrayList;

public class ExperRoomFragment extends BaseFragment implements ReserveViewAdapter.OnItemClickListener
{
	@Bind(R.id.recycler_view_rv     ) RecyclerView	recyclerViewRv;
	@Bind(R.id.tv_reservation_title ) TextView		tvReservationTitle;
	@Bind(R.id.tv_reservation_opentime ) TextView		tvReservationTime;
	@Bind(R.id.chk_reservation_share) CheckBox		chkReservationShare;
	@Bind(R.id.btn_reservation_share) Button		btnReservationShare;
	@Bind(R.id.tv_reservation_booktips) TextView	tvReservationBookTips;
	@Bind(R.id.tv_reservation_shownum ) TextView	tvReservationShownum;
	@Bind(R.id.tv_reservation_address) TextView 		tvReservationAddress;
	@Bind(R.id.tv_reservation_description ) TextView 		tvReservationDescription;
	@Bind(R.id.img_reservation_view ) ImageView		imgReservationView;
	@Bind(R.id.btn_reservation_submit) Button		btnReservationSubmit;
	@Bind(R.id.titleView) WindowView   titleView;
	/**
	 * Location and labels kept from the last successful load, read only when the map screen is
	 * opened.
	 */
	private double latitude;
	private double longitude;
	private String Title, openTime;
	private String address, name;
	private ReserveViewAdapter mAdapter;
	ArrayList<String> imageUrls =new ArrayList<String>();
	/**
	 * Set by setShowTime: first the raw start and end time values, then overwritten with just the
	 * hour parsed from the formatted time, which is what the reservation form receives.
	 */
	int open,close;

	@Override protected int getLayoutId()
	{
		return R.layout.decorate_activity_reserve_details;
	}

	@Override protected void initView(View rootView)
	{
		// Two spans with HORIZONTAL orientation give two rows that scroll sideways.
		recyclerViewRv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL));
		titleView.setTitle(R.string.decorate_reservate_submit);
		titleView.setLeftButtonVisibility(View.INVISIBLE);
		titleView.setTitleTextColor(R.color.person_center_text_color);
		// The request is asynchronous, so the views are filled later in the callbacks, not before
		// this method returns.
		initData();
		SpacesItemDecoration decoration=new SpacesItemDecoration(5);
		recyclerViewRv.addItemDecoration(decoration);
		// This title replaces the one set at the start of the method, so the earlier call has no
		// lasting effect.
		titleView.setTitle(R.string.decorate_detail);

	}
	private void initData()
	{
		ProduceApi.getSample("1", new OnHttpTaskListener<SampleBean>()
		{
			@Override public void onPreTask()
			{
				// The progress dialog opened here is closed in both the error and finish
				// callbacks.
				ShowProDialog(getActivity(),R.string.order_getting_data);
			}

			@Override public void onTaskError()
			{
				DissProDialog();
			}

			@Override public void onFinishTask(SampleBean bean)
			{
				DissProDialog();
				// Any rs other than 1 leaves the screen as it was and only hides the dialog.
				if (bean.getData().getRs() == 1)
				{
					// imageUrls is passed to the image viewer on click, so it must mirror the
					// adapter's list; it is cleared even when the new list is empty.
					imageUrls.clear();
					// With an empty path list the adapter is neither created nor updated.
					if (bean.getData().getPathList().size()>0) {
						imageUrls.addAll(bean.getData().getPathList());
						// The adapter is created once and reused on later loads, avoiding a second
						// listener; a view made again (back from another tab) gets it set anew.
						if (mAdapter == null) {
							mAdapter = new ReserveViewAdapter(getActivity());
							mAdapter.setOnItemClickListener(ExperRoomFragment.this);
							mAdapter.setData(bean.getData().getPathList());
							recyclerViewRv.setAdapter(mAdapter);
						} else {
							mAdapter.setData(bean.getData().getPathList());
							mAdapter.notifyDataSetChanged();
							recyclerViewRv.setAdapter(mAdapter);
						}

					}

					tvReservationTitle.setText(bean.getData().getSample().getSampleTheme());

					// Besides returning the label, setShowTime updates open and close.
					tvReservationTime.setText(setShowTime(bean));

					tvReservationShownum.setText(bean.getData().getSample().getReservationTotalCount()+"人已预约");
					tvReservationAddress.setText(bean.getData().getSample().getAddress());
					tvReservationDescription.setText(bean.getData().getSample().getDescription());
					latitude=bean.getData().getSample().getLatitude();
					longitude=bean.getData().getSample().getLongitude();
					address=bean.getData().getSample().getAddress();
					name=bean.getData().getSample().getSampleName();
					int type=bean.getData().getSample().getReservationMode();
					LogUtil.e("getReservationMode--->"+bean.getData().getSample().getReservationMode());
					// Modes other than 1, 2 and 3 leave the tips text as it was in the layout or
					// after an earlier load.
					switch (type){//预约方式
						case 1:tvReservationBookTips.setText("仅接受线上预约");
							break;
						case 2:tvReservationBookTips.setText("仅接受线下预约");
							break;
						case 3:tvReservationBookTips.setText("接受线上及线下预约");
							break;
					}
				}
			}
		});

	}
	/**
	 * Builds "startWeek-endWeek  start-end" text, then reparses the formatted times. Each
	 * getTimeShort result is split on ':' and its first part must be an integer: "09:30" and
	 * "18:00" give open 9 and close 18, while a result without a leading number makes parseInt
	 * throw.
	 */
	private String setShowTime(SampleBean bean)
	{
		String start=bean.getData().getSample().getOpenStartWeek();
		String end=bean.getData().getSample().getOpenEndWeek();
		open=bean.getData().getSample().getOpenStartTimeLong();
		close=bean.getData().getSample().getOpenEndTimeLong();
		String startTime= TimeUtil.getTimeShort(open);
		String endTime=TimeUtil.getTimeShort(close);
		String showTime=start+"-"+end+"  "+startTime+"-"+endTime;

		String op[]=startTime.split(":");
		String cl[]=endTime.split(":");
		open=Integer.parseInt(op[0]);
		close=Integer.parseInt(cl[0]);
		return showTime;
	}
	@OnClick({ R.id.btn_reservation_submit, R.id.tv_reservation_address })

	public void onClick(View view)
	{
		switch (view.getId())
		{
		case R.id.tv_reservation_address://啟動地圖
			Intent intent=new Intent(getActivity(), MapActivity.class);
			intent.putExtra("latitude",latitude);
			intent.putExtra("longitude",longitude);
			intent.putExtra("address",address);
			intent.putExtra("show_name",name);
			// MapActivity always receives tag 0 from this screen.
			intent.putExtra("tag",0);
			startActivity(intent);
			break;
		case R.id.btn_reservation_submit:
			// The form opens only when islogin returns true. open and close are the hours from
			// setShowTime, still 0 if no data has loaded.
			if (JudgeIsLogin.islogin(getActivity(), ConstantsValue.LOGIN_FRAGMENT))
			{
				Intent intentSubmit=new Intent(getActivity(), ReserveInfoActivity.class);
				intentSubmit.putExtra("title",Title);
				intentSubmit.putExtra("open",open);
				intentSubmit.putExtra("close",close);
				startActivity(intentSubmit);
			}
			break;
		}
	}
	//列表項間距
	public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

		private int space;

		public SpacesItemDecoration(int space) {
			this.space = space;
		}

		/**
		 * Every item gets space on its left, right and bottom; only adapter position 0 also gets a
		 * top offset. With space 5, item 0 has 5 px on all four sides and the others have none on
		 * top.
		 */
		@Override
		public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
			outRect.left = space;
			outRect.right = space;
			outRect.bottom = space;
			if (parent.getChildAdapterPosition(view) == 0) {
				outRect.top = space;
			}
		}
	}

	/**
	 * Called by the adapter through the listener registered in initData.
	 */
	@Override public void onItemClick(int position, Object object)
	{
		Intent intent=new Intent(getActivity(),ImageViewActivity.class);
		// The viewer gets the whole list plus the tapped index, so imageUrls must match the adapter
		// order.
		intent.putStringArrayListExtra("image_urls",imageUrls);
		intent.putExtra("image_index",position);
		startActivity(intent);

	}
}
