/*
 * Shows a picker of scheduling months for this year and next, and returns the chosen month to the
 * screen that started it. initView sets up two three-column grids, wires their item clicks and
 * requests the schedule. The response fills the two month lists, which the click handlers later
 * read by position. A tap opens a confirm popup: confirming sets result code 1 with the month as a
 * timestamp and as text, then finishes, while cancelling only closes the popup and resets the
 * tapped cell.
 */
package com.lanvato.decorate.activity.reservation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.lanvato.decorate.R;
import com.lanvato.decorate.adapter.reservation.CurrentScheduleAdapter;
import com.lanvato.decorate.adapter.reservation.NextScheduleAdapter;
import com.lanvato.decorate.base.BaseActivity;
import com.lanvato.decorate.bean.reservation.ReserveScheduleBean;
import com.lanvato.decorate.net.api.ProduceApi;
import com.lanvato.decorate.net.framework.OnHttpTaskListener;
import com.lanvato.decorate.ui.CustomScroolView;
import com.lanvato.decorate.ui.MyGridLayoutManager;
import com.lanvato.decorate.ui.WindowView;
import com.lanvato.decorate.utils.TimeUtil;

import java.util.List;

/**
 * 预约装修日程表
 */
public class ReservationScheduleActivity extends BaseActivity {

    /**
     * Filled by the generated binder from the ids shown; each id must exist in the content view or
     * binding fails.
     */
    @Bind(R.id.scll_scheduld)
    CustomScroolView scllScheduld;
    @Bind(R.id.titleView)
    WindowView titleView;
    @Bind(R.id.tv_reservation_currentyear)
    TextView tvCurrentyear;
    @Bind(R.id.recycler_reservation_currentmonthes)
    RecyclerView recyclerCurrentmonthes;
    @Bind(R.id.lin_reservation_currentyearklist)
    LinearLayout linCurrentyearklist;
    @Bind(R.id.tv_reservation_nextyear)
    TextView tvNextyear;
    @Bind(R.id.recycler_reservation_nextmonthes)
    RecyclerView recyclerNextmonthes;
    @Bind(R.id.lin_reservation_nextyearlist)
    LinearLayout linNextyearlist;

    private CurrentScheduleAdapter currentScheduleAdapter;
    private NextScheduleAdapter nextScheduleAdapter;
    /**
     * These stay null until a successful response arrives. The click handlers index them by
     * adapter position, so each must be the same list that was passed to its adapter's setData.
     */
    private List<ReserveScheduleBean.DataEntity.CurrentYearListEntity> currentMonthList;
    private List<ReserveScheduleBean.DataEntity.NextYearListEntity> nextMonthList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every bound id comes from this layout.
        setContentView(R.layout.decorate_activity_decoratedaily_month);

    }

    @Override
    protected void initView() {
        // The left title button only closes the screen and sets no result.
        titleView.setTitle(R.string.decorate_reservate_schedule);
        titleView.setLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

        // Both grids show three months per row.
        recyclerCurrentmonthes.setLayoutManager(new MyGridLayoutManager(this, 3));
        recyclerNextmonthes.setLayoutManager(new MyGridLayoutManager(this, 3));
        currentScheduleAdapter = new CurrentScheduleAdapter(mContext);
        nextScheduleAdapter = new NextScheduleAdapter(mContext);
        currentScheduleAdapter.setOnItemClickListener(new CurrentScheduleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view, TextView tv, Object object) {
                // Marks the tapped cell with the flag true. The popup's confirm and cancel later
                // call setBackground on the same view and text with false.
                nextScheduleAdapter.setBackground(view, tv, true);
                // Builds two forms of the tapped entry: year Y and month M give "Y年M月" for the
                // popup title and "Y-M-1", the first day of that month, which TimeUtil turns into
                // the Long handed on.
                String data = currentMonthList.get(position).getSchedulingYear() + "年" + currentMonthList.get(position).getSchedulingMonth() + "月";
                String datas = currentMonthList.get(position).getSchedulingYear() + "-" + currentMonthList.get(position).getSchedulingMonth() + "-" + "1";
                Long longData = TimeUtil.convertDateToLong(datas);
                informData(data, longData, view, tv);
            }
        });
        nextScheduleAdapter.setOnItemClickListener(new NextScheduleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view, TextView tv, Object object) {
                // Mirrors the current-year handler for next year's entries, with the adapters
                // swapped and informNextData opening the popup.
                currentScheduleAdapter.setBackground(view, tv, true);
                String data = nextMonthList.get(position).getSchedulingYear() + "年" + nextMonthList.get(position).getSchedulingMonth() + "月";
                String datas = nextMonthList.get(position).getSchedulingYear() + "-" + nextMonthList.get(position).getSchedulingMonth() + "-" + "1";
                Long longData = TimeUtil.convertDateToLong(datas);
                informNextData(data, longData, view, tv);
            }
        });

        getSchedule();
    }

    /**
     * Shows a full-width popup titled with the month text followed by 开工. Confirm hands both forms
     * of the month back as the extras "data" (the Long) and "String_data" (the text) under result
     * code 1.
     */
    private void informData(final String data, final Long datas, final View llView, final TextView tv) {
        final View view = View.inflate(mContext, R.layout.decorate_coustom_view_scheduleinform_layout, null);
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        Button btnConfirm = (Button) view.findViewById(R.id.btnConfirm);
        Button btnCancel = (Button) view.findViewById(R.id.btnCancel);
        title.setText(data + "   开工");
        // The true argument makes the popup focusable, so it takes input while it is open.
        final PopupWindow pw = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pw.showAtLocation(titleView, Gravity.NO_GRAVITY, 0, Gravity.END);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent back = new Intent(mContext, ReserveInfoActivity.class);
                back.putExtra("data", datas);
                back.putExtra("String_data", data);
                currentScheduleAdapter.setBackground(llView, tv, false);
                // The result is set before finish so that it is delivered with the close.
                // Dismissing the popup first closes it before the activity goes away.
                ReservationScheduleActivity.this.setResult(1, back);
                pw.dismiss();
                finish();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel keeps the screen open and only resets the cell's look, so another month
                // can be picked.
                pw.dismiss();
                currentScheduleAdapter.setBackground(llView, tv, false);
            }
        });
    }

    /**
     * Same flow as informData, but it resets cells through nextScheduleAdapter. The extras and
     * result code are the same, so the caller can tell the two year lists apart only by the
     * values.
     */
    private void informNextData(final String data, final Long datas, final View llView, final TextView tv) {
        final View view = View.inflate(mContext, R.layout.decorate_coustom_view_scheduleinform_layout, null);
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        Button btnConfirm = (Button) view.findViewById(R.id.btnConfirm);
        Button btnCancel = (Button) view.findViewById(R.id.btnCancel);
        title.setText(data + "   开工");
        final PopupWindow pw = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pw.showAtLocation(titleView, Gravity.NO_GRAVITY, 0, Gravity.END);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent back = new Intent(mContext, ReserveInfoActivity.class);
                back.putExtra("data", datas);
                back.putExtra("String_data", data);
                nextScheduleAdapter.setBackground(llView, tv, false);
                ReservationScheduleActivity.this.setResult(1, back);
                pw.dismiss();
                finish();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pw.dismiss();
                nextScheduleAdapter.setBackground(llView, tv, false);
            }
        });
    }

    private void getSchedule() {
        // The progress dialog is shown before the request and dismissed on both error and
        // completion, so either path closes it.
        ProduceApi.getSchedule(new OnHttpTaskListener<ReserveScheduleBean>() {
            @Override
            public void onPreTask() {
                ShowProDialog(mContext,R.string.order_getting_data);
            }

            @Override
            public void onTaskError() {
                DissProDialog();
            }

            @Override
            public void onFinishTask(ReserveScheduleBean bean) {

                DissProDialog();
                // Any rs other than 1 leaves both lists null and no adapter attached, so no month
                // can be tapped.
                if (bean.getData().getRs() == 1) {
                    currentMonthList = bean.getData().getCurrentYearList();
                    nextMonthList = bean.getData().getNextYearList();
                    // A section is shown only when its list has an entry. A null or empty list
                    // hides the whole block.
                    if (currentMonthList != null && currentMonthList.size() > 0) {
                        // Runs once, so the heading shows the year of the first entry only; later
                        // entries are not checked.
                        for (int i = 0; i < 1; i++) {
                            String year = currentMonthList.get(i).getSchedulingYear() + "年";
                            tvCurrentyear.setText(year);
                        }
                        // The data is set before the adapter is attached, so the grid's first
                        // layout already has the months.
                        currentScheduleAdapter.setData(currentMonthList);
                        recyclerCurrentmonthes.setAdapter(currentScheduleAdapter);
                    } else {
                        linCurrentyearklist.setVisibility(View.GONE);
                    }
                    if (nextMonthList != null && nextMonthList.size() > 0) {
                        for (int i = 0; i < 1; i++) {
                            // As above, the next-year heading takes the year of the first entry.
                            String year = nextMonthList.get(i).getSchedulingYear() + "年";
                            tvNextyear.setText(year);
                        }
                        nextScheduleAdapter.setData(nextMonthList);
                        recyclerNextmonthes.setAdapter(nextScheduleAdapter);
                    } else {
                        linNextyearlist.setVisibility(View.GONE);
                    }

                }
            }
        });
    }


}
