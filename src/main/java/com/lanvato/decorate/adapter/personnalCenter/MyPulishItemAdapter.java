/*
 * Fills the cells of one post's picture grid. Each cell reuses a tagged ViewHolder or inflates
 * personal_center_my_publish_item_item, then loads the entry's image path into its
 * SimpleDraweeView. The view and viewHolder fields keep only the last cell handled.
 */
package com.lanvato.decorate.adapter.personnalCenter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvato.decorate.R;
import com.lanvato.decorate.base.MyBaseAdapter;
import com.lanvato.decorate.bean.friends.FriendListBean;

import java.util.List;

public class MyPulishItemAdapter extends MyBaseAdapter<FriendListBean.DataEntity.PageInfoEntity
        .ResultListEntity.ImagePathListEntity> {
    View view;
    ViewHolder viewHolder;
    Context context;
    public MyPulishItemAdapter(Context context,List<FriendListBean.DataEntity.PageInfoEntity
            .ResultListEntity.ImagePathListEntity> lists) {
        super(lists);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView != null) {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        } else {
            // Inflated with a null root, so the cell layout's own root layout_ attributes are not
            // applied; the holder goes into the tag for reuse.
            view = View.inflate(context,R.layout.personal_center_my_publish_item_item,null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }
        // The URI is set on every call, replacing the image a recycled cell showed.
        viewHolder.imgPublishItemItemPic.
                setImageURI(Uri.parse(lists.get(position).getImagePath()));
        return view;
    }
    static class ViewHolder {
        @Bind(R.id.img_publish_item_item_pic)
        SimpleDraweeView imgPublishItemItemPic;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
