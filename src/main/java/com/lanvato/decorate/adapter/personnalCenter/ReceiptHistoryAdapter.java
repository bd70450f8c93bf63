/*
 * Fills each invoice history row from a list of invoice entries, showing order id, invoice time,
 * amount and a status label. getView recycles rows through a ViewHolder kept in the view's tag. It
 * then reads the entry at position from the base adapter's lists and rewrites the value fields on
 * each call, so a recycled row is overwritten rather than rebuilt.
 */
package com.lanvato.decorate.adapter.personnalCenter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvato.decorate.R;
import com.lanvato.decorate.base.MyBaseAdapter;
import com.lanvato.decorate.bean.personal.ReceiptHistoryBean;
import com.lanvato.decorate.utils.TimePattern;
import com.lanvato.decorate.utils.TimeUtil;

import java.util.List;

public class ReceiptHistoryAdapter extends MyBaseAdapter<ReceiptHistoryBean.DataEntity.InvoiceListEntity> {

    /**
     * Overwritten on every getView call, so these refer only to the row handled last.
     */
    View view;
    ViewHolder viewHolder;
    Context context;

    public ReceiptHistoryAdapter(Context context, List lists) {
        super(lists);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView != null) {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        } else {
            view = View.inflate(context, R.layout.personal_center_receipt_history_item, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }
            // Concatenating with an empty string turns the id into text whatever its type.
            viewHolder.tvDecoratePersonReceiptHistoryOrderNumber.setText(lists.get(position).getOrderId()+"");
        // Only a positive time is formatted. Zero or a negative value clears the text, which also
        // wipes a time left by the row this view showed before.
        if (lists.get(position).getInvoiceTimeLong() > 0) {
            viewHolder.tvDecoratePersonReceiptHistoryOrderTimer.setText(TimeUtil.convertLong2StrDate(lists.get(position).getInvoiceTimeLong(), TimePattern.DATE_TIME_PATTERN2));
        }else {
            viewHolder.tvDecoratePersonReceiptHistoryOrderTimer.setText("");
        }
            // The amount must not be null, since toString is called on it directly.
            viewHolder.tvDecoratePersonReceiptHistoryOrderMoney.setText(lists.get(position).getAmount().toString());
        // Status 1 to 4 maps to pending review, review rejected, awaiting mailing and mailed; for
        // example, 3 shows 待邮寄. Other values set no text, so the view keeps whatever the layout or
        // an earlier row left.
        if (lists.get(position).getInvoiceStatus() == 1) {
            viewHolder.tvDecoratePersonReceiptHistoryState.setText("待审核");
        } else if (lists.get(position).getInvoiceStatus() == 2) {
            viewHolder.tvDecoratePersonReceiptHistoryState.setText("审核未通过");
        } else if (lists.get(position).getInvoiceStatus() == 3) {
            viewHolder.tvDecoratePersonReceiptHistoryState.setText("待邮寄");
        } else if (lists.get(position).getInvoiceStatus() == 4) {
            viewHolder.tvDecoratePersonReceiptHistoryState.setText("已邮寄");
        }
        return view;

    }

    static class ViewHolder {
        @Bind(R.id.tv_decorate_person_receipt_history_order_number_reminder)
        TextView tvDecoratePersonReceiptHistoryOrderNumberReminder;
        @Bind(R.id.tv_decorate_person_receipt_history_order_number)
        TextView tvDecoratePersonReceiptHistoryOrderNumber;
        @Bind(R.id.tv_decorate_person_receipt_history_order_timer_reminder)
        TextView tvDecoratePersonReceiptHistoryOrderTimerReminder;
        @Bind(R.id.tv_decorate_person_receipt_history_order_timer)
        TextView tvDecoratePersonReceiptHistoryOrderTimer;
        @Bind(R.id.tv_decorate_person_receipt_history_order_money_reminder)
        TextView tvDecoratePersonReceiptHistoryOrderMoneyReminder;
        @Bind(R.id.tv_decorate_person_receipt_history_order_money)
        TextView tvDecoratePersonReceiptHistoryOrderMoney;
        @Bind(R.id.iv_order_goin)
        ImageView ivOrderGoin;
        @Bind(R.id.tv_decorate_person_receipt_history_state)
        TextView tvDecoratePersonReceiptHistoryState;
        @Bind(R.id.rl_order_goin)
        RelativeLayout rlOrderGoin;

        /**
         * Binding fails at once if the row layout lacks any bound id or has a view of the wrong
         * type.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
