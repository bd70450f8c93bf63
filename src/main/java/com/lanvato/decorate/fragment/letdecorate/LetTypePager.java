/*
 * Shows a fixed grid of decoration types, three per row, built from LetDecorateTypeEnum in
 * declaration order with no network request. Tapping a cell opens LetDecorateReadyActivity and
 * passes the cell's 1-based index.
 */
package com.lanvato.decorate.fragment.letdecorate;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanvato.decorate.R;
import com.lanvato.decorate.activity.letdecorate.LetDecorateReadyActivity;
import com.lanvato.decorate.adapter.letdecorate.LetTypeAdapter;
import com.lanvato.decorate.base.BaseRecycleViewAdapter;
import com.lanvato.decorate.base.BaseView;
import com.lanvato.decorate.bean.LetDecorateTypeEnum;
import com.lanvato.decorate.bean.letdecorate.LetTypeBean;

import java.util.ArrayList;
import java.util.List;

public class LetTypePager extends BaseView implements BaseRecycleViewAdapter.OnItemClickListener {
    private RecyclerView recycleLetType;
    private LetTypeAdapter letTypeAdapter;

    public LetTypePager(Context mContext) {
        super(mContext);
    }

    @Override
    protected View initView() {
        View view = View.inflate(mContext, R.layout.decorate_lettype_pager, null);
        setViewId(view);
        return view;
    }

    private void setViewId(View view) {
        recycleLetType = (RecyclerView) view.findViewById(R.id.recycle_let_type);
        recycleLetType.setLayoutManager(new GridLayoutManager(mContext, 3));
    }

    @Override
    protected void initData() {
        List<LetTypeBean> letTypes = new ArrayList<>();
        // Each enum constant becomes one grid cell with its icon and name, in the same order as
        // values().
        for (LetDecorateTypeEnum typeEnum : LetDecorateTypeEnum.values()) {
            LetTypeBean letTypeBean = new LetTypeBean();
            letTypeBean.drawableSrc = typeEnum.drawableSrc;
            letTypeBean.itemName = typeEnum.itemName;
            letTypes.add(letTypeBean);
        }
        // The adapter is created on the first call only; later calls just notify it.
        if (letTypeAdapter == null) {
            letTypeAdapter = new LetTypeAdapter(letTypes);
            recycleLetType.setAdapter(letTypeAdapter);
        } else {
            letTypeAdapter.notifyDataSetChanged();
        }
        // The click listener is set again on every call, which replaces the previous one with this
        // same pager.
        letTypeAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(int position, View view) {
        Intent intent = new Intent(mContext, LetDecorateReadyActivity.class);
        //类型下标从1开始
        intent.putExtra("position", position + 1);
        mContext.startActivity(intent);
    }

}
