/*
 * Shows construction stages as rows with an icon and a name, and reports taps to a listener. The
 * caller supplies stages through setData, which replaces the list and redraws every row. Each
 * row's holder looks up its three views once, and onBindViewHolder fills them from the stage at
 * that position. A tap on the row container passes the position, the whole stage list and that
 * container to the listener. The listener can then hand the container back to setBackground to
 * switch it between the pressed and normal drawables.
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
import com.lanvato.decorate.bean.ConstructionStageEnum;

import java.util.List;

public class DecorateStageAdapter extends RecyclerView.Adapter<DecorateStageAdapter.DecorateStageViewHolder> {

    private Context context;

    private List<ConstructionStageEnum> stageList;

    private OnItemClickListener mListener;

    /**
     * Keeps the caller's list reference, not a copy. It must be called before the first layout,
     * because getItemCount reads the list without a null check.
     */
    public void setData(List<ConstructionStageEnum> stageEnums) {
        stageList = stageEnums;
        notifyDataSetChanged();
    }

    public DecorateStageAdapter(Context context) {
        this.context = context;
    }
    /**
     * Besides swapping the drawable, this rebinds every row, so one row's change redraws the whole
     * list.
     */
    public void setBackground(View linbg, boolean ischeckbox) {
        if (ischeckbox) {
            linbg.setBackgroundResource(R.drawable.reservation_scheduld_month_shape_pressed);
        } else {
            linbg.setBackgroundResource(R.drawable.reservation_scheduld_month_shape_normal);
        }
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        return stageList.size();
    }

    @Override
    public DecorateStageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_decorate_stage, viewGroup, false);
        DecorateStageViewHolder vh = new DecorateStageViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final DecorateStageViewHolder holder, final int position) {
        holder.imgStage.setImageResource(stageList.get(position).getDrawable());
        holder.tvDecorateStage.setText(stageList.get(position).getName());

        // A new listener replaces the one left from the row's previous use on every bind, so a tap
        // reports the position given to this bind.
        holder.stageRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(position, stageList, holder.stageRel);
                }
            }
        });
    }

    public class DecorateStageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imgStage;
        public TextView tvDecorateStage;
        public View stageRel;

        public DecorateStageViewHolder(View itemView) {
            super(itemView);
            stageRel = itemView.findViewById(R.id.rl_decorate_stage);
            imgStage = (ImageView) itemView.findViewById(R.id.img_decorate_stage);
            tvDecorateStage = (TextView) itemView.findViewById(R.id.tv_decorate_stage);
        }
    }

    /**
     * With no listener set, row taps are ignored.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, List<ConstructionStageEnum> list, View linearLayout);
    }
}
