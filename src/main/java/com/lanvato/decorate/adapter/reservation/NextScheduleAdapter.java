/*
 * Lists upcoming scheduling months, each with a month label and either a remaining-places tip or
 * an image marking the month as full. The caller reacts when an open month is tapped. setData
 * keeps the given list and redraws all rows, and onBindViewHolder reads the month and remaining
 * quantity from the entry at that position. A tap hands the listener the row container, the month
 * text view and the entry. The listener can pass those views to setBackground to show the month as
 * picked or not.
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

public class NextScheduleAdapter extends RecyclerView.Adapter<NextScheduleAdapter.NextScheduleMonthesViewHolder> {

    private Context context;

    private List<ReserveScheduleBean.DataEntity.NextYearListEntity> nextList;

    private OnItemClickListener mListener;

    public NextScheduleAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ReserveScheduleBean.DataEntity.NextYearListEntity> nextYearList) {
        nextList = nextYearList;
        notifyDataSetChanged();
    }

    /**
     * A picked row gets the pressed drawable with white text, and any other row gets the normal
     * drawable with the other color. The closing refresh rebinds all rows, which reapplies each
     * row's tip visibility and click listener.
     */
    public void setBackground(View linbg, TextView textView, boolean ischeckbox) {
        if (ischeckbox) {
            linbg.setBackgroundResource(R.drawable.reservation_scheduld_month_shape_pressed);
            textView.setTextColor(context.getResources().getColor(R.color.decorate_color_white));
        } else {
            linbg.setBackgroundResource(R.drawable.reservation_scheduld_month_shape_normal);
            textView.setTextColor(context.getResources().getColor(R.color.person_center_bg_color));
        }
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        return nextList.size();
    }

    @Override
    public NextScheduleMonthesViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_reservation_schedulenextmonthes, viewGroup, false);
        NextScheduleMonthesViewHolder vh = new NextScheduleMonthesViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final NextScheduleMonthesViewHolder holder, final int position) {
        // A month value of 3 gives the label "3" followed by the month character.
        String monthes = nextList.get(position).getSchedulingMonth()+"月";
        holder.tvReserveMonth.setText(monthes);

        // With 5 places left, the quantity 5 is wrapped in the fixed tip text. The text is built
        // even for 0, where the next step hides it.
        String monthesTips = "仅剩"+nextList.get(position).getRemainSchedulingQuantity()+"个名额";
        holder.tvReserveTips.setText(monthesTips);

        // A month with no places left shows the image, hides the tip and drops the click listener,
        // so it cannot be picked. Clearing the listener matters because a recycled holder may
        // still carry one from an open month.
        if (nextList.get(position).getRemainSchedulingQuantity() == 0) {
            holder.imgReserveTips.setVisibility(View.VISIBLE);
            holder.tvReserveTips.setVisibility(View.GONE);
            holder. linDecorateMonth.setOnClickListener(null);
        } else {
            // INVISIBLE, unlike GONE, keeps the space the image occupies reserved in the row.
            holder.imgReserveTips.setVisibility(View.INVISIBLE);
            holder.tvReserveTips.setVisibility(View.VISIBLE);
            holder.linDecorateMonth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(position, holder.linDecorateMonth, holder.tvReserveMonth, nextList.get(position));
                    }
                }
            });
        }

    }

    public class NextScheduleMonthesViewHolder extends RecyclerView.ViewHolder {

        public View linDecorateMonth;

        public ImageView imgReserveTips;

        public TextView tvReserveTips;
        public TextView tvReserveMonth;

        public NextScheduleMonthesViewHolder(View itemView) {
            super(itemView);
            linDecorateMonth = itemView.findViewById(R.id.lin_decorate_nextmonth);
            imgReserveTips = (ImageView) itemView.findViewById(R.id.img_decorate_month_tips);
            tvReserveMonth = (TextView) itemView.findViewById(R.id.tv_decorate_month);
            tvReserveTips = (TextView) itemView.findViewById(R.id.tv_decorate_month_tips);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        /**
         * bean is the tapped row's NextYearListEntity passed as Object, so the listener must cast
         * it back.
         */
        void onItemClick(int position, View linbg, TextView textView, Object bean);
    }
}
