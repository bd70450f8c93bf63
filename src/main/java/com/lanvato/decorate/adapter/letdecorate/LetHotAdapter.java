/*
 * Fills list rows for article entries. getView reuses the ViewHolder stored in a recycled row's
 * tag, or inflates item_lethot_pager and caches its five views. It then writes the pinned badge,
 * title, category label, image and a time text. The time text is computed against the shared now
 * field, which holds 0 until setNow is called, so callers set it before rows are drawn.
 */
package com.lanvato.decorate.adapter.letdecorate;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvato.decorate.R;
import com.lanvato.decorate.base.MyBaseAdapter;
import com.lanvato.decorate.bean.LetDecorateTypeEnum;
import com.lanvato.decorate.bean.letdecorate.LetDecorateArticleBean;
import com.lanvato.decorate.utils.TimeUtil;

import java.util.Date;
import java.util.List;

public class LetHotAdapter extends MyBaseAdapter<LetDecorateArticleBean.DataEntity.PageInfoEntity.ResultListEntity>{
    /**
     * Reference instant shared by every row's time text, in the same units as Date.getTime; it
     * stays 0 until setNow runs.
     */
    private long now;
    public LetHotAdapter(List<LetDecorateArticleBean.DataEntity.PageInfoEntity.ResultListEntity>
                                 lists) {
        super(lists);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to recycle. The layout is inflated with
        // attachToRoot false so the list can attach it, and its views are looked up once and kept
        // in the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lethot_pager,
                    parent, false);
            holder.ivHotImg = (SimpleDraweeView) convertView.findViewById(R.id.iv_hot_img);
            holder.tvhotTop = (TextView) convertView.findViewById(R.id.tv_hot_top);
            holder.tvHotTitle = (TextView) convertView.findViewById(R.id.tv_hot_title);
            holder.tvHotTime = (TextView) convertView.findViewById(R.id.tv_hot_time);
            holder.tvDecorateType = (TextView) convertView.findViewById(R.id.tv_decorate_type);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        LetDecorateArticleBean.DataEntity.PageInfoEntity.ResultListEntity item = lists.get(position);
        //是否顶置帖子
        if("1".equals(item.getIsTop())){
            // Only the exact string "1" shows the badge; null or any other value falls to
            // INVISIBLE, which hides the badge but keeps its space. Both branches set visibility,
            // so a recycled row never keeps the previous item's badge.
            holder.tvhotTop.setVisibility(View.VISIBLE);
        }else {
            holder.tvhotTop.setVisibility(View.INVISIBLE);
        }
        holder.tvHotTime.setText(TimeUtil.getATimeAgeVisible(now, item.getPublishTimeLong()));
        holder.tvHotTitle.setText(item.getArcticleTitle());
        //帖子类型
        holder.tvDecorateType.setText(LetDecorateTypeEnum.getConstructionStageByCode(item
                .getArcticleCategory()));
        //显示图片
        holder.ivHotImg.setImageURI(Uri.parse(item.getImagePath()));
        return convertView;
    }

    public void setNow(long now){
        // A zero argument falls back to the current time. For example, setNow(0) stores new
        // Date().getTime(), while setNow(1500) stores 1500.
        this.now = now == 0?new Date().getTime():now;
    }

    private class ViewHolder {
        TextView tvhotTop;
        TextView tvHotTitle;
        TextView tvHotTime;
        TextView tvDecorateType;
        SimpleDraweeView ivHotImg;
    }
}
