/*
 * Renders the user's order list as rows whose texts, colours and visible buttons depend on each
 * order's numeric status, and wires the row buttons to detail, payment, quotation, cancel and
 * delete actions. The constructor removes orders flagged as deleted from lists before anything is
 * drawn. getView recycles rows through an OrderHolder kept in the view tag, redraws every toggled
 * widget for the current entity and installs fresh listeners that capture that entity. Cancel and
 * delete ask in a dialog, send a UserApi request, then change the entity's status or lists and
 * call notifyDataSetChanged, so the rows redraw from the changed data rather than from a reload.
 */
package com.lanvato.decorate.adapter.orders;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvato.decorate.R;
import com.lanvato.decorate.activity.WebViewActivity;
import com.lanvato.decorate.activity.orders.OrderDetailActivity;
import com.lanvato.decorate.activity.orders.PayOnlineActivity;
import com.lanvato.decorate.base.MyBaseAdapter;
import com.lanvato.decorate.bean.orders.DeleteOrderBean;
import com.lanvato.decorate.bean.orders.OrderCancleBean;
import com.lanvato.decorate.bean.orders.OrderListBean;
import com.lanvato.decorate.net.api.UserApi;
import com.lanvato.decorate.net.framework.OnHttpTaskListener;
import com.lanvato.decorate.utils.DialogUtils;
import com.lanvato.decorate.utils.SharePrefUtil;
import com.lanvato.decorate.utils.TimeUtil;
import com.lanvato.decorate.utils.UIUtil;

import java.util.List;

/**
 * Each item is an OrderListEntity. lists comes from MyBaseAdapter; getView reads it, and
 * filterOrder and the delete callback change it in place.
 */
public class OrderAdapter extends MyBaseAdapter<OrderListBean.DataEntity.OrderListEntity> {
    /**
     * Used to inflate rows, read colours, show dialogs and start activities. The detail listener
     * also casts it to Activity, so it has to be one for that click to work.
     */
    Context mContext;
    /**
     * view and mOrderHolder are overwritten on every getView call and only hold the row and holder
     * of the position bound last. The listeners never read them; they capture the final local
     * entity instead.
     */
    View view;
    OrderHolder mOrderHolder;
    /**
     * Text form of the last bound order's id. The click handlers build their ids from the captured
     * entity, because this field changes with every row drawn.
     */
    String orderId;

    /**
     * lists is a raw List and is read as holding OrderListEntity items. filterOrder runs right
     * after super(lists), so deleted orders are gone before the first getView.
     */
    public OrderAdapter(List lists, Context mContext) {
        super(lists);
        this.mContext = mContext;
        filterOrder();

    }

    // 过滤掉已删除的订单
    private void filterOrder() {
        // size is cached and kept in step by hand, because remove shifts every later item one slot
        // left. After a removal i is stepped back, so the item that moved into slot i is checked
        // as well. For [A deleted, B deleted, C]: i=0 removes A (size 2, i back to 0), B now at 0
        // is removed (size 1), and C at 0 stays.
        int size = lists.size();
        for (int i = 0; i < size; i++) {
            // Only an isDelete value of exactly 1 removes an item; any other value keeps it in the
            // list.
            if (lists.get(i).getIsDelete() == 1) {
                lists.remove(i);//删除了item  就少了一个元素  并且后面的元素都向前移动一位的了
                size--;
                i--;
            }

        }

    }

    /**
     * Builds or reuses the row at position and fills it from lists.get(position). Rows are
     * recycled, so each status branch sets the visibility of all ten toggled widgets, and nothing
     * carries over from the order the row showed before.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        // A non-null convertView was inflated by this method earlier and carries its OrderHolder
        // in the tag, so its child views are not looked up again.
        if (convertView != null) {
            // 复用缓存好的 view
            view = convertView;
            mOrderHolder = (OrderHolder) view.getTag();

        } else {
            // 如果缓存里面没有view,那么创建一个
            view = View.inflate(mContext, R.layout.decorate_item_order, null);
            mOrderHolder = new OrderHolder(view);
            // 缓存View( 此时该view已有holder )
            view.setTag(mOrderHolder);

        }
        // Final, so every listener below keeps this row's entity even after the shared view and
        // holder fields move on to other positions. Listeners are replaced on each bind, which
        // means a recycled row's buttons act on this entity and not on the order the row showed
        // before.
        final OrderListBean.DataEntity.OrderListEntity orderListEntity = lists.get(position);
        // Only statuses 1 to 6, 9, 98, 99 and 100 have a branch below. Any other value matches
        // none, so a reused row keeps the texts and visibility of whatever order it last showed.
        orderId = orderListEntity.getOrderId() + "";

        // 待付订金的
        if (1 == orderListEntity.getOrderStatus()) {
            // Statuses 1, 3, 5, 98 and 100 colour the state text with person_center_bg_color;
            // statuses 2, 4, 6, 9 and 99 use decorate_negative_button_color_normal.
            mOrderHolder.orderItemState.setText(UIUtil.getString(R.string.order_myorder_state_earnest_need_to_pay));
            mOrderHolder.orderItemState.setTextColor(mContext.getResources().getColor(R.color.person_center_bg_color));
            // Every branch formats the order time with the pattern yyyy-MM-dd HH:mm and puts the
            // label strings in front of the plan name and the community.
            mOrderHolder.tvOrderItemTime.setText(TimeUtil.convertTimeToString("yyyy-MM-dd HH:mm", orderListEntity.getOrderTimeLong()));
            mOrderHolder.tvOrderPlanName.setText(UIUtil.getString(R.string.order_myorder_order_planName) + orderListEntity.getGoodsSetsName());
            mOrderHolder.rvOrderVillage.setText(UIUtil.getString(R.string.order_myorder_village) + orderListEntity.getHouseCommunity());
            // Only statuses 3, 4, 5, 6 and 9 show the contract-amount row, filled from
            // getContractAmount() plus 元. Status 1 and the remaining statuses hide it.
            mOrderHolder.llOrderTotalMoney.setVisibility(View.GONE);
            mOrderHolder.tvOrderAlreadPayPre.setText(UIUtil.getString(R.string.order_myorder_should_pay_pre));
            mOrderHolder.tvOrderAlreadPayPre.setVisibility(View.VISIBLE);
            // Status 1 shows the set deposit, 3 the material deposit and 5 the decoration balance,
            // the amounts their pay buttons charge.
            mOrderHolder.tvOrderAlreadPay.setText(orderListEntity.getShouldSetsDeposit() + "元");
            mOrderHolder.tvOrderAlreadPay.setVisibility(View.VISIBLE);
            mOrderHolder.tvOrderAlreadPayBack.setText(UIUtil.getString(R.string.order_myorder_alreadypay_back1));
            // The back text is set but left GONE; no branch ever makes tvOrderAlreadPayBack
            // visible.
            mOrderHolder.tvOrderAlreadPayBack.setVisibility(View.GONE);
            mOrderHolder.vOrderSeparator.setVisibility(View.VISIBLE);
            //待付订金状态 立即支付按钮可见 取消订单可见
            mOrderHolder.btnOrderGoPay.setVisibility(View.VISIBLE);
            mOrderHolder.btnOrderCancel.setVisibility(View.VISIBLE);
            mOrderHolder.btnOrderPrice.setVisibility(View.GONE);
            mOrderHolder.btnOrderDelete.setVisibility(View.GONE);
            mOrderHolder.btnOrderJudge.setVisibility(View.GONE);
        } else if (2 == orderListEntity.getOrderStatus()) {// 已付订金
            // Status 2 hides all amount views and the separator, so the only action left in the
            // row is the cancel button.
            mOrderHolder.orderItemState.setText(UIUtil.getString(R.string.order_myorder_state_earnes_already_pay));
            mOrderHolder.orderItemState.setTextColor(mContext.getResources().getColor(R.color.decorate_negative_button_color_normal));
            mOrderHolder.tvOrderItemTime.setText(TimeUtil.convertTimeToString("yyyy-MM-dd HH:mm", orderListEntity.getOrderTimeLong()));
            mOrderHolder.tvOrderPlanName.setText(UIUtil.getString(R.string.order_myorder_order_planName) + orderListEntity.getGoodsSetsName());
            mOrderHolder.rvOrderVillage.setText(UIUtil.getString(R.string.order_myorder_village) + orderListEntity.getHouseCommunity());
            mOrderHolder.llOrderTotalMoney.setVisibility(View.GONE);
            mOrderHolder.tvOrderAlreadPayPre.setVisibility(View.GONE);
            mOrderHolder.tvOrderAlreadPay.setVisibility(View.GONE);
            mOrderHolder.tvOrderAlreadPayBack.setVisibility(View.GONE);
            mOrderHolder.vOrderSeparator.setVisibility(View.GONE);
            //已付订金状态 立即支付按钮不可见 取消订单可见
            mOrderHolder.btnOrderGoPay.setVisibility(View.GONE);
            mOrderHolder.btnOrderCancel.setVisibility(View.VISIBLE);
            mOrderHolder.btnOrderPrice.setVisibility(View.GONE);
            mOrderHolder.btnOrderDelete.setVisibility(View.GONE);
            mOrderHolder.btnOrderJudge.setVisibility(View.GONE);
        } else if (3 == orderListEntity.getOrderStatus()) {// 待付材料款
            mOrderHolder.orderItemState.setText(UIUtil.getString(R.string.order_myorder_state_material_need_to_pay));
            mOrderHolder.orderItemState.setTextColor(mContext.getResources().getColor(R.color.person_center_bg_color));
            mOrderHolder.tvOrderItemTime.setText(TimeUtil.convertTimeToString("yyyy-MM-dd HH:mm", orderListEntity.getOrderTimeLong()));
            mOrderHolder.tvOrderPlanName.setText(UIUtil.getString(R.string.order_myorder_order_planName) + orderListEntity.getGoodsSetsName());
            mOrderHolder.rvOrderVillage.setText(UIUtil.getString(R.string.order_myorder_village) + orderListEntity.getHouseCommunity());
            mOrderHolder.llOrderTotalMoney.setVisibility(View.VISIBLE);
            mOrderHolder.tvOrderTotalMoney.setText(orderListEntity.getContractAmount() + "元");
            mOrderHolder.tvOrderAlreadPayPre.setText(UIUtil.getString(R.string.order_myorder_should_pay_pre));
            mOrderHolder.tvOrderAlreadPayPre.setVisibility(View.VISIBLE);
            // The material deposit shown here matches the price the pay listener would send for
            // status 3, but only the quotation button is visible in this state.
            mOrderHolder.tvOrderAlreadPay.setText(orderListEntity.getShouldMaterialDeposit() + "元");
            mOrderHolder.tvOrderAlreadPay.setVisibility(View.VISIBLE);
            mOrderHolder.tvOrderAlreadPayBack.setText(UIUtil.getString(R.string.order_myorder_alreadypay_back2));
            mOrderHolder.tvOrderAlreadPayBack.setVisibility(View.GONE);
            mOrderHolder.vOrderSeparator.setVisibility(View.VISIBLE);
            //待付材料款状态 查看报价可见 立即支付与取消订单不可见
            mOrderHolder.btnOrderGoPay.setVisibility(View.GONE);
            mOrderHolder.btnOrderCancel.setVisibility(View.GONE);
            mOrderHolder.btnOrderPrice.setVisibility(View.VISIBLE);
            mOrderHolder.btnOrderDelete.setVisibility(View.GONE);
            mOrderHolder.btnOrderJudge.setVisibility(View.GONE);
        } else if (4 == orderListEntity.getOrderStatus()) {// 已付材料款
            mOrderHolder.orderItemState.setText(UIUtil.getString(R.string.order_myorder_state_material_already_pay));
            mOrderHolder.orderItemState.setTextColor(mContext.getResources().getColor(R.color.decorate_negative_button_color_normal));
            mOrderHolder.tvOrderItemTime.setText(TimeUtil.convertTimeToString("yyyy-MM-dd HH:mm", orderListEntity.getOrderTimeLong()));
            mOrderHolder.tvOrderPlanName.setText(UIUtil.getString(R.string.order_myorder_order_planName) + orderListEntity.getGoodsSetsName());
            mOrderHolder.rvOrderVillage.setText(UIUtil.getString(R.string.order_myorder_village) + orderListEntity.getHouseCommunity());
            mOrderHolder.llOrderTotalMoney.setVisibility(View.VISIBLE);
            mOrderHolder.tvOrderTotalMoney.setText(orderListEntity.getContractAmount() + "元");
            // The amount line shows only its header, set to the in-progress text. tvOrderAlreadPay
            // still gets the material deposit but stays hidden.
            mOrderHolder.tvOrderAlreadPayPre.setText(UIUtil.getString(R.string.order_myorder_isgoing));
            mOrderHolder.tvOrderAlreadPayPre.setVisibility(View.VISIBLE);
            mOrderHolder.tvOrderAlreadPay.setText(orderListEntity.getShouldMaterialDeposit() + "元");
            mOrderHolder.tvOrderAlreadPay.setVisibility(View.GONE);
            mOrderHolder.tvOrderAlreadPayBack.setText(UIUtil.getString(R.string.order_myorder_alreadypay_back2));
            mOrderHolder.tvOrderAlreadPayBack.setVisibility(View.GONE);
            mOrderHolder.vOrderSeparator.setVisibility(View.VISIBLE);
            //已付材料款状态 立即支付按钮不可见 取消订单可见
            mOrderHolder.btnOrderGoPay.setVisibility(View.GONE);
            mOrderHolder.btnOrderCancel.setVisibility(View.VISIBLE);
            mOrderHolder.btnOrderPrice.setVisibility(View.GONE);
            mOrderHolder.btnOrderDelete.setVisibility(View.GONE);
            mOrderHolder.btnOrderJudge.setVisibility(View.GONE);
        } else if (5 == orderListEntity.getOrderStatus()) {// 待付尾款
            mOrderHolder.orderItemState.setText(UIUtil.getString(R.string.order_myorder_state_tail_need_to_pay));
            mOrderHolder.orderItemState.setTextColor(mContext.getResources().getColor(R.color.person_center_bg_color));
            mOrderHolder.tvOrderItemTime.setText(TimeUtil.convertTimeToString("yyyy-MM-dd HH:mm", orderListEntity.getOrderTimeLong()));
            mOrderHolder.tvOrderPlanName.setText(UIUtil.getString(R.string.order_myorder_order_planName) + orderListEntity.getGoodsSetsName());
            mOrderHolder.rvOrderVillage.setText(UIUtil.getString(R.string.order_myorder_village) + orderListEntity.getHouseCommunity());
            mOrderHolder.llOrderTotalMoney.setVisibility(View.VISIBLE);
            mOrderHolder.tvOrderTotalMoney.setText(orderListEntity.getContractAmount() + "元");
            mOrderHolder.tvOrderAlreadPayPre.setText(UIUtil.getString(R.string.order_myorder_should_pay_pre));
            mOrderHolder.tvOrderAlreadPayPre.setVisibility(View.VISIBLE);
            // The decoration balance shown here is the same value the pay button sends as its
            // price extra for status 5.
            mOrderHolder.tvOrderAlreadPay.setText(orderListEntity.getShouldDecorationBalance() + "元");
            mOrderHolder.tvOrderAlreadPay.setVisibility(View.VISIBLE);
            mOrderHolder.tvOrderAlreadPayBack.setText(UIUtil.getString(R.string.order_myorder_alreadypay_back2));
            mOrderHolder.tvOrderAlreadPayBack.setVisibility(View.GONE);
            mOrderHolder.vOrderSeparator.setVisibility(View.VISIBLE);
            //待付尾款状态 立即支付按钮可见 取消订单不可见
            mOrderHolder.btnOrderGoPay.setVisibility(View.VISIBLE);
            mOrderHolder.btnOrderCancel.setVisibility(View.GONE);
            mOrderHolder.btnOrderPrice.setVisibility(View.GONE);
            mOrderHolder.btnOrderDelete.setVisibility(View.GONE);
            mOrderHolder.btnOrderJudge.setVisibility(View.GONE);
        } else if (6 == orderListEntity.getOrderStatus()) {// 已付尾款
            mOrderHolder.orderItemState.setText(UIUtil.getString(R.string.order_myorder_state_tail_alreay_to_pay));
            mOrderHolder.orderItemState.setTextColor(mContext.getResources().getColor(R.color.decorate_negative_button_color_normal));
            mOrderHolder.tvOrderItemTime.setText(TimeUtil.convertTimeToString("yyyy-MM-dd HH:mm", orderListEntity.getOrderTimeLong()));
            mOrderHolder.tvOrderPlanName.setText(UIUtil.getString(R.string.order_myorder_order_planName) + orderListEntity.getGoodsSetsName());
            mOrderHolder.rvOrderVillage.setText(UIUtil.getString(R.string.order_myorder_village) + orderListEntity.getHouseCommunity());
            mOrderHolder.llOrderTotalMoney.setVisibility(View.VISIBLE);
            mOrderHolder.tvOrderTotalMoney.setText(orderListEntity.getContractAmount() + "元");
            mOrderHolder.tvOrderAlreadPayPre.setText(UIUtil.getString(R.string.order_myorder_isgoing));
            mOrderHolder.tvOrderAlreadPayPre.setVisibility(View.VISIBLE);
            // From status 6 on, tvOrderAlreadPay is still written but stays hidden, so only the
            // header text and the contract amount remain visible.
            mOrderHolder.tvOrderAlreadPay.setText(orderListEntity.getShouldMaterialDeposit() + "元");
            mOrderHolder.tvOrderAlreadPay.setVisibility(View.GONE);
            mOrderHolder.tvOrderAlreadPayBack.setText(UIUtil.getString(R.string.order_myorder_alreadypay_back2));
            mOrderHolder.tvOrderAlreadPayBack.setVisibility(View.GONE);
            mOrderHolder.vOrderSeparator.setVisibility(View.GONE);
            //已付尾款状态 所有按钮不可见
            mOrderHolder.btnOrderGoPay.setVisibility(View.GONE);
            mOrderHolder.btnOrderCancel.setVisibility(View.GONE);
            mOrderHolder.btnOrderPrice.setVisibility(View.GONE);
            mOrderHolder.btnOrderDelete.setVisibility(View.GONE);
            mOrderHolder.btnOrderJudge.setVisibility(View.GONE);
        } else if (9 == orderListEntity.getOrderStatus()) {//待评价
            // Status 9 shows the done text as the header and hides every button, btnOrderJudge
            // included.
            mOrderHolder.orderItemState.setText(UIUtil.getString(R.string.order_myorder_state_need_to_judgee));
            mOrderHolder.orderItemState.setTextColor(mContext.getResources().getColor(R.color.decorate_negative_button_color_normal));
            mOrderHolder.tvOrderItemTime.setText(TimeUtil.convertTimeToString("yyyy-MM-dd HH:mm", orderListEntity.getOrderTimeLong()));
            mOrderHolder.tvOrderPlanName.setText(UIUtil.getString(R.string.order_myorder_order_planName) + orderListEntity.getGoodsSetsName());
            mOrderHolder.rvOrderVillage.setText(UIUtil.getString(R.string.order_myorder_village) + orderListEntity.getHouseCommunity());
            mOrderHolder.llOrderTotalMoney.setVisibility(View.VISIBLE);
            mOrderHolder.tvOrderTotalMoney.setText(orderListEntity.getContractAmount() + "元");
            mOrderHolder.tvOrderAlreadPayPre.setText(UIUtil.getString(R.string.order_myorder_done));
            mOrderHolder.tvOrderAlreadPayPre.setVisibility(View.VISIBLE);
            mOrderHolder.tvOrderAlreadPay.setText(orderListEntity.getShouldMaterialDeposit() + "元");
            mOrderHolder.tvOrderAlreadPay.setVisibility(View.GONE);
            mOrderHolder.tvOrderAlreadPayBack.setText(UIUtil.getString(R.string.order_myorder_alreadypay_back2));
            mOrderHolder.tvOrderAlreadPayBack.setVisibility(View.GONE);
            mOrderHolder.vOrderSeparator.setVisibility(View.GONE);
            mOrderHolder.btnOrderGoPay.setVisibility(View.GONE);
            mOrderHolder.btnOrderCancel.setVisibility(View.GONE);
            mOrderHolder.btnOrderPrice.setVisibility(View.GONE);
            mOrderHolder.btnOrderDelete.setVisibility(View.GONE);
            mOrderHolder.btnOrderJudge.setVisibility(View.GONE);
        } else if (100 == orderListEntity.getOrderStatus()) {// 已取消
            // The cancel callback also sets status 100 locally, so a row lands in this branch as
            // soon as a cancel succeeds. Delete is the only button visible here.
            mOrderHolder.orderItemState.setText(UIUtil.getString(R.string.order_myorder_state_alread_cancle));
            mOrderHolder.orderItemState.setTextColor(mContext.getResources().getColor(R.color.person_center_bg_color));
            mOrderHolder.tvOrderItemTime.setText(TimeUtil.convertTimeToString("yyyy-MM-dd HH:mm", orderListEntity.getOrderTimeLong()));
            mOrderHolder.tvOrderPlanName.setText(UIUtil.getString(R.string.order_myorder_order_planName) + orderListEntity.getGoodsSetsName());
            mOrderHolder.rvOrderVillage.setText(UIUtil.getString(R.string.order_myorder_village) + orderListEntity.getHouseCommunity());
            mOrderHolder.llOrderTotalMoney.setVisibility(View.GONE);
            mOrderHolder.tvOrderTotalMoney.setText(orderListEntity.getContractAmount() + "元");
            mOrderHolder.tvOrderAlreadPayPre.setText(UIUtil.getString(R.string.order_myorder_isgoing));
            mOrderHolder.tvOrderAlreadPayPre.setVisibility(View.GONE);
            mOrderHolder.tvOrderAlreadPay.setText(orderListEntity.getShouldMaterialDeposit() + "元");
            mOrderHolder.tvOrderAlreadPay.setVisibility(View.GONE);
            mOrderHolder.tvOrderAlreadPayBack.setText(UIUtil.getString(R.string.order_myorder_alreadypay_back2));
            mOrderHolder.tvOrderAlreadPayBack.setVisibility(View.GONE);
            mOrderHolder.vOrderSeparator.setVisibility(View.GONE);
            mOrderHolder.btnOrderGoPay.setVisibility(View.GONE);
            mOrderHolder.btnOrderCancel.setVisibility(View.GONE);
            mOrderHolder.btnOrderPrice.setVisibility(View.GONE);
            mOrderHolder.btnOrderDelete.setVisibility(View.VISIBLE);
            mOrderHolder.btnOrderJudge.setVisibility(View.GONE);
        } else if (98 == orderListEntity.getOrderStatus()) {// 退款中
            // Refunding orders show only state, time, plan and community, with no amounts, no
            // separator and no buttons.
            mOrderHolder.orderItemState.setText(UIUtil.getString(R.string.order_myorder_state_money_backing));
            mOrderHolder.orderItemState.setTextColor(mContext.getResources().getColor(R.color.person_center_bg_color));
            mOrderHolder.tvOrderItemTime.setText(TimeUtil.convertTimeToString("yyyy-MM-dd HH:mm", orderListEntity.getOrderTimeLong()));
            mOrderHolder.tvOrderPlanName.setText(UIUtil.getString(R.string.order_myorder_order_planName) + orderListEntity.getGoodsSetsName());
            mOrderHolder.rvOrderVillage.setText(UIUtil.getString(R.string.order_myorder_village) + orderListEntity.getHouseCommunity());
            mOrderHolder.llOrderTotalMoney.setVisibility(View.GONE);
            mOrderHolder.tvOrderTotalMoney.setText(orderListEntity.getContractAmount() + "元");
            mOrderHolder.tvOrderAlreadPayPre.setText(UIUtil.getString(R.string.order_myorder_isgoing));
            mOrderHolder.tvOrderAlreadPayPre.setVisibility(View.GONE);
            mOrderHolder.tvOrderAlreadPay.setText(orderListEntity.getShouldMaterialDeposit() + "元");
            mOrderHolder.tvOrderAlreadPay.setVisibility(View.GONE);
            mOrderHolder.tvOrderAlreadPayBack.setText(UIUtil.getString(R.string.order_myorder_alreadypay_back2));
            mOrderHolder.tvOrderAlreadPayBack.setVisibility(View.GONE);
            mOrderHolder.vOrderSeparator.setVisibility(View.GONE);
            mOrderHolder.btnOrderGoPay.setVisibility(View.GONE);
            mOrderHolder.btnOrderCancel.setVisibility(View.GONE);
            mOrderHolder.btnOrderPrice.setVisibility(View.GONE);
            mOrderHolder.btnOrderDelete.setVisibility(View.GONE);
            mOrderHolder.btnOrderJudge.setVisibility(View.GONE);
        } else if (99 == orderListEntity.getOrderStatus()) {// 已完成退款
            // Refunded orders use the same layout as status 98 and differ only in their state text
            // and colour.
            mOrderHolder.orderItemState.setText(UIUtil.getString(R.string.order_myorder_state_money_alread_back));
            mOrderHolder.orderItemState.setTextColor(mContext.getResources().getColor(R.color.decorate_negative_button_color_normal));
            mOrderHolder.tvOrderItemTime.setText(TimeUtil.convertTimeToString("yyyy-MM-dd HH:mm", orderListEntity.getOrderTimeLong()));
            mOrderHolder.tvOrderPlanName.setText(UIUtil.getString(R.string.order_myorder_order_planName) + orderListEntity.getGoodsSetsName());
            mOrderHolder.rvOrderVillage.setText(UIUtil.getString(R.string.order_myorder_village) + orderListEntity.getHouseCommunity());
            mOrderHolder.llOrderTotalMoney.setVisibility(View.GONE);
            mOrderHolder.tvOrderTotalMoney.setText(orderListEntity.getContractAmount() + "元");
            mOrderHolder.tvOrderAlreadPayPre.setText(UIUtil.getString(R.string.order_myorder_isgoing));
            mOrderHolder.tvOrderAlreadPayPre.setVisibility(View.GONE);
            mOrderHolder.tvOrderAlreadPay.setText(orderListEntity.getShouldMaterialDeposit() + "元");
            mOrderHolder.tvOrderAlreadPay.setVisibility(View.GONE);
            mOrderHolder.tvOrderAlreadPayBack.setText(UIUtil.getString(R.string.order_myorder_alreadypay_back2));
            mOrderHolder.tvOrderAlreadPayBack.setVisibility(View.GONE);
            mOrderHolder.vOrderSeparator.setVisibility(View.GONE);
            mOrderHolder.btnOrderGoPay.setVisibility(View.GONE);
            mOrderHolder.btnOrderCancel.setVisibility(View.GONE);
            mOrderHolder.btnOrderPrice.setVisibility(View.GONE);
            mOrderHolder.btnOrderDelete.setVisibility(View.GONE);
            mOrderHolder.btnOrderJudge.setVisibility(View.GONE);
        }
        //跳转到订单详情页面
        mOrderHolder.rl_order_goin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes both the order id and the suborder id. FLAG_ACTIVITY_NEW_TASK lets
                // startActivity run from any Context.
                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                intent.putExtra("orderId", orderListEntity.getOrderId());
                intent.putExtra("suborderId", orderListEntity.getSuborderId());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The finish right after this casts mContext to Activity, so an adapter built with
                // a non-Activity context throws ClassCastException on this click.
                mContext.startActivity(intent);
                ((Activity) mContext).finish();

            }
        });
        //取消订单 (确定取消/取消)
        mOrderHolder.btnOrderCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The request is sent from onCancel; onConfirm does nothing. DialogUtils decides
                // which button raises which callback.
                DialogUtils.showTitleContentDialog(mContext, R.string.dialog_title, R.string.dialog_cancle_content, R.string.dialog_cancle, R.string.dialog_confirm_cancle, new DialogUtils.OnButtonEventListener() {
                    @Override
                    public void onConfirm() {
                    }

                    @Override
                    public void onCancel() {
                        // Both ids are sent as strings. onPreTask and onTaskError are empty, so a
                        // failed request leaves the row unchanged and shows no message.
                        UserApi.orderCancle(orderListEntity.getOrderId() + "", orderListEntity.getSuborderId() + "", new OnHttpTaskListener<OrderCancleBean>() {
                            @Override
                            public void onPreTask() {

                            }

                            @Override
                            public void onTaskError() {

                            }

                            @Override
                            public void onFinishTask(OrderCancleBean bean) {
                                // Only rs equal to 1 counts as success; any other value shows
                                // nothing and changes nothing.
                                if (bean.getData().getRs() == 1) {
                                    // The status is read here, before it is overwritten with 100,
                                    // so a status-1 order gets the plain reminder and any other
                                    // status gets the reminder with content.
                                    if (orderListEntity.getOrderStatus() == 1) {
                                        // 弹dialog
                                        DialogUtils.reminderDialog(mContext);
                                    } else {
                                        // 弹dialog 带内容的
                                        DialogUtils.reminderDialogWithContent(mContext);
                                    }
                                    // 订单状态直接改为取消
                                    orderListEntity.setOrderStatus(100);
                                    // 取消订单后，该订单记为未支付
                                    SharePrefUtil.putOrderHasPay(orderListEntity.getOrderId() + "", false);
                                    // The stored HAS_PAY_ORDERID is reset to an empty string
                                    // whichever order it held. Together with setting status 100 on
                                    // the entity, notifyDataSetChanged then redraws the row
                                    // through the cancelled branch, with only delete visible,
                                    // without reloading the list.
                                    SharePrefUtil.putString("HAS_PAY_ORDERID", "");
                                    // 刷新适配器
                                    notifyDataSetChanged();
                                }
                            }
                        });
                    }
                });
            }
        });
        //删除订单
        mOrderHolder.btnOrderDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Follows the same callback pattern as cancel: the delete request is sent from
                // onCancel, and onConfirm is empty.
                DialogUtils.showTitleDialog(mContext, R.string.dialog_title_order_delete, R.string.dialog_cancle, R.string.dialog_confirm_delete, new DialogUtils.OnButtonEventListener() {
                    @Override
                    public void onConfirm() {

                    }

                    @Override
                    public void onCancel() {
                        // Only the order id is sent here, not the suborder id. Empty onPreTask and
                        // onTaskError mean a failure leaves the row in place without a message.
                        UserApi.orderDelete(orderListEntity.getOrderId() + "", new OnHttpTaskListener<DeleteOrderBean>() {
                            @Override
                            public void onPreTask() {

                            }

                            @Override
                            public void onTaskError() {

                            }

                            @Override
                            public void onFinishTask(DeleteOrderBean bean) {

                                // When rs is 1, List.remove(Object) finds the captured entity with
                                // equals, so the removal does not depend on the position the row
                                // had when it was bound.
                                if (bean.getData().getRs() == 1) {
                                    // 弹dialog
                                    DialogUtils.reminderDialog(mContext);
                                    // 删除当前 item
                                    lists.remove(orderListEntity);
                                    // Redraws so the row count and positions follow the shortened
                                    // list.
                                    notifyDataSetChanged();
                                }


                            }
                        });
                    }
                });
            }
        });

        //立即支付
        mOrderHolder.btnOrderGoPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra named orderid carries the suborder id, while the detail screen gets
                // the same value under suborderId. The order time goes along as a long.
                Intent intent = new Intent(mContext, PayOnlineActivity.class);
                //子订单号
                intent.putExtra("orderid", orderListEntity.getSuborderId());
                //订单时间
                intent.putExtra("orderTime", orderListEntity.getOrderTimeLong());
                // 付款金额
                if (orderListEntity.getOrderStatus() == 1) {
                    // The price follows the status: the set deposit for 1, the material deposit
                    // for 3 and the decoration balance for 5, the same values the row shows. For
                    // any other status no price extra is added.
                    intent.putExtra("price", orderListEntity.getShouldSetsDeposit());
                } else if (orderListEntity.getOrderStatus() == 3) {
                    intent.putExtra("price", orderListEntity.getShouldMaterialDeposit());
                } else if (orderListEntity.getOrderStatus() == 5) {
                    intent.putExtra("price", orderListEntity.getShouldDecorationBalance());
                }
                mContext.startActivity(intent);
            }
        });
        // 查看报价
        mOrderHolder.btnOrderPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the quotation page with only the WEBVIEW_QUOTATION action code; no order
                // or suborder id is passed.
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("KEY_ACTION", WebViewActivity.WEBVIEW_QUOTATION);
                mContext.startActivity(intent);
            }
        });

        // Returns the recycled or newly inflated view, already tagged with its holder and with
        // listeners for this position.
        return view;
    }


    /**
     * Holds one row's views. The fields stay package-private because
     * OrderAdapter$OrderHolder$$ViewBinder assigns them directly.
     */
    static class OrderHolder {
        @Bind(R.id.tv_order_item_state)
        TextView orderItemState;//订单状态
        @Bind(R.id.tv_order_planName)
        TextView tvOrderPlanName;//套餐名称
        @Bind(R.id.rv_order_village)
        TextView rvOrderVillage;//小区
        @Bind(R.id.tv_order_totalMoney)
        TextView tvOrderTotalMoney;//合约金额
        @Bind(R.id.tv_order_item_time)
        TextView tvOrderItemTime;//下单时间
        @Bind(R.id.iv_order_goin)
        ImageView iv_order_goin;
        @Bind(R.id.tv_order_alreadPay)
        TextView tvOrderAlreadPay;//应付金额
        @Bind(R.id.btn_order_cancel)
        Button btnOrderCancel;//取消订单
        @Bind(R.id.btn_order_goPay)
        Button btnOrderGoPay;//立即支付
        /**
         * Clicking this layout opens the order detail screen and finishes the current activity.
         */
        @Bind(R.id.rl_order_goin)
        RelativeLayout rl_order_goin;
        @Bind(R.id.btn_order_price)
        Button btnOrderPrice;//查看报价
        @Bind(R.id.ll_order_totalMoney)
        LinearLayout llOrderTotalMoney;//合约金额父布局
        @Bind(R.id.tv_order_alreadPay_back)
        TextView tvOrderAlreadPayBack;//已付金额
        @Bind(R.id.tv_order_alreadPay_pre)
        TextView tvOrderAlreadPayPre;//应付金额的头
        @Bind(R.id.btn_order_delete)
        Button btnOrderDelete; //删除订单
        @Bind(R.id.btn_order_judge)
        Button btnOrderJudge;//点击评价
        /**
         * The separator is visible only for statuses 1, 3, 4 and 5.
         */
        @Bind(R.id.v_order_separator)
        View vOrderSeparator;

        /**
         * ButterKnife.bind runs OrderAdapter$OrderHolder$$ViewBinder, which fills every annotated
         * field from view. A missing id throws here, before getView stores the holder in the tag.
         */
        public OrderHolder(View view) {
            // 初始化 view 的注解
            ButterKnife.bind(this, view);

        }

    }


}
