/*
 * Static helpers that read and write the private SharedPreferences file named SHAREPREF_NAME,
 * reached through UIUtil.getContext. Each call fetches the preferences again into the shared sp
 * field, and each write commits synchronously. Named wrappers keep the access token, refresh
 * token, phone number and per-order paid flags under fixed keys.
 */
package com.lanvato.decorate.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePrefUtil {

    private static SharedPreferences sp;

    public static String SHAREPREF_NAME="config";
    private static String TELNUM = "telnum";

    /**
     * 设置token
     * @param value
     */
    public static void setToken(String value){
        putString("accessToken",value);
    }

    /**
     * 获取token
     * @return
     */
    public static String getToken(){
        return SharePrefUtil.getString("accessToken");
    }
    /**
     * 设置电话号码
     * @param value
     */
    public static void setTel(String key,String value){
        putString(TELNUM,value);
    }

    /**
     * 获取电话号码
     * @return
     */
    public static String getTel(){
        return getString(TELNUM);
    }
    /**
     * 设置刷新token
     * @param value
     */
    public static void setRefreshToken(String value){
        putString("refreshToken",value);
    }

    /**
     * 获取刷新token
     * @return
     */
    public static String getRefreshToken(){
        return getString("refreshToken");
    }

    public static void putString(String key, String value){
        sp= UIUtil.getContext().getSharedPreferences(SHAREPREF_NAME, Context.MODE_PRIVATE);
        // commit writes to storage before returning, on the calling thread.
        sp.edit().putString(key,value).commit();
    }


    public static String getString(String key){
        sp = UIUtil.getContext().getSharedPreferences(SHAREPREF_NAME,
                Context.MODE_PRIVATE);
        // A missing key reads as the empty string; getInt gives -1 and getBoolean gives false for
        // missing keys.
        return sp.getString(key,"");
    }

    public static void putInt(String key, int value){
        sp= UIUtil.getContext().getSharedPreferences(SHAREPREF_NAME, Context.MODE_PRIVATE);
        sp.edit().putInt(key,value).commit();
    }
    public static int getInt(String key) {
        sp = UIUtil.getContext().getSharedPreferences(SHAREPREF_NAME,
                Context.MODE_PRIVATE);
        return sp.getInt(key, -1);
    }

    public static void putBoolean(String key, boolean value){
        sp= UIUtil.getContext().getSharedPreferences(SHAREPREF_NAME, Context.MODE_PRIVATE);
        sp.edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(String key){
        sp = UIUtil.getContext().getSharedPreferences(SHAREPREF_NAME,
                Context.MODE_PRIVATE);
        return sp.getBoolean(key, false);
    }

    public static void clearUserInfo(){
        sp= UIUtil.getContext().getSharedPreferences(SHAREPREF_NAME, Context.MODE_PRIVATE);
        // Removes every key in this file, including both tokens, the phone number and all order
        // paid flags.
        sp.edit().clear().commit();

    }

    public static void putOrderHasPay(String orderId,boolean payState){
        // Example: order id 42 is stored under HAS_PAY_42, and an order never stored reads as
        // false.
        putBoolean("HAS_PAY_"+orderId,payState);
    }

    public static boolean getOrderHasPay(String orderId){
        return getBoolean("HAS_PAY_"+orderId);
    }

}
