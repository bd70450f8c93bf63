/*
 * Binds image folders to RecyclerView labels reading name(count), styling the label at
 * selectPosition as selected and every other label as plain. BindViewHolder sets the text,
 * installs a click listener that sends the folder's image list and position to
 * OnItemClickListener, and picks the style from selectPosition. The selection changes only through
 * setSelectPosition followed by a rebind. setBackgroundChecked instead restyles the labels held in
 * maps directly and leaves selectPosition alone.
 */
package com.lanvato.decorate.adapter.friends;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvato.decorate.R;
import com.lanvato.decorate.base.BaseRecycleViewAdapter;
import com.lanvato.decorate.utils.UIUtil;
import com.lanvato.decorate.utils.publishimgutil.ImageBucket;
import com.lanvato.decorate.utils.publishimgutil.ImageItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * ========================================================================
 * 发表说说，顶部文件夹
 * ========================================================================
 */
public class ImageFolderAdapter2 extends BaseRecycleViewAdapter<ImageBucket,ImageFolderAdapter2.ViewHolder> {

    /**
     * Position-to-label map walked by setBackgroundChecked.
     */
    Map<Integer, TextView> maps = new HashMap<Integer, TextView>();
    /**
     * Receives label taps; while null, taps do nothing.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * Defaults to 0, so the first folder is highlighted until setSelectPosition is called.
     */
    private int selectPosition=0;

    public ImageFolderAdapter2(List<ImageBucket> lists) {
        super(lists);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the item gets the RecyclerView's layout params without being
        // added to it; the RecyclerView attaches it itself.
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_publish_top_img_file, parent, false);
        ViewHolder viewHolder = new ViewHolder(convertView);
        return viewHolder;
    }

    @Override
    public void BindViewHolder(final ViewHolder holder, final int position) {
        final ImageBucket item = lists.get(position);
        String text = "";
        // One bucket name, matched exactly and case-sensitively, is shown under the app's name
        // instead; with count 5 it reads as the app name followed by (5).
        if("jzjzDCIM".equals(item.bucketName)){
           text = holder.cb_image_file_name.getContext().getString(R.string.app_name) + "(" + item.count + ")";
        }else{
           text = item.bucketName + "(" + item.count + ")";
        }


        // The cast needs imageList to be an ArrayList, or the bind throws ClassCastException.
        final ArrayList<ImageItem> imageList = (ArrayList<ImageItem>) item.imageList;
        holder.cb_image_file_name.setText(text);
        // The listener captures this bind's position, so it reports where the label sat when it
        // was last bound.
        holder.cb_image_file_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(imageList, position);
                }
            }
        });
        // Both branches set background and text color so a recycled holder always shows the right
        // state; only after calling setSelectPosition and rebinding will the change appear.
        if(position==selectPosition){
            // Colors come from UIUtil.getResource() rather than from the holder's Context.
            holder.cb_image_file_name.setBackgroundColor(UIUtil.getResource().getColor(R.color.decorate_text_blue_color));
            holder.cb_image_file_name.setTextColor(UIUtil.getResource().getColor(R.color.decorate_color_white));
        }else{
            holder.cb_image_file_name.setBackgroundDrawable(UIUtil.getResource().getDrawable(R.drawable.decorate_publish_top_bg_shape));
            holder.cb_image_file_name.setTextColor(UIUtil.getResource().getColor(R.color.btn_gray_normal));
        }
    }

    public class  ViewHolder extends  RecyclerView.ViewHolder{
        private TextView cb_image_file_name;
        public ViewHolder(View itemView) {
            super(itemView);
            cb_image_file_name = (TextView) itemView.findViewById(R.id.cb_image_file_name);
        }
    }

    /**
     * Highlights the label filed under postion and resets the others; unlike setSelectPosition it
     * changes only the views, so the next bind restyles them from selectPosition again.
     */
    public void setBackgroundChecked(int postion,Context context) {
        Set<Integer> keySet = maps.keySet();
        for (Integer integer : keySet) {
            TextView imageview = null;
            Integer first=integer;
            // The Integer key unboxes here, so values are compared.
            if (first == postion) {
                imageview = maps.get(first);
                if(imageview !=null){
                    imageview.setBackgroundColor(context.getResources().getColor(R.color.decorate_text_blue_color));
                    imageview.setTextColor(context.getResources().getColor(R.color.decorate_color_white));
                }
            } else {
                imageview = maps.get(first);
                if(imageview !=null){
                    imageview.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.decorate_publish_top_bg_shape));
                    imageview.setTextColor(context.getResources().getColor(R.color.btn_gray_normal));
                }
            }
        }
    }


    /**
     * For example, setSelectPosition(3) then notifyDataSetChanged turns folder 3 blue and the
     * earlier choice plain.
     */
    public void setSelectPosition(int position){
        selectPosition=position;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(ArrayList<ImageItem> imageList, int position);
    }
}
