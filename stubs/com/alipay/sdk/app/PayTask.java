/*
 * Stand-in for the Alipay SDK's PayTask (the SDK is not served). Billing: pay() never moves money
 * and answers "not paid" (resultStatus 4000). Only a test's own call to answerPaidForTest(true)
 * makes it answer "paid" (resultStatus 9000). It keeps the last order string it was given.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private static volatile boolean answerPaid;
    private static volatile String lastPayInfo;

    /**
     * The activity is ignored. The SDK shows its payment screen from it.
     */
    public PayTask(Activity activity) {
    }

    /** Like the SDK: takes the order string signed by the server, blocks, returns the result string. */
    public String pay(String payInfo) {
        lastPayInfo = payInfo;
        if (answerPaid) {
            return "resultStatus={9000};memo={};result={" + payInfo + "&success=\"true\"}";
        }
        return "resultStatus={4000};memo={支付未完成};result={}";
    }

    /** For tests only: makes pay() answer paid (true) or not paid (false, the default). */
    public static void answerPaidForTest(boolean paid) {
        answerPaid = paid;
    }

    /** For tests only: the order string of the last pay() call, or null. */
    public static String lastPayInfoForTest() {
        return lastPayInfo;
    }
}
