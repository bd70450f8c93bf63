/*
 * Null-safe text helpers: one strips every occurrence of a character, two match a phone number or
 * a nickname against a fixed regular expression. Null input gives null or false.
 */
package com.lanvato.decorate.utils;

import java.util.regex.Pattern;

/**
 * 格式校验工具类
 */
public class FormatUtils {

    /** 去掉字符串中所有的某个字符，如手机号中的空格 */
    public static String remove(String text, char c) {
        if (text == null) {
            return null;
        }
        return text.replace(String.valueOf(c), "");
    }

    /** 手机号：1开头的11位数字 */
    public static boolean isPhoneNumber(String number) {
        // The second digit must be 3 to 9, with 11 digits in all: "13812345678" passes,
        // "12345678901" fails.
        return number != null && Pattern.matches("^1[3-9]\\d{9}$", number);
    }

    /** 昵称：汉字、字母、数字和下划线 */
    public static boolean isNickname(String nickname) {
        // The name is trimmed first, so surrounding spaces are allowed; an empty or all-space name
        // fails, because + needs at least one character.
        return nickname != null && Pattern.matches("^[\\u4e00-\\u9fa5A-Za-z0-9_]+$", nickname.trim());
    }
}
