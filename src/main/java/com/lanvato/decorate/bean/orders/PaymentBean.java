package com.lanvato.decorate.bean.orders;

/**
 * 支付请求(payment/charge)的返回；UserApi.paymentRequest 没有调用者，也没有代码读取它的字段
 */
public class PaymentBean {
}
