/*
 * Base adapter that keeps the item list, counts rows from it and wires a whole-row click to an
 * optional listener. View creation and content binding are left to subclasses. onBindViewHolder
 * sets the click handler on the holder's itemView, then calls the subclass's BindViewHolder.
 */
package com.lanvato.decorate.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseRecycleViewAdapter<K, T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

    public OnItemClickListener mListener;
    protected List<K> lists;

    public BaseRecycleViewAdapter(List<K> dataS) {
        lists = dataS;
    }

    public void setList(List<K> dataS) {
        lists = dataS;
    }

    /**
     * A subclass that overrides this method instead of BindViewHolder loses the row click wiring
     * unless it calls super.
     */
    @Override
    public void onBindViewHolder(final T holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(position, v);
                }
            }
        });
        BindViewHolder(holder, position);
    }

    public abstract void BindViewHolder(T holder, int position);

    @Override
    public abstract T onCreateViewHolder(ViewGroup group, int viewType);

    @Override
    public int getItemCount() {
        return lists.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
