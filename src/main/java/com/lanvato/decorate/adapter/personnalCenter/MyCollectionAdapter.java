/*
 * Builds list rows for saved articles. A recycled row supplies its ViewHolder from the tag;
 * otherwise a row is inflated from personal_center_my_collection_item and bound by ButterKnife.
 * getView then fills the image, title, collection time and category label for the position. The
 * view and viewHolder fields hold only the last row handled and are overwritten on each call.
 */
package com.lanvato.decorate.adapter.personnalCenter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvato.decorate.R;
import com.lanvato.decorate.base.MyBaseAdapter;
import com.lanvato.decorate.bean.LetDecorateTypeEnum;
import com.lanvato.decorate.bean.personal.MyFavoritesBean;
import com.lanvato.decorate.utils.TimeUtil;

import java.util.List;

public class MyCollectionAdapter extends MyBaseAdapter<MyFavoritesBean.DataEntity.PageInfoEntity.ResultListEntity> {

    View view;
    ViewHolder viewHolder;
    Context context;
    public MyCollectionAdapter(Context context,List lists) {
        super(lists);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView != null) {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        } else {
            // Inflating with a null root drops the layout's own root layout_ attributes. The
            // holder is stored as the tag so later recycles skip the view lookups.
            view = View.inflate(context, R.layout.personal_center_my_collection_item, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }
        // An empty path skips setImageURI and clears the controller, so a recycled row does not
        // keep the previous item's image.
        if (!TextUtils.isEmpty(lists.get(position).getImagePath())) {
            viewHolder.imgPersonnalCenterCollectionIamge.setImageURI(Uri.parse(lists.get
                    (position).getImagePath()));//不能设置null 否则占位图会不显示
        } else {
            viewHolder.imgPersonnalCenterCollectionIamge.setController(null);
        }
        // Title, time and category are set on every call, overwriting whatever a recycled row
        // showed. collectTimeLong goes through TimeUtil.convertTime, and the category code goes
        // through LetDecorateTypeEnum.
        viewHolder.tvPersonnalCenterCollectionTitle.setText(lists.get(position)
                .getArcticleTitle());
        viewHolder.tvPersonnalCenterCollectionTime.setText(TimeUtil
                .convertTime(lists.get(position).getCollectTimeLong()));
        viewHolder.tvPersonnalCenterCollectionState.setText(LetDecorateTypeEnum
                .getConstructionStageByCode(lists.get(position).getArcticleCategory()));
        return view;
    }

    /**
     * The class is static, so it holds no reference to the adapter; ButterKnife fills the four
     * fields in the constructor.
     */
    static class ViewHolder {
        @Bind(R.id.img_personnal_center_collection_iamge)
        SimpleDraweeView imgPersonnalCenterCollectionIamge;
        @Bind(R.id.tv_personnal_center_collection_title)
        TextView tvPersonnalCenterCollectionTitle;
        @Bind(R.id.tv_personnal_center_collection_time)
        TextView tvPersonnalCenterCollectionTime;
        @Bind(R.id.tv_personnal_center_collection_state)
        TextView tvPersonnalCenterCollectionState;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
