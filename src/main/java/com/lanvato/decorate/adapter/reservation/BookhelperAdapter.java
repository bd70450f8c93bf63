/*
 * Shows a list of reservations, one row per entry, with texts chosen by the entry's reservation
 * type. Each row lets the user dial the receiving person or open a map of the booked place.
 * getView reuses a recycled row through the ViewHolder kept in its tag, fills the fields, and
 * attaches fresh click listeners that capture this row's position. The tips text comes from
 * TimeUtil.getDistanceTime, given the reservation time and the string set by setNowTime, so that
 * call belongs before rows are drawn; until then now is null.
 */
package com.lanvato.decorate.adapter.reservation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvato.decorate.R;
import com.lanvato.decorate.activity.reservation.MapActivity;
import com.lanvato.decorate.bean.reservation.ReservationListBean;
import com.lanvato.decorate.utils.TimeUtil;

import java.util.List;

public class BookhelperAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context context;

    /**
     * The caller's list itself is kept, not a copy, so getCount and every row read it directly.
     */
    private List<ReservationListBean.DataEntity.ReservationListEntity> bookList;


    /**
     * Scratch holder for the formatted creation time of the row being bound; each case of the
     * switch overwrites it before use.
     */
    String creatTime;
    /**
     * Reference time, in the string form that TimeUtil.convertTimeString2Long returns, which every
     * row's tips text is measured against.
     */
    private String now;

    public BookhelperAdapter(Context context,
                             List<ReservationListBean.DataEntity.ReservationListEntity> list) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.bookList = list;
    }


    /**
     * Rows bound after this call use the new time; rows already on screen keep their old tips
     * until they are bound again.
     */
    public void setNowTime(long networkTime) {
        this.now = TimeUtil.convertTimeString2Long(networkTime);
    }


    @Override
    public int getCount() {
        return this.bookList.size();
    }

    @Override
    public Object getItem(int position) {
        return bookList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids shift whenever entries are added or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means a new row: inflate it, look up each widget once and keep them
        // in the tag, so a recycled row skips findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_bookhelper_detail,
                    null);
            holder.tvBookhlperData = (TextView) convertView.findViewById(R.id.tv_bookhlper_data);
            holder.tvBookhlperStatus = (TextView) convertView.findViewById(R.id.tv_bookhlper_status);
            holder.tvBookhlperRole = (TextView) convertView.findViewById(R.id.tv_bookhlper_servicerole);
            holder.tvBookhlperServicename = (TextView) convertView.findViewById(R.id.tv_bookhlper_servicename);
            holder.tvBookhlperBooketitle = (TextView) convertView.findViewById(R.id.tv_bookhlper_booketitle);
            holder.tvBookhlperReserveBookecontext = (TextView) convertView.findViewById(R.id.tv_bookhlper_reserve_bookecontext);
            holder.tvBookhlperBookTips = (TextView) convertView.findViewById(R.id.tv_bookhlper_book_tips);
            holder.imgBookhlperServiceicon = (ImageView) convertView.findViewById(R.id.img_bookhlper_serviceicon);
            holder.btnBookhlperBookOperation = (Button) convertView.findViewById(R.id.btn_bookhlper_book_operation);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String time;
        // Types 1 to 4 each set the status, title, creation date, reservation text, tips and
        // button visibility. Only type 1 makes the button visible, with its location label.
        switch (bookList.get(position).getReservationType()) {

            case 1:
                holder.tvBookhlperStatus.setText("样板间预约已成功");
                holder.tvBookhlperBooketitle.setText("预约样板间：" + bookList.get(position).getReservationAddress());
                time = TimeUtil.convertTimeWithChar(bookList.get(position).getReservationTimeLong());
                creatTime = TimeUtil.convertTimeWithChar(bookList.get(position).getCreateTimeLong());
                holder.tvBookhlperData.setText(creatTime);
                holder.tvBookhlperReserveBookecontext.setText("预约样板间参观时间：" + time);

                // For type 1, time is converted again into the same string form as now before the
                // distance is computed.
                time = TimeUtil.convertTimeString2Long(bookList.get(position)
                        .getReservationTimeLong());
                holder.tvBookhlperBookTips.setText(TimeUtil.getDistanceTime(time,now,"样板间"));
                holder.btnBookhlperBookOperation.setText("查看位置");
                holder.btnBookhlperBookOperation.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.tvBookhlperStatus.setText("设计师已预约成功");
                holder.tvBookhlperBooketitle.setText("设计师：" + bookList.get(position).getReceiver());
                creatTime = TimeUtil.convertTimeWithChar(bookList.get(position).getCreateTimeLong());
                holder.tvBookhlperData.setText(creatTime);
                time = TimeUtil.convertTimeWithChar(bookList.get(position).getReservationTimeLong());
                holder.tvBookhlperReserveBookecontext.setText("量房时间：" + time);

                time = TimeUtil.convertTimeString2Long(bookList.get(position)
                        .getReservationTimeLong());
                holder.tvBookhlperBookTips.setText(TimeUtil.getDistanceTime(time,now,"上门量房"));
                // GONE for type 2 removes the button from the layout, while types 3 and 4 use
                // INVISIBLE and keep its space.
                holder.btnBookhlperBookOperation.setVisibility(View.GONE);
                break;
            case 3:
                holder.tvBookhlperStatus.setText("到店选材已预约成功");
                holder.tvBookhlperBooketitle.setText("预约位置：" + bookList.get(position).getReservationAddress());
                creatTime = TimeUtil.convertTimeWithChar(bookList.get(position).getCreateTimeLong());
                holder.tvBookhlperData.setText(creatTime);
                time = TimeUtil.convertTimeWithChar(bookList.get(position).getReservationTimeLong());
                holder.tvBookhlperReserveBookecontext.setText("到店时间：" + time);
                holder.tvBookhlperBookTips.setText(TimeUtil.getDistanceTime(TimeUtil.convertTimeString2Long(bookList.get(position).getReservationTimeLong()),now,"到店选材"));

                holder.btnBookhlperBookOperation.setVisibility(View.INVISIBLE);

                break;
            case 4:
                holder.tvBookhlperStatus.setText("现场交底已预约成功");
                holder.tvBookhlperBooketitle.setText("交底位置：" + bookList.get(position)
                        .getReservationAddress());
                creatTime = TimeUtil.convertTimeWithChar(bookList.get(position).getCreateTimeLong());
                holder.tvBookhlperData.setText(creatTime);
                time = TimeUtil.convertTimeWithChar(bookList.get(position).getReservationTimeLong());
                holder.tvBookhlperReserveBookecontext.setText("交底时间：" + time);
                holder.tvBookhlperBookTips.setText(TimeUtil.getDistanceTime(TimeUtil.convertTimeString2Long(bookList.get(position).getReservationTimeLong()),now,"房屋交底"));
                holder.btnBookhlperBookOperation.setVisibility(View.INVISIBLE);
                break;
        }
        // Receiver name and role are set outside the switch, so every row gets them whatever its
        // type.
        holder.tvBookhlperServicename.setText(bookList.get(position).getReceiver());
        holder.tvBookhlperRole.setText(bookList.get(position).getReceiverRole());
        // Replaced on each bind so it opens the map for this position, passing latitude,
        // longitude, show name and address to MapActivity. A hidden button takes no clicks, so
        // only type 1 rows reach it.
        holder.btnBookhlperBookOperation.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent guide = new Intent(context, MapActivity.class);
                guide.putExtra("latitude", bookList.get(position).getLatitude());
                guide.putExtra("longitude", bookList.get(position).getLongtitude());
                guide.putExtra("show_name", bookList.get(position).getSampleName());
                guide.putExtra("address", bookList.get(position)
                        .getReservationAddress());
                context.startActivity(guide);
            }

        });

        // Captured in a final local so the icon's listener dials this row's number; rebinding the
        // row installs a new listener with the new number.
        final String CellPhone = bookList.get(position).getReceiverCellPhone();
        holder.imgBookhlperServiceicon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 打电话
                // 用intent启动拨打电话
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL with a tel: URI opens the dialer with the number filled in but does
                // not place the call.
                intent.setData(Uri.parse("tel:" + CellPhone));
                context.startActivity(intent);
            }
        });

        return convertView;
    }


    /**
     * Plain holder of the row widgets, filled once in getView and kept in the row's tag.
     */
    public class ViewHolder {

        TextView tvBookhlperData;
        TextView tvBookhlperStatus;
        TextView tvBookhlperServicename;
        TextView tvBookhlperRole;
        TextView tvBookhlperBooketitle;
        TextView tvBookhlperReserveBookecontext;
        TextView tvBookhlperBookTips;
        TextView tvBookhlpeServicename;
        ImageView imgBookhlperServiceicon;
        Button btnBookhlperBookOperation;

    }
}
