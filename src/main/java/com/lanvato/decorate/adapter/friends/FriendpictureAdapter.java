/*
 * Shows one thumbnail per image path in a strip and reports each tap, with the adapter position,
 * to a single listener. FriendListAdapter makes one of these per row, shares the row's image list
 * with it, and uses the tap to switch its large picture. The list is kept by reference, so later
 * changes to it show after a notify call.
 */
package com.lanvato.decorate.adapter.friends;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvato.decorate.R;
import com.lanvato.decorate.bean.friends.FriendListBean;

import java.util.List;

/**
 * FriendpictureAdapter.java  图片列表
 */
public class FriendpictureAdapter extends RecyclerView.Adapter<FriendpictureAdapter.FriendpictureViewHolder> {
    /**
     * The caller's list itself; getItemCount reads its size on every call.
     */
    private List<FriendListBean.DataEntity.PageInfoEntity.ResultListEntity.ImagePathListEntity> picList;
    private LayoutInflater mInflater;//使用lister inflater实例化自定义的item
    private OnItemClickListener mListener;//声明一个监听接口对象

    //将适配器与数据源绑定起来
    public FriendpictureAdapter(Context context, List<FriendListBean.DataEntity.PageInfoEntity.ResultListEntity.ImagePathListEntity> listItem) {
        picList = listItem;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public FriendpictureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //使用lister inflater实例化自定义的item
        View view = mInflater.inflate(R.layout.item_friend_picture, parent, false);
        FriendpictureViewHolder viewHolder = new FriendpictureViewHolder(view);//创建ViewHolder
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final FriendpictureViewHolder holder, final int position) {
        // The click listener is set again on every bind and captures this bind's position.
        // mListener is read at click time, so a listener set after binding still gets the taps.
        holder.imgPicture.setImageURI(Uri.parse(picList.get(position).getImagePath()));//设置图片
        holder.imgPicture.setOnClickListener(new View.OnClickListener() {//设置按钮点击事件
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(position, holder.imgPicture);
                }
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Returns RecyclerView.Adapter's default, since this adapter sets no stable ids.
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        return picList.size();//数据长度
    }

    //创建自定义的ViewHolder
    public class FriendpictureViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView imgPicture;

        public FriendpictureViewHolder(View itemView) {
            super(itemView);
            imgPicture = (SimpleDraweeView) itemView.findViewById(R.id.img_friend_picture);//从item布局文件中获取控件
        }
    }

    //设置图片点击监听
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    //声明一个监听接口 OnItemClickListener
    public interface OnItemClickListener {
        void onItemClick(int position, SimpleDraweeView imgPicture);
    }
}
