/*
 * Supplies rows for the receipt history detail list and recycles row views through a ViewHolder
 * kept in each view's tag. getView either reuses convertView and reads its holder back, or
 * inflates the item layout, binds a new holder and stores it as the tag.
 */
package com.lanvato.decorate.adapter.personnalCenter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvato.decorate.R;
import com.lanvato.decorate.base.MyBaseAdapter;

import java.util.List;

public class ReceiptHIstoryDetailAdapter extends MyBaseAdapter {


    /**
     * Overwritten on every getView call, so these hold only the row handled last.
     */
    View view;
    ViewHolder viewHolder;
    Context context;

    public ReceiptHIstoryDetailAdapter(Context context, List list) {
        super(list);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view must carry the ViewHolder set below; a view from another layout would
        // fail this cast.
        if (convertView != null) {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        } else {
            // Passing a null root means the inflated row gets no layout params from parent.
            view = View.inflate(context, R.layout.personal_center_receipt_history_detail_item, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }

        return view;

    }

    static class ViewHolder {
        @Bind(R.id.tv_personal_receipt_title1)
        TextView tvPersonalReceiptTitle1;
        @Bind(R.id.tv_personal_receipt_title1_attr1_reminder)
        TextView tvPersonalReceiptTitle1Attr1Reminder;
        @Bind(R.id.tv_personal_receipt_title1_attr1)
        TextView tvPersonalReceiptTitle1Attr1;
        @Bind(R.id.tv_personal_receipt_title1_attr2_reminder)
        TextView tvPersonalReceiptTitle1Attr2Reminder;
        @Bind(R.id.tv_personal_receipt_title1_attr2)
        TextView tvPersonalReceiptTitle1Attr2;
        @Bind(R.id.tv_personal_receipt_title1_attr3_reminder)
        TextView tvPersonalReceiptTitle1Attr3Reminder;
        @Bind(R.id.tv_personal_receipt_title1_attr3)
        TextView tvPersonalReceiptTitle1Attr3;
        @Bind(R.id.tv_personal_receipt_title1_attr4_reminder)
        TextView tvPersonalReceiptTitle1Attr4Reminder;
        @Bind(R.id.tv_personal_receipt_title1_attr4)
        TextView tvPersonalReceiptTitle1Attr4;
        @Bind(R.id.tv_personal_receipt_title1_attr5_reminder)
        TextView tvPersonalReceiptTitle1Attr5Reminder;
        @Bind(R.id.tv_personal_receipt_title1_attr5)
        TextView tvPersonalReceiptTitle1Attr5;

        /**
         * Binding here fails at once if the layout lacks any bound id.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
