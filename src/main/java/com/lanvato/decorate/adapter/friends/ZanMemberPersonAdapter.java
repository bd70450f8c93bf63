/*
 * Shows the avatars of users in a like list, one SimpleDraweeView per entry, loading each entry's
 * path as a URI or a default image when the path is empty. addMember swaps in the list the cells
 * read from, and getItemCount and onBindViewHolder both index that list.
 */
package com.lanvato.decorate.adapter.friends;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvato.decorate.R;
import com.lanvato.decorate.bean.friends.FriendListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 点赞会员信息
 */
public class ZanMemberPersonAdapter extends RecyclerView.Adapter<ZanMemberPersonAdapter.ZanMemberViewHolder> {

    /**
     * Starts empty so the count is 0 before addMember is called.
     */
    private List<FriendListBean.DataEntity.PageInfoEntity.ResultListEntity.LikeUserListEntity> memberList = new ArrayList<>();
    private LayoutInflater mInflater;
    private OnItemClickListener mListener;


    public ZanMemberPersonAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the given list itself rather than a copy and does not notify, so callers call
     * notifyDataSetChanged afterwards; passing null makes the count 0.
     */
    public void addMember(List<FriendListBean.DataEntity.PageInfoEntity.ResultListEntity.LikeUserListEntity> list) {
        memberList = list;
    }

    @Override
    public ZanMemberViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        View view = mInflater.inflate(R.layout.item_friend_zan_member, viewGroup, false);
        ZanMemberViewHolder holder = new ZanMemberViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ZanMemberViewHolder holder, int position) {
        // A missing (null) or empty path falls back to the default image.
        if (!TextUtils.isEmpty(memberList.get(position).getPath())) {
            holder.imgZanMember.setImageURI(Uri.parse(memberList.get(position).getPath()));
        } else {
            holder.imgZanMember.setImageResource(R.drawable.decorate_default_img);
        }

    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an entry's id changes when entries before it are added or
        // removed.
        return position;
    }

    @Override
    public int getItemCount() {
        return memberList == null ? 0 : memberList.size();
    }

    public class ZanMemberViewHolder extends RecyclerView.ViewHolder {

        public SimpleDraweeView imgZanMember;

        public ZanMemberViewHolder(View view) {
            super(view);
            // The avatar view is looked up once per holder and reused on every bind.
            imgZanMember = (SimpleDraweeView) view.findViewById(R.id.img_friend_zan_member);
        }
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }
}
