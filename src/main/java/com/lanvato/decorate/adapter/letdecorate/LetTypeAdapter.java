/*
 * Shows LetTypeBean entries in a RecyclerView. Each item gets a holder from item_lettype_pager
 * whose views ButterKnife binds, and BindViewHolder copies the entry's icon resource and name into
 * it. The list passed to the constructor is the one BindViewHolder reads through lists.
 */
package com.lanvato.decorate.adapter.letdecorate;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvato.decorate.R;
import com.lanvato.decorate.base.BaseRecycleViewAdapter;
import com.lanvato.decorate.bean.letdecorate.LetTypeBean;

import java.util.List;

public class LetTypeAdapter extends BaseRecycleViewAdapter<LetTypeBean, LetTypeAdapter
        .LetTypeViewHolder> {

    public LetTypeAdapter(List<LetTypeBean> list) {
        super(list);
    }

    protected class LetTypeViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_type_icon)
        ImageView ivTypeIcon;
        @Bind(R.id.tv_type_name)
        TextView tvTypeName;
        @Bind(R.id.rl_item)
        RelativeLayout rlItem;

        public LetTypeViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor fills the @Bind fields before any BindViewHolder call
            // reads them.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public LetTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the layout params against parent while
        // leaving attachment of the view to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .item_lettype_pager, parent, false);
        return new LetTypeViewHolder(view);
    }

    @Override
    public void BindViewHolder(LetTypeViewHolder holder, int position) {
        // drawableSrc is used as a drawable resource id, and itemName is set as plain text.
        holder.ivTypeIcon.setImageResource(lists.get(position).drawableSrc);
        holder.tvTypeName.setText(lists.get(position).itemName);
    }
}
