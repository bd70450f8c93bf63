/*
 * Shows one cell per scheduling month of the current year, with the month and how many places are
 * left. Taps on months that still have places go to a listener. setData supplies the list and
 * refreshes; getItemCount and binding read it, so it has to be set before the RecyclerView lays
 * out. setBackground lets the caller style a tapped cell as pressed or normal.
 */
package com.lanvato.decorate.adapter.reservation;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvato.decorate.R;
import com.lanvato.decorate.bean.reservation.ReserveScheduleBean;

import java.util.List;

public class CurrentScheduleAdapter extends
        RecyclerView.Adapter<CurrentScheduleAdapter.CurrentScheduleMonthesViewHolder> {
    private List<ReserveScheduleBean.DataEntity.CurrentYearListEntity> currentList;
    private Context context;

    /**
     * Replaces the list reference and rebinds every visible cell; nothing is diffed.
     */
    public void setData(List<ReserveScheduleBean.DataEntity.CurrentYearListEntity> currentList) {
        this.currentList = currentList;
        notifyDataSetChanged();
    }

    public CurrentScheduleAdapter(Context context) {
        this.context = context;
    }

    /**
     * true gives the pressed shape with white text; false gives the normal shape with
     * person_center_bg_color as the text color. onBindViewHolder never sets background or text
     * color, so this look stays through the rebind that notifyDataSetChanged triggers.
     */
    public void setBackground(View view, TextView tv, boolean isClick) {
        if (isClick) {
            view.setBackgroundResource(R.drawable.reservation_scheduld_month_shape_pressed);
            tv.setTextColor(context.getResources().getColor(R.color.decorate_color_white));
        } else {
            view.setBackgroundResource(R.drawable.reservation_scheduld_month_shape_normal);
            tv.setTextColor(context.getResources().getColor(R.color.person_center_bg_color));
        }
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    //RecyclerView的count设置为动态的数组的长度
    @Override
    public int getItemCount() {
        return currentList.size();
    }

    //创建新View，被LayoutManager所调用
    @Override
    public CurrentScheduleMonthesViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_reservation_schedulemonthes, viewGroup, false);
        CurrentScheduleMonthesViewHolder vh = new CurrentScheduleMonthesViewHolder(view);
        return vh;
    }

    //将数据与界面进行绑定的操作
    @Override
    public void onBindViewHolder(final CurrentScheduleMonthesViewHolder holder, final int position) {
        // A month value of 5 yields "5月".
        String month = currentList.get(position).getSchedulingMonth() + "月";
        holder.tvReserveMonth.setText(month);

        String msg = "仅剩" + currentList.get(position).getRemainSchedulingQuantity() + "个名额";
        holder.tvReserveTips.setText(msg);
        //提示数为0时，灰色不可点击样式。
        if (currentList.get(position).getRemainSchedulingQuantity() == 0) {
            holder.imgReserveTips.setVisibility(View.VISIBLE);
            holder.tvReserveTips.setVisibility(View.GONE);
            // Clearing the listener matters because a recycled holder may still carry the listener
            // of a month that had places left.
            holder.linDecorateMonth.setOnClickListener(null);
        } else {
            holder.imgReserveTips.setVisibility(View.INVISIBLE);
            holder.tvReserveTips.setVisibility(View.VISIBLE);
            // Captures position and holder at bind time. The listener passes the cell and its
            // month text view, which match the view and text view arguments of setBackground, plus
            // the entry itself.
            holder.linDecorateMonth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps made before setOnItemClickListener is called are ignored.
                    if (mListener != null) {
                        mListener.onItemClick(position, holder.linDecorateMonth,
                                holder.tvReserveMonth, currentList.get(position));
                    }
                }
            });
        }
    }

    //自定义的ViewHolder，持有每个Item的的所有界面元素
    public class CurrentScheduleMonthesViewHolder extends RecyclerView.ViewHolder {
        public View linDecorateMonth;
        public ImageView imgReserveTips;
        public TextView tvReserveMonth;
        public TextView tvReserveTips;

        public CurrentScheduleMonthesViewHolder(View view) {
            super(view);
            linDecorateMonth = view.findViewById(R.id.lin_decorate_month);
            imgReserveTips = (ImageView) view.findViewById(R.id.img_decorate_month_tips);
            tvReserveMonth = (TextView) view.findViewById(R.id.tv_decorate_month);
            tvReserveTips = (TextView) view.findViewById(R.id.tv_decorate_month_tips);
        }
    }

    /**
     * position is the adapter position at bind time; data is that cell's CurrentYearListEntity,
     * typed as Object.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View linearLayout, TextView textView, Object data);
    }

    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }
}
