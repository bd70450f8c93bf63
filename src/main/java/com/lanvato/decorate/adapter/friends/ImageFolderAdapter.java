/*
 * Binds image folders to a row of text labels reading name(count), with one label highlighted as
 * the current choice. getView reuses a row through its ViewHolder, resets the label to the plain
 * style, files the label in maps under its position and repaints the highlight when that position
 * is checkedPosition. setBackgroundChecked records the choice and restyles every label in maps, so
 * the highlight is held both in the views and in checkedPosition. Tapping a label sends the
 * folder's image list and position to the OnItemClickListener, if one is set.
 */
package com.lanvato.decorate.adapter.friends;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvato.decorate.R;
import com.lanvato.decorate.base.MyBaseAdapter;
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
public class ImageFolderAdapter extends MyBaseAdapter<ImageBucket> {

    /**
     * Keyed by adapter position; getView moves a recycled view from its earlier position to the
     * one it is bound to now.
     */
    Map<Integer, TextView> maps = new HashMap<Integer, TextView>();
   /**
    * Notified when a label is tapped; while null, taps do nothing.
    */
   private OnItemClickListener onItemClickListener;
    /**
     * The position last passed to setBackgroundChecked, -1 before any.
     */
    private int checkedPosition = -1;

    /**
     * The list goes to MyBaseAdapter, and getView reads folders from the inherited lists field by
     * position.
     */
    public ImageFolderAdapter(List<ImageBucket> lists) {
        super(lists);

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder=null;
        // A row is inflated only when no recycled view is given; the holder kept as its tag saves
        // the findViewById lookup on later binds.
        if(convertView==null){
            mViewHolder=new ViewHolder();
            convertView=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_publish_top_img_file,parent,false);
            mViewHolder.cb_image_file_name= (TextView) convertView.findViewById(R.id.cb_image_file_name);
            convertView.setTag(mViewHolder);
        }
        else{
            mViewHolder=(ViewHolder)convertView.getTag();
        }
        // Each bind resets to the unselected look, so a recycled view never carries over
        // highlighting; the checked position is painted again once the view is tracked.
        mViewHolder.cb_image_file_name.setBackgroundColor(0);
        mViewHolder.cb_image_file_name.setBackgroundDrawable(parent.getResources().getDrawable(R.drawable.decorate_publish_top_bg_shape));
        mViewHolder.cb_image_file_name.setTextColor(parent.getResources().getColor(R.color.btn_gray_normal));
        // Without this removal a recycled label would stay filed under its old position as well,
        // and setBackgroundChecked would style it for both positions.
        maps.values().remove(mViewHolder.cb_image_file_name);
        maps.put(position, mViewHolder.cb_image_file_name);
        // For example, after setBackgroundChecked(2, ...) a label rebound at position 2 turns blue
        // again here.
        if (position == checkedPosition) {
            setBackgroundChecked(position, parent.getContext());
        }
        final ImageBucket item = lists.get(position);
        // A folder named Photos holding 12 images shows as Photos(12).
        String text=item.bucketName
                + "(" + item.count + ")";
        // The cast needs imageList to be an ArrayList; any other List type throws
        // ClassCastException when the row binds.
        final ArrayList<ImageItem> imageList=(ArrayList<ImageItem>) item.imageList;
        mViewHolder.cb_image_file_name.setText(text);
        // A new listener is set on every bind, so a recycled label reports its current folder and
        // position.
        mViewHolder.cb_image_file_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(imageList,position);
                }
            }
        });
        return convertView;
    }
    private class ViewHolder{
        private TextView cb_image_file_name;
    }
    /**
     * Highlights the entry at postion, which later binds paint again, and resets every other
     * tracked view; positions never bound since creation have no entry and are left untouched.
     */
    public void setBackgroundChecked(int postion,Context context) {
        checkedPosition = postion;
        Set<Integer> keySet = maps.keySet();
        for (Integer integer : keySet) {
            TextView imageview = null;
            Integer first=integer;
            // first unboxes for this comparison, so values rather than Integer identities are
            // compared.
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


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public interface OnItemClickListener {
        void onItemClick( ArrayList<ImageItem> imageList,int position);
    }
}
