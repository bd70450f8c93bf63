/*
 * Pulls resultStatus, result and memo out of a raw payment result string; a null or empty string
 * leaves all three null, and so does a key that is not found.
 */
package com.lanvato.decorate.bean.orders;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 支付宝支付结果：解析 PayTask.pay 返回的字符串
 * resultStatus={9000};memo={...};result={...}
 */
public class AliPayResultBean {

    private String resultStatus;
    private String result;
    private String memo;

    public AliPayResultBean(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        resultStatus = getValue(rawResult, "resultStatus");
        result = getValue(rawResult, "result");
        memo = getValue(rawResult, "memo");
    }

    // 取出 key={value} 中的 value，value 里可能带有 ; 或 }
    private String getValue(String content, String key) {
        // The lazy group stops at the first } followed by ; or the end, so a value holding ; or }
        // survives: in "memo={a}b};result={}" memo is "a}b" and result is "".
        Matcher matcher = Pattern.compile("(?:^|;)" + key + "=\\{(.*?)\\}(?=;|$)", Pattern.DOTALL).matcher(content);
        return matcher.find() ? matcher.group(1) : null;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
