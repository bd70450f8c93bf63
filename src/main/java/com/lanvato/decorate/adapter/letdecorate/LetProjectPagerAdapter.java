/*
 * Pager adapter for topic cards. Each page inflates a card layout, loads the topic image from its
 * path through a drawee view and reports clicks with the page position. setLists swaps the data,
 * and returning POSITION_NONE from getItemPosition makes the pager drop and rebuild every card
 * when notifyDataSetChanged follows.
 */
package com.lanvato.decorate.adapter.letdecorate;

import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvato.decorate.R;
import com.lanvato.decorate.bean.letdecorate.LetDecorateArticleProjectBean;

import java.util.List;

/**
 * 专题卡片的适配器，每张卡片显示专题图片，点击回调卡片和位置
 */
public class LetProjectPagerAdapter extends PagerAdapter {
    private List<LetDecorateArticleProjectBean.DataEntity.SpecialListEntity> lists;
    private OnItemClickListener onItemClickListener;

    public LetProjectPagerAdapter(List<LetDecorateArticleProjectBean.DataEntity.SpecialListEntity> lists) {
        this.lists = lists;
    }

    /**
     * Only replaces the list reference; the caller must call notifyDataSetChanged for the pager to
     * show it.
     */
    public void setLists(List<LetDecorateArticleProjectBean.DataEntity.SpecialListEntity> lists) {
        this.lists = lists;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated without attaching, so the view can be added explicitly below and removed in
        // destroyItem.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_letproject_pager,
                container, false);
        SimpleDraweeView ivProjectImg = (SimpleDraweeView) view.findViewById(R.id.iv_project_img);
        ivProjectImg.setImageURI(Uri.parse(lists.get(position).getPath()));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so it may be set after the cards exist; with
                // none set, clicks do nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * 数据替换后重建所有卡片
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
