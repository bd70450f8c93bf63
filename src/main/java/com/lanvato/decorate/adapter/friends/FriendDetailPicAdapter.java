/*
 * Lists a post's images in a RecyclerView, each with its description text. The list passed to the
 * constructor is held by reference, and its size is the item count. Each view holder looks up its
 * image and text views once, when its row is inflated. A click listener can be stored through
 * setOnItemClickListener.
 */
package com.lanvato.decorate.adapter.friends;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvato.decorate.R;
import com.lanvato.decorate.bean.friends.FriendListBean;

import java.util.List;

public class FriendDetailPicAdapter extends RecyclerView.Adapter<FriendDetailPicAdapter.FriendpictureViewHolder> {
    /**
     * Same list object the caller passed; changes to it show only after the adapter is notified.
     */
    private List<FriendListBean.DataEntity.PageInfoEntity.ResultListEntity.ImagePathListEntity> picList;

    private LayoutInflater mInflater;
    private FriendDetailPicAdapter.OnItemClickListener mListener;

    public FriendDetailPicAdapter(Context context, List<FriendListBean.DataEntity.PageInfoEntity.ResultListEntity.ImagePathListEntity> datas) {
        picList = datas;
        mInflater = LayoutInflater.from(context);
    }


    @Override
    public FriendpictureViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with the parent but without attaching gives the row the parent's layout
        // params; RecyclerView attaches the row itself.
        View view = mInflater.inflate(R.layout.item_friend_detail_pic, viewGroup, false);
        FriendpictureViewHolder friendpictureViewHolder = new FriendpictureViewHolder(view);
        return friendpictureViewHolder;
    }

    @Override
    public void onBindViewHolder(FriendpictureViewHolder holder, int position) {
        holder.imgPicture.setImageURI(Uri.parse(picList.get(position).getImagePath()));
        // Null or empty descriptions hide the text view, so a recycled row does not keep a
        // previous image's text.
        if (!TextUtils.isEmpty(picList.get(position).getDescription())) {
            holder.tvFriendDetailPicdesc.setText(picList.get(position).getDescription());
            holder.tvFriendDetailPicdesc.setVisibility(View.VISIBLE);
        } else {
            holder.tvFriendDetailPicdesc.setVisibility(View.GONE);
        }

    }

    @Override
    public long getItemId(int position) {
        // Stable ids are not enabled here, so the inherited method returns RecyclerView.NO_ID.
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        return picList.size();
    }

    /**
     * Holds the image view and description view so that binding does not search the row's views
     * each time.
     */
    public class FriendpictureViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView imgPicture;
        public TextView tvFriendDetailPicdesc;

        public FriendpictureViewHolder(View itemView) {
            super(itemView);
            imgPicture = (SimpleDraweeView) itemView.findViewById(R.id.img_friend_detail_pic);
            tvFriendDetailPicdesc = (TextView) itemView.findViewById(R.id.tv_friend_detail_picdesc);
        }
    }

    public void setOnItemClickListener(FriendDetailPicAdapter.OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Callback taking the clicked position and its image view.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, SimpleDraweeView view);
    }
}
