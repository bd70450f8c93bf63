/*
 * Fills one list row per sub-order on the order-detail screen and wires the row's cancel, delete
 * and pay buttons. The constructor scans the sub-order list once for the type 10501 amount and
 * keeps it in goodssetsEarnest. getView picks texts, colours, visible layouts and visible buttons
 * from the row's suborderType and suborderStatus, and subtracts that amount for 10502 rows. Cancel
 * marks the row with status 100 in the list and rebinds; delete moves to OrderActivity after 1100
 * ms; pay opens PayOnlineActivity. The Context passed in is used as an Activity, and for cancel as
 * an OrderDetailActivity.
 */
package com.lanvato.decorate.adapter.orders;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvato.decorate.R;
import com.lanvato.decorate.activity.orders.OrderActivity;
import com.lanvato.decorate.activity.orders.OrderDetailActivity;
import com.lanvato.decorate.activity.orders.PayOnlineActivity;
import com.lanvato.decorate.base.MyBaseAdapter;
import com.lanvato.decorate.bean.orders.DeleteOrderBean;
import com.lanvato.decorate.bean.orders.OrderCancleBean;
import com.lanvato.decorate.bean.orders.OrderDetailBean;
import com.lanvato.decorate.net.api.UserApi;
import com.lanvato.decorate.net.framework.OnHttpTaskListener;
import com.lanvato.decorate.utils.DialogUtils;
import com.lanvato.decorate.utils.SharePrefUtil;
import com.lanvato.decorate.utils.TimeUtil;
import com.lanvato.decorate.utils.ToastUtil;
import com.lanvato.decorate.utils.UIUtil;

import java.math.BigDecimal;
import java.util.List;

/**
 * Each element of lists is one sub-order. A row reads only its own element, plus goodssetsEarnest
 * and orderId.
 */
public class OrderDetailAdapter extends MyBaseAdapter<OrderDetailBean.DataEntity.SubOrderListEntity> {

    /**
     * Holds the amount from the 10501 row, which 10502 and 10503 rows show as a deduction. It is
     * taken from the list in the constructor, so it does not depend on which row is bound first;
     * an order without a 10501 row deducts 0.
     */
    private BigDecimal goodssetsEarnest;
    /**
     * Used to inflate rows and read resources, and also as the screen that launches and finishes
     * activities. The delete handler casts it to Activity and the cancel handler casts it to
     * OrderDetailActivity, so any other Context fails on those casts.
     */
    Context mContext;
    /**
     * Id of the whole order. The delete request sends this id rather than the row's own order or
     * suborder id, whichever row's button is pressed.
     */
    Long orderId;
    /**
     * view and viewHolder are overwritten on every getView call and describe only the row being
     * bound. The click listeners capture final locals instead, so they do not read these fields
     * later.
     */
    View view;
    ViewHolder viewHolder;

    /**
     * lists is a raw List whose elements are read as SubOrderListEntity, so it must hold only that
     * type. The loop reads the adapter's lists field after super has run; when several 10501 rows
     * exist, the amount of the last one is kept.
     */
    public OrderDetailAdapter(Long orderId,List lists, Context mContext) {
        super(lists);
        this.mContext = mContext;
        this.orderId=orderId;
        goodssetsEarnest = BigDecimal.ZERO;
        for (OrderDetailBean.DataEntity.SubOrderListEntity subOrder : this.lists) {
            if (subOrder.getSuborderType() == 10501) {
                goodssetsEarnest = subOrder.getShouldAmount();
            }
        }
    }

    /**
     * Reuses convertView and its tagged holder when one is offered, and otherwise inflates
     * decorate_item_order_detail and binds a new holder. A reused view keeps the last row's texts
     * and visibility, so every branch below sets all four LinearLayouts and all four buttons. A
     * type, status or payWay without a branch leaves those values as they were.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView != null) {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        } else {
            // The holder is stored as the view's tag, so a later reuse of this view gets it back
            // through getTag without binding again.
            view = View.inflate(mContext, R.layout.decorate_item_order_detail, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }

        // position is also captured by the cancel listener, which writes the new status back
        // through lists.get(position).
        final OrderDetailBean.DataEntity.SubOrderListEntity subOrderListEntity = lists.get(position);

        int suborderType = subOrderListEntity.getSuborderType();
        // The same creation time is sent to the payment screen as "orderTime".
        long createTimeLong = subOrderListEntity.getCreateTimeLong();
        // Type 10501 handles statuses 1, 2, 100, 98 and 99; types 10502 and 10503 handle only 1
        // and 2.
        int suborderStatus = subOrderListEntity.getSuborderStatus();
        // Type 10501 rows show their own shouldAmount both in the order-money line and in the
        // AreadyPay figure, in every status. llOrderDetailCoupon is set GONE in every branch of
        // this adapter, so the coupon text is written but never shown.
        if (suborderType == 10501) {
            // The same amount the constructor took; 10502 and 10503 rows read it for their deduction.
            goodssetsEarnest = subOrderListEntity.getShouldAmount();
            viewHolder.tvOrderDetailSort.setText(UIUtil.getString(R.string.order_detail_ding));
            viewHolder.tvOrderDetails.setText(UIUtil.getString(R.string.order_detail_order_earst));
            viewHolder.tvOrderDetailTime.setText(TimeUtil.convertTimeToString("yyyy-MM-dd HH:mm", createTimeLong));
            // Both status 1 and status 2 show cancel, but only status 1 also shows go-pay. Status
            // 100 shows delete instead, and 98 and 99 show no button.
            if (suborderStatus == 1) {
                //待支付
                viewHolder.tvOrderDetailPayMethod.setVisibility(View.GONE);
                viewHolder.tvOrderDetailState.setText(UIUtil.getString(R.string.order_detail_state_need_to_pay));
                viewHolder.tvOrderDetailState.setTextColor(mContext.getResources().getColor(R.color.person_center_bg_color));
                viewHolder.llOrderDetailNeedPay.setVisibility(View.GONE);
                viewHolder.llOrderDetailDeduct.setVisibility(View.GONE);
                viewHolder.llOrderDetailOrderMoney.setVisibility(View.VISIBLE);
                viewHolder.llOrderDetailCoupon.setVisibility(View.GONE);
                viewHolder.tvOrderDetailOrderMoney.setText(""+subOrderListEntity.getShouldAmount());
                viewHolder.tvOrderDetailCoupon.setText(""+subOrderListEntity.getDiscountAmount());
                viewHolder.tvOrderDetailAreadyPay.setText(""+subOrderListEntity.getShouldAmount());
                viewHolder.btnOrderDetailCancle.setVisibility(View.VISIBLE);
                viewHolder.btnOrderDetailGopay.setVisibility(View.VISIBLE);
                viewHolder.btnOrderDetailPrice.setVisibility(View.GONE);
                viewHolder.btnOrderDetailDelete.setVisibility(View.GONE);
            } else if (suborderStatus == 2) {
                //已支付
                viewHolder.tvOrderDetailPayMethod.setVisibility(View.VISIBLE);
                // payWay chooses between two pay-method strings. Any other value keeps whatever
                // text the reused view last had, even though the view was just made visible.
                if (subOrderListEntity.getPayWay()==1){
                    viewHolder.tvOrderDetailPayMethod.setText(UIUtil.getString(R.string.order_detail_pay_method));
                }else if (subOrderListEntity.getPayWay()==2){
                    viewHolder.tvOrderDetailPayMethod.setText(UIUtil.getString(R.string.order_detail_pay_method2));
                }
                viewHolder.tvOrderDetailState.setText(UIUtil.getString(R.string.order_detail_state_already_pay));
                viewHolder.tvOrderDetailState.setTextColor(mContext.getResources().getColor(R.color.decorate_negative_button_color_normal));
                viewHolder.llOrderDetailNeedPay.setVisibility(View.GONE);
                viewHolder.llOrderDetailDeduct.setVisibility(View.GONE);
                viewHolder.llOrderDetailOrderMoney.setVisibility(View.VISIBLE);
                viewHolder.llOrderDetailCoupon.setVisibility(View.GONE);
                viewHolder.tvOrderDetailOrderMoney.setText(""+subOrderListEntity.getShouldAmount());
                viewHolder.tvOrderDetailCoupon.setText(""+subOrderListEntity.getDiscountAmount());
                viewHolder.tvOrderDetailAreadyPay.setText(""+subOrderListEntity.getShouldAmount());
                viewHolder.btnOrderDetailCancle.setVisibility(View.VISIBLE);
                viewHolder.btnOrderDetailGopay.setVisibility(View.GONE);
                viewHolder.btnOrderDetailPrice.setVisibility(View.GONE);
                viewHolder.btnOrderDetailDelete.setVisibility(View.GONE);
            } else if (suborderStatus == 100) {
                if (subOrderListEntity.getPayWay()==1){
                    viewHolder.tvOrderDetailPayMethod.setVisibility(View.VISIBLE);
                    viewHolder.tvOrderDetailPayMethod.setText(UIUtil.getString(R.string.order_detail_pay_method));
                }else if (subOrderListEntity.getPayWay()==2){
                    viewHolder.tvOrderDetailPayMethod.setVisibility(View.VISIBLE);
                    viewHolder.tvOrderDetailPayMethod.setText(UIUtil.getString(R.string.order_detail_pay_method2));
                }
                //已取消
                viewHolder.tvOrderDetailState.setText(UIUtil.getString(R.string.order_detail_state_already_cancle));
                viewHolder.tvOrderDetailState.setTextColor(mContext.getResources().getColor(R.color.person_center_bg_color));
                viewHolder.llOrderDetailNeedPay.setVisibility(View.GONE);
                viewHolder.llOrderDetailDeduct.setVisibility(View.GONE);
                viewHolder.llOrderDetailOrderMoney.setVisibility(View.VISIBLE);
                viewHolder.llOrderDetailCoupon.setVisibility(View.GONE);
                viewHolder.tvOrderDetailOrderMoney.setText(""+subOrderListEntity.getShouldAmount());
                viewHolder.tvOrderDetailCoupon.setText(""+subOrderListEntity.getDiscountAmount());
                viewHolder.tvOrderDetailAreadyPay.setText(""+subOrderListEntity.getShouldAmount());
                viewHolder.btnOrderDetailCancle.setVisibility(View.GONE);
                viewHolder.btnOrderDetailGopay.setVisibility(View.GONE);
                viewHolder.btnOrderDetailPrice.setVisibility(View.GONE);
                viewHolder.btnOrderDetailDelete.setVisibility(View.VISIBLE);
            } else if (suborderStatus == 98) {
                if (subOrderListEntity.getPayWay()==1){
                    viewHolder.tvOrderDetailPayMethod.setVisibility(View.VISIBLE);
                    viewHolder.tvOrderDetailPayMethod.setText(UIUtil.getString(R.string.order_detail_pay_method));
                }else if (subOrderListEntity.getPayWay()==2){
                    viewHolder.tvOrderDetailPayMethod.setVisibility(View.VISIBLE);
                    viewHolder.tvOrderDetailPayMethod.setText(UIUtil.getString(R.string.order_detail_pay_method2));
                }
                //退款中
                viewHolder.tvOrderDetailState.setText(UIUtil.getString(R.string.order_detail_state_paybacking));
                viewHolder.tvOrderDetailState.setTextColor(mContext.getResources().getColor(R.color.person_center_bg_color));
                viewHolder.llOrderDetailNeedPay.setVisibility(View.GONE);
                viewHolder.llOrderDetailDeduct.setVisibility(View.GONE);
                viewHolder.llOrderDetailOrderMoney.setVisibility(View.VISIBLE);
                viewHolder.llOrderDetailCoupon.setVisibility(View.GONE);
                viewHolder.tvOrderDetailOrderMoney.setText(""+subOrderListEntity.getShouldAmount());
                viewHolder.tvOrderDetailCoupon.setText(""+subOrderListEntity.getDiscountAmount());
                viewHolder.tvOrderDetailAreadyPay.setText(""+subOrderListEntity.getShouldAmount());
                viewHolder.btnOrderDetailCancle.setVisibility(View.GONE);
                viewHolder.btnOrderDetailGopay.setVisibility(View.GONE);
                viewHolder.btnOrderDetailPrice.setVisibility(View.GONE);
                viewHolder.btnOrderDetailDelete.setVisibility(View.GONE);
            } else if (suborderStatus == 99) {
                if (subOrderListEntity.getPayWay()==1){
                    viewHolder.tvOrderDetailPayMethod.setVisibility(View.VISIBLE);
                    viewHolder.tvOrderDetailPayMethod.setText(UIUtil.getString(R.string.order_detail_pay_method));
                }else if (subOrderListEntity.getPayWay()==2){
                    viewHolder.tvOrderDetailPayMethod.setVisibility(View.VISIBLE);
                    viewHolder.tvOrderDetailPayMethod.setText(UIUtil.getString(R.string.order_detail_pay_method2));
                }
                //已退款
                viewHolder.tvOrderDetailState.setText(UIUtil.getString(R.string.order_detail_state_payback_alread));
                viewHolder.tvOrderDetailState.setTextColor(mContext.getResources().getColor(R.color.decorate_negative_button_color_normal));
                viewHolder.llOrderDetailNeedPay.setVisibility(View.GONE);
                viewHolder.llOrderDetailDeduct.setVisibility(View.GONE);
                viewHolder.llOrderDetailOrderMoney.setVisibility(View.VISIBLE);
                viewHolder.llOrderDetailCoupon.setVisibility(View.GONE);
                viewHolder.tvOrderDetailOrderMoney.setText(""+subOrderListEntity.getShouldAmount());
                viewHolder.tvOrderDetailCoupon.setText(""+subOrderListEntity.getDiscountAmount());
                viewHolder.tvOrderDetailAreadyPay.setText(""+subOrderListEntity.getShouldAmount());
                viewHolder.btnOrderDetailCancle.setVisibility(View.GONE);
                viewHolder.btnOrderDetailGopay.setVisibility(View.GONE);
                viewHolder.btnOrderDetailPrice.setVisibility(View.GONE);
                viewHolder.btnOrderDetailDelete.setVisibility(View.GONE);
            }
        } else if (suborderType == 10502) {
            viewHolder.tvOrderDetailSort.setText(UIUtil.getString(R.string.order_detail_material));
            viewHolder.tvOrderDetails.setText(UIUtil.getString(R.string.order_detail_material_earnest));
            viewHolder.tvOrderDetailTime.setText(TimeUtil.convertTimeToString("yyyy-MM-dd HH:mm", createTimeLong));
            if (suborderStatus == 1) {
                //待支付
                viewHolder.tvOrderDetailPayMethod.setVisibility(View.GONE);
                viewHolder.tvOrderDetailState.setText(UIUtil.getString(R.string.order_detail_state_need_to_pay));
                viewHolder.tvOrderDetailState.setTextColor(mContext.getResources().getColor(R.color.person_center_bg_color));
                viewHolder.llOrderDetailNeedPay.setVisibility(View.VISIBLE);
                viewHolder.llOrderDetailDeduct.setVisibility(View.VISIBLE);
                viewHolder.llOrderDetailOrderMoney.setVisibility(View.GONE);
                viewHolder.llOrderDetailCoupon.setVisibility(View.GONE);
                viewHolder.tvOrderDetailNeedPay.setText(""+subOrderListEntity.getShouldAmount());
                viewHolder.tvOrderDetailDeduct.setText("-"+goodssetsEarnest);
                // BigDecimal.subtract keeps the larger scale of its two operands, so 500.00 minus
                // 100 prints "400.00" rather than "400".
                viewHolder.tvOrderDetailAreadyPay.setText(subOrderListEntity.getShouldAmount().subtract(goodssetsEarnest).toString());
                viewHolder.btnOrderDetailCancle.setVisibility(View.GONE);
                viewHolder.btnOrderDetailGopay.setVisibility(View.GONE);
                viewHolder.btnOrderDetailPrice.setVisibility(View.VISIBLE);
                viewHolder.btnOrderDetailDelete.setVisibility(View.GONE);
            } else if (suborderStatus == 2) {
                //已支付
                viewHolder.tvOrderDetailPayMethod.setVisibility(View.VISIBLE);
                if (subOrderListEntity.getPayWay()==1){
                    viewHolder.tvOrderDetailPayMethod.setText(UIUtil.getString(R.string.order_detail_pay_method));
                }else if (subOrderListEntity.getPayWay()==2){
                    viewHolder.tvOrderDetailPayMethod.setText(UIUtil.getString(R.string.order_detail_pay_method2));
                }
                viewHolder.tvOrderDetailState.setText(UIUtil.getString(R.string.order_detail_state_already_pay));
                viewHolder.tvOrderDetailState.setTextColor(mContext.getResources().getColor(R.color.decorate_negative_button_color_normal));
                viewHolder.llOrderDetailNeedPay.setVisibility(View.VISIBLE);
                viewHolder.llOrderDetailDeduct.setVisibility(View.VISIBLE);
                viewHolder.llOrderDetailOrderMoney.setVisibility(View.GONE);
                viewHolder.llOrderDetailCoupon.setVisibility(View.GONE);
                viewHolder.tvOrderDetailNeedPay.setText(""+subOrderListEntity.getShouldAmount());
                viewHolder.tvOrderDetailDeduct.setText("-"+goodssetsEarnest);
                viewHolder.tvOrderDetailAreadyPay.setText(subOrderListEntity.getShouldAmount().subtract(goodssetsEarnest).toString());
                viewHolder.btnOrderDetailCancle.setVisibility(View.GONE);
                viewHolder.btnOrderDetailGopay.setVisibility(View.GONE);
                viewHolder.btnOrderDetailPrice.setVisibility(View.VISIBLE);
                viewHolder.btnOrderDetailDelete.setVisibility(View.GONE);
            }
        } else if (suborderType == 10503) {
            viewHolder.tvOrderDetailSort.setText(UIUtil.getString(R.string.order_detail_tail));
            viewHolder.tvOrderDetails.setText(UIUtil.getString(R.string.order_detail_tail_earnest));
            viewHolder.tvOrderDetailTime.setText(TimeUtil.convertTimeToString("yyyy-MM-dd HH:mm", createTimeLong));
            if (suborderStatus == 1) {
                //待支付
                viewHolder.tvOrderDetailPayMethod.setVisibility(View.GONE);
                viewHolder.tvOrderDetailState.setText(UIUtil.getString(R.string.order_detail_state_need_to_pay));
                viewHolder.tvOrderDetailState.setTextColor(mContext.getResources().getColor(R.color.person_center_bg_color));
                viewHolder.llOrderDetailNeedPay.setVisibility(View.VISIBLE);
                viewHolder.llOrderDetailDeduct.setVisibility(View.GONE);
                viewHolder.llOrderDetailOrderMoney.setVisibility(View.GONE);
                viewHolder.llOrderDetailCoupon.setVisibility(View.GONE);
                viewHolder.tvOrderDetailNeedPay.setText(""+subOrderListEntity.getShouldAmount());
                viewHolder.tvOrderDetailDeduct.setText("-"+goodssetsEarnest);
                viewHolder.tvOrderDetailAreadyPay.setText(""+subOrderListEntity.getShouldAmount());
                viewHolder.btnOrderDetailCancle.setVisibility(View.GONE);
                viewHolder.btnOrderDetailGopay.setVisibility(View.VISIBLE);
                viewHolder.btnOrderDetailPrice.setVisibility(View.GONE);
                viewHolder.btnOrderDetailDelete.setVisibility(View.GONE);
            } else if (suborderStatus == 2) {
                //已支付
                viewHolder.tvOrderDetailPayMethod.setVisibility(View.VISIBLE);
                if (subOrderListEntity.getPayWay()==1){
                    viewHolder.tvOrderDetailPayMethod.setText(UIUtil.getString(R.string.order_detail_pay_method));
                }else if (subOrderListEntity.getPayWay()==2){
                    viewHolder.tvOrderDetailPayMethod.setText(UIUtil.getString(R.string.order_detail_pay_method2));
                }
                viewHolder.tvOrderDetailState.setText(UIUtil.getString(R.string.order_detail_state_already_pay));
                viewHolder.tvOrderDetailState.setTextColor(mContext.getResources().getColor(R.color.decorate_negative_button_color_normal));
                viewHolder.llOrderDetailNeedPay.setVisibility(View.VISIBLE);
                viewHolder.llOrderDetailDeduct.setVisibility(View.VISIBLE);
                viewHolder.llOrderDetailOrderMoney.setVisibility(View.GONE);
                viewHolder.llOrderDetailCoupon.setVisibility(View.GONE);
                viewHolder.tvOrderDetailNeedPay.setText(""+subOrderListEntity.getShouldAmount());
                viewHolder.tvOrderDetailDeduct.setText("-"+goodssetsEarnest);
                viewHolder.tvOrderDetailAreadyPay.setText(""+subOrderListEntity.getShouldAmount());
                viewHolder.btnOrderDetailCancle.setVisibility(View.GONE);
                viewHolder.btnOrderDetailGopay.setVisibility(View.GONE);
                viewHolder.btnOrderDetailPrice.setVisibility(View.GONE);
                viewHolder.btnOrderDetailDelete.setVisibility(View.GONE);
            }
        }
        // Listeners are set again on every bind, and setOnClickListener replaces the previous one,
        // so a reused view's buttons act on the current row. Only 10501 rows in status 1 or 2 show
        // this button.
        viewHolder.btnOrderDetailCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel request runs in the onCancel callback of this dialog; onConfirm does
                // nothing.
                DialogUtils.showTitleContentDialog(mContext, R.string.dialog_title, R.string.dialog_cancle_content, R.string.dialog_cancle, R.string.dialog_confirm_cancle, new DialogUtils.OnButtonEventListener() {
                    @Override
                    public void onConfirm() {

                    }

                    @Override
                    public void onCancel() {
                        // Ids are sent as strings built by concatenation. onPreTask and
                        // onTaskError are empty, so a failed request leaves the row unchanged and
                        // shows no message.
                        UserApi.orderCancle("" + subOrderListEntity.getOrderId(), "" + subOrderListEntity.getSuborderId(), new OnHttpTaskListener<OrderCancleBean>() {
                            @Override
                            public void onPreTask() {

                            }

                            @Override
                            public void onTaskError() {

                            }

                            @Override
                            public void onFinishTask(OrderCancleBean bean) {
                                // The status check runs before the row is marked 100 just below.
                                // lists.get(position) is the element this click was bound to
                                // unless the list has changed, so reversing the order would make
                                // this check see 100.
                                if (bean.getData().getRs() == 1) {
                                    if (subOrderListEntity.getSuborderStatus()==1){
                                        DialogUtils.reminderDialog(mContext);
                                    }else {
                                        DialogUtils.reminderDialogWithContent(mContext);
                                    }
                                    // Setting status 100 locally and calling notifyDataSetChanged
                                    // redraws the row through the 10501 status-100 branch without
                                    // reloading the order. That branch hides cancel and go-pay and
                                    // shows delete.
                                    lists.get(position).setSuborderStatus(100);
                                    // Resets both HAS_PAY preferences and hides the screen's
                                    // remaining-time view; the cast needs mContext to be an
                                    // OrderDetailActivity.
                                    SharePrefUtil.putBoolean("HAS_PAY", false);
                                    SharePrefUtil.putString("HAS_PAY_ORDERID", "");
                                    ((OrderDetailActivity)mContext).tvOrderDetailTimeRemainder.setVisibility(View.GONE);
                                    notifyDataSetChanged();
                                } else if (bean.getData().getErrorCode().equals("10012")) {
                                    ToastUtil.showShortToast(UIUtil.getString(R.string.order_sorry_cacle_failure));
                                }
                            }
                        });
                    }
                });
            }
        });

        viewHolder.btnOrderDetailDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As with the cancel dialog, the request is sent from onCancel and onConfirm is
                // empty.
                DialogUtils.showTitleDialog(mContext, R.string.dialog_title_order_delete, R.string.dialog_cancle, R.string.dialog_confirm_delete, new DialogUtils.OnButtonEventListener() {
                    @Override
                    public void onConfirm() {

                    }

                    @Override
                    public void onCancel() {
                        // A failed request, or an rs other than 1, leaves the screen as it is with
                        // no message.
                        UserApi.orderDelete(""+orderId, new OnHttpTaskListener<DeleteOrderBean>() {
                            @Override
                            public void onPreTask() {

                            }

                            @Override
                            public void onTaskError() {

                            }

                            @Override
                            public void onFinishTask(DeleteOrderBean bean) {
                                if (bean.getData().getRs()==1){
                                    DialogUtils.reminderDialog(mContext);
                                    // new Handler() attaches to the Looper of the thread running
                                    // onFinishTask, so that thread must have one. The reminder
                                    // dialog stays up for 1100 ms before OrderActivity opens and
                                    // this screen finishes.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The finish call after this casts mContext to
                                            // Activity, so the adapter must have been built with
                                            // an Activity.
                                            Intent intent = new Intent(mContext, OrderActivity.class);
                                            mContext.startActivity(intent);
                                            ((Activity) mContext).finish();
                                        }
                                    }, 1100);
                                }
                            }
                        });
                    }
                });
            }
        });
        // Visible only for 10501 and 10503 rows in status 1. The intent carries the suborder id
        // under the key "orderid", shouldAmount as "price" and the row's creation time as
        // "orderTime".
        viewHolder.btnOrderDetailGopay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PayOnlineActivity.class);
                intent.putExtra("orderid",subOrderListEntity.getSuborderId());
                // doubleValue drops the BigDecimal scale, so 400.00 arrives as 400.0 and the
                // receiving screen gets a double rather than the exact decimal.
                intent.putExtra("price",subOrderListEntity.getShouldAmount().doubleValue());
                intent.putExtra("orderTime",subOrderListEntity.getCreateTimeLong());
                mContext.startActivity(intent);
            }
        });
        // The same view is returned whether it was reused or newly inflated; the holder written
        // above stays attached through its tag.
        return view;
    }

    /**
     * The fields are not private so that the binder class in this package can assign them. The btn
     * fields are TextViews, so those ids must be TextViews or subclasses in the layout.
     */
    static class ViewHolder {
        @Bind(R.id.tv_order_detail_sort)
        TextView tvOrderDetailSort;
        @Bind(R.id.tv_order_details)
        TextView tvOrderDetails;
        @Bind(R.id.tv_order_detail_time)
        TextView tvOrderDetailTime;
        @Bind(R.id.tv_order_detail_pay_method)
        TextView tvOrderDetailPayMethod;
        @Bind(R.id.tv_order_detail_state)
        TextView tvOrderDetailState;
        @Bind(R.id.tv_order_detail_need_pay)
        TextView tvOrderDetailNeedPay;
        @Bind(R.id.ll_order_detail_need_pay)
        LinearLayout llOrderDetailNeedPay;
        @Bind(R.id.ll_order_detail_deduct)
        LinearLayout llOrderDetailDeduct;
        @Bind(R.id.tv_order_detail_order_money)
        TextView tvOrderDetailOrderMoney;
        @Bind(R.id.ll_order_detail_order_money)
        LinearLayout llOrderDetailOrderMoney;
        @Bind(R.id.tv_order_detail_coupon)
        TextView tvOrderDetailCoupon;
        @Bind(R.id.ll_order_detail_coupon)
        LinearLayout llOrderDetailCoupon;
        @Bind(R.id.btn_order_detail_cancle)
        TextView btnOrderDetailCancle;
        @Bind(R.id.btn_order_detail_gopay)
        TextView btnOrderDetailGopay;
        @Bind(R.id.btn_order_detail_price)
        TextView btnOrderDetailPrice;
        @Bind(R.id.tv_order_detail_aready_pay)
        TextView tvOrderDetailAreadyPay;
        @Bind(R.id.tv_order_detail_deduct)
        TextView tvOrderDetailDeduct;
        @Bind(R.id.btn_order_detail_delete)
        TextView btnOrderDetailDelete;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
