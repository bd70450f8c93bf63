/*
 * Binds the payment screen's widgets into the fields of a PayOnlineActivity and wires four of its
 * views to the activity's single onClick method. bind must run before the activity touches any
 * bound field. It looks up each id in the source through the finder, casts the view to the field's
 * type, and stores it. unbind sets the fields back to null, which is why the activity's timer and
 * network callbacks null-check tvPayLimit before writing to it.
 */
package com.lanvato.decorate.activity.orders;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvato.decorate.R;
import com.lanvato.decorate.ui.WindowView;

public class PayOnlineActivity$$ViewBinder<T extends PayOnlineActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so every listed id
    // must exist in the inflated layout; the description names both the field and the handler so
    // that failure message points at both.
    view = finder.findRequiredView(source, R.id.pay_sure_btn, "field 'paySureBtn' and method 'onClick'");
    target.paySureBtn = finder.castView(view, R.id.pay_sure_btn, "field 'paySureBtn'");
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, so a double tap
    // on the confirm button reaches target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_wxpay_ln, "field 'payWxpayLn' and method 'onClick'");
    target.payWxpayLn = finder.castView(view, R.id.pay_wxpay_ln, "field 'payWxpayLn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_alipay_ln, "field 'payAlipayLn' and method 'onClick'");
    target.payAlipayLn = finder.castView(view, R.id.pay_alipay_ln, "field 'payAlipayLn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The views from here on are bound as fields only and get no click handler.
    view = finder.findRequiredView(source, R.id.pay_wxpaytag_imgview, "field 'payWxpaytagImgview'");
    target.payWxpaytagImgview = finder.castView(view, R.id.pay_wxpaytag_imgview, "field 'payWxpaytagImgview'");
    view = finder.findRequiredView(source, R.id.pay_alitag_imgview, "field 'payAlitagImgview'");
    target.payAlitagImgview = finder.castView(view, R.id.pay_alitag_imgview, "field 'payAlitagImgview'");
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.pay_limit_title, "field 'payLimitTitle'");
    target.payLimitTitle = finder.castView(view, R.id.pay_limit_title, "field 'payLimitTitle'");
    view = finder.findRequiredView(source, R.id.pay_head_ln, "field 'payHeadLn'");
    target.payHeadLn = finder.castView(view, R.id.pay_head_ln, "field 'payHeadLn'");
    // The field is typed as a plain View, so the found view is assigned directly with no castView
    // step.
    view = finder.findRequiredView(source, R.id.pay_tip_line_view, "field 'payTipLineView'");
    target.payTipLineView = view;
    view = finder.findRequiredView(source, R.id.tv_payonline_price, "field 'tvPayonlinePrice'");
    target.tvPayonlinePrice = finder.castView(view, R.id.tv_payonline_price, "field 'tvPayonlinePrice'");
    view = finder.findRequiredView(source, R.id.pay_type_ln, "field 'payTypeLn'");
    target.payTypeLn = finder.castView(view, R.id.pay_type_ln, "field 'payTypeLn'");
    view = finder.findRequiredView(source, R.id.tv_pay_limit, "field 'tvPayLimit'");
    target.tvPayLimit = finder.castView(view, R.id.tv_pay_limit, "field 'tvPayLimit'");
    view = finder.findRequiredView(source, R.id.pay_tips_ln, "field 'payTipsLn'");
    target.payTipsLn = finder.castView(view, R.id.pay_tips_ln, "field 'payTipsLn'");
    // The title bar's left button has no field on the activity; only its click listener is
    // installed, routed to the same onClick as the other three.
    view = finder.findRequiredView(source, R.id.btn_title_Left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the thirteen bound fields are cleared; the listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.paySureBtn = null;
    target.payWxpayLn = null;
    target.payAlipayLn = null;
    target.payWxpaytagImgview = null;
    target.payAlitagImgview = null;
    target.titleView = null;
    target.payLimitTitle = null;
    target.payHeadLn = null;
    target.payTipLineView = null;
    target.tvPayonlinePrice = null;
    target.payTypeLn = null;
    target.tvPayLimit = null;
    target.payTipsLn = null;
  }
}
