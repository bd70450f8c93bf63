/*
 * Builds list rows for a user's shared posts and reports clicks on them. getView reuses or
 * inflates a row and fills the community name, formatted publish time and text. It gives the row's
 * picture grid a new MyPulishItemAdapter over that post's image paths and attaches click handlers
 * to the container and the grid. Both handlers forward the post's position to the OnClickListener
 * from setOnClickListener, which they read only when a click happens.
 */
package com.lanvato.decorate.adapter.personnalCenter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvato.decorate.R;
import com.lanvato.decorate.base.MyBaseAdapter;
import com.lanvato.decorate.bean.friends.FriendListBean;
import com.lanvato.decorate.ui.PersonalCenter.MyGridView;
import com.lanvato.decorate.utils.TimePattern;
import com.lanvato.decorate.utils.TimeUtil;

import java.util.List;

public class MyPulishAdapter extends MyBaseAdapter<FriendListBean.DataEntity.PageInfoEntity
        .ResultListEntity> {
    View view;
    ViewHolder viewHolder;
    Context context;
    public MyPulishAdapter(Context context,List<FriendListBean.DataEntity.PageInfoEntity
            .ResultListEntity> lists) {
        super(lists);
        this.context = context;
    }

    /**
     * Swaps in a new list that later getView calls read; nothing here redraws rows already shown.
     */
    public void setList(List<FriendListBean.DataEntity.PageInfoEntity
            .ResultListEntity> lists) {
        this.lists = lists;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The view and viewHolder fields are rewritten on every call and describe only the most
        // recent row.
        if (convertView != null) {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        } else {
            view = View.inflate(context,R.layout.personal_center_my_publish_item,null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }
        viewHolder.tvDecoratePublishPosition.setText(lists.get(position).getCommunityName());
        viewHolder.tvDecoratePublishTime.setText(TimeUtil.convertLong2StrDate(
                lists.get(position).getPublishTimeLong(),
                TimePattern.DATE_TIME_PATTERN2));
        viewHolder.tvDecoratePublishContent.setText(lists.get(position).getShareContent());
        // A fresh grid adapter is built on each call, so a recycled row shows only the current
        // post's pictures.
        viewHolder.mgvPersonalPics.setAdapter(new MyPulishItemAdapter(context, lists.get(position).getImagePathList()));
        // position is final so the listener can capture it. A new listener on every call replaces
        // the one a recycled row carried: a row reused from position 2 for position 7 reports 7.
        viewHolder.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener!=null){
                    onClickListener.onItemClick(position);
                }
            }
        });
        // Tapping any picture reports the post's position, not the picture index, so a grid tap
        // acts like a tap on the whole row.
        viewHolder.mgvPersonalPics.setOnItemClickListener(new AdapterView
                .OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int picture, long id) {
                if (onClickListener!=null){
                    onClickListener.onItemClick(position);
                }
            }
        });
        return view;
    }
    static class ViewHolder {
        @Bind(R.id.img_decorate_publish_position)
        ImageView imgDecoratePublishPosition;
        @Bind(R.id.tv_decorate_publish_position)
        TextView tvDecoratePublishPosition;
        @Bind(R.id.tv_decorate_publish_time)
        TextView tvDecoratePublishTime;
        @Bind(R.id.img_decorate_publish_content)
        ImageView imgDecoratePublishContent;
        @Bind(R.id.tv_decorate_publish_content)
        TextView tvDecoratePublishContent;
        @Bind(R.id.mgv_personal_pics)
        MyGridView mgvPersonalPics;
        @Bind(R.id.ll_container)
        LinearLayout llContainer;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * May stay null, in which case both handlers check it and do nothing.
     */
    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onItemClick(int position);
    }
}
