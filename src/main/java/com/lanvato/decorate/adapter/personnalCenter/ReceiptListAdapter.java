package com.lanvato.decorate.adapter.personnalCenter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvato.decorate.R;
import com.lanvato.decorate.activity.personal.ReceiptListActivity;
import com.lanvato.decorate.base.MyBaseAdapter;
import com.lanvato.decorate.bean.personal.ReceiptOrderListBean;
import com.lanvato.decorate.utils.TimePattern;
import com.lanvato.decorate.utils.TimeUtil;

import java.math.BigDecimal;
import java.util.List;

/**
 * Adapter for the receipt order list, where at most one row's checkbox should be ticked. The
 * running total of ticked rows' available amounts is pushed to ReceiptListActivity.
 */
public class ReceiptListAdapter extends MyBaseAdapter<ReceiptOrderListBean.DataEntity.OrderListEntity> {

    /**
     * view and viewHolder are shared fields, so they hold only the row bound most recently, and
     * getView overwrites them on every call.
     */
    View view;
    ViewHolder viewHolder;
    Context context;
    CheckBox checkBoxPre;
    /** The position of the ticked row, -1 when none; a recycled row shows its tick from this. */
    private int checkedPosition = -1;
    /**
     * BigDecimal keeps the total free of binary rounding, so setting and then subtracting the
     * same amount returns exactly to zero.
     */
    private BigDecimal totalMoney;

    /**
     * context must be a ReceiptListActivity, because the checkbox listener casts it to that type
     * to update the bottom bar.
     */
    public ReceiptListAdapter(Context context, List lists) {
        super(lists);
        this.context = context;
        totalMoney = new BigDecimal(0);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A recycled row already carries its ViewHolder as its tag, so the child views are not
        // looked up again.
        if (convertView != null) {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        } else {
            view = View.inflate(context, R.layout.personal_center_receipt_list_item, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }


        // The amounts are written as plain text, and the checkbox listener later parses that text
        // back with new BigDecimal. The text must therefore stay a bare number, with no currency
        // sign or grouping, or the parse throws NumberFormatException.
        viewHolder.tvDecorateReceiptListOrderMoney.setText("" + lists.get(position).getContractAmount());
        viewHolder.tvDecorateReceiptListCanReceipt.setText("" + lists.get(position).getAvailableAmount());
        viewHolder.tvDecorateReceiptListTime.setText(TimeUtil.convertLong2StrDate(lists.get(position).getOrderTimeLong(), TimePattern.DATE_TIME_PATTERN2));
        viewHolder.tvDecorateReceiptListGoods.setText(lists.get(position).getGoodsSetsName());
        viewHolder.tvDecorateReceiptListBrand.setText(lists.get(position).getHouseCommunity());

        // A recycled row's box still carries the last row's tick and listener: the listener is
        // dropped before the tick is set for this row, and checkBoxPre follows the ticked row.
        viewHolder.cbDecorateReceiptListIsChecked.setOnCheckedChangeListener(null);
        viewHolder.cbDecorateReceiptListIsChecked.setChecked(position == checkedPosition);
        if (position == checkedPosition) {
            checkBoxPre = viewHolder.cbDecorateReceiptListIsChecked;
        } else if (checkBoxPre == viewHolder.cbDecorateReceiptListIsChecked) {
            checkBoxPre = null;
        }

        // The listener must be attached after the text views are filled, because it reads the
        // available amount from this row's text view.
        initListener(position);
        return view;
    }


    private void initListener(final int position) {
        // Keep this row's holder; the field points at whichever row was bound last
        final ViewHolder holder = viewHolder;

        // Tick handling. Ticking a row first unticks the previously ticked box, which fires this
        // listener again with false. That nested call subtracts the old row's amount and clears
        // checkBoxPre before the new box is recorded and the total set to its amount (the only
        // ticked row; a ticked row scrolled away has no box left to untick). For example, ticking
        // 100 and then 50 leaves a total of 50.
        holder.cbDecorateReceiptListIsChecked.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (checkBoxPre != null) {
                        checkBoxPre.setChecked(false);
                    }
                    // The box is remembered only after the previous one has been cleared, so the
                    // nested uncheck call cannot null out this new reference.
                    checkBoxPre = (CheckBox) buttonView;
                    checkedPosition = position;
                    totalMoney = new BigDecimal(holder.tvDecorateReceiptListCanReceipt.getText().toString().trim());
                } else {
                    totalMoney = totalMoney.subtract(new BigDecimal(holder.tvDecorateReceiptListCanReceipt.getText().toString().trim()));
                    checkBoxPre = null;
                    checkedPosition = -1;
                }
                ((ReceiptListActivity) context).setBottomBar(totalMoney, "" + lists.get(position).getOrderId());
            }
        });


    }

    /**
     * ButterKnife fills these fields from the row layout, and the generated ViewBinder below
     * depends on the field names.
     */
    static class ViewHolder {
        @Bind(R.id.tv_decorate_receipt_list_order_money_reminder)
        TextView tvDecorateReceiptListOrderMoneyReminder;
        @Bind(R.id.tv_decorate_receipt_list_order_money)
        TextView tvDecorateReceiptListOrderMoney;
        @Bind(R.id.tv_decorate_receipt_list_can_receipt_reminder)
        TextView tvDecorateReceiptListCanReceiptReminder;
        @Bind(R.id.tv_decorate_receipt_list_can_receipt)
        TextView tvDecorateReceiptListCanReceipt;
        @Bind(R.id.tv_decorate_receipt_list_time)
        TextView tvDecorateReceiptListTime;
        @Bind(R.id.tv_decorate_receipt_list_goods)
        TextView tvDecorateReceiptListGoods;
        @Bind(R.id.tv_decorate_receipt_list_brand)
        TextView tvDecorateReceiptListBrand;
        @Bind(R.id.cb_decorate_receipt_list_is_checked)
        CheckBox cbDecorateReceiptListIsChecked;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
