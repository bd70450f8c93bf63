/*
 * Builds one form-encoded POST to a path under a fixed server base, runs it off the main thread
 * and hands the parsed reply to an OnHttpTaskListener. Callers get an instance from getHttpTask,
 * add fields with addFormParams, then call runTask; each field is kept both in formEncodingBuilder
 * and in paramsMap. In the background, checkIsExpired sends the request and reads data.rs and
 * data.errorCode from the JSON reply: one error code triggers a token refresh and a resend, and
 * two others open RegisterActivity. Back on the main thread, a non-null reply is parsed with Gson
 * into the caller's class, while a null reply ends in onTaskError.
 */
package com.lanvato.decorate.net.framework;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.lanvato.decorate.R;
import com.lanvato.decorate.activity.personal.RegisterActivity;
import com.lanvato.decorate.net.parser.DefaultParser;
import com.lanvato.decorate.net.parser.Parser;
import com.lanvato.decorate.utils.CommonUtil;
import com.lanvato.decorate.utils.LogUtil;
import com.lanvato.decorate.utils.SharePrefUtil;
import com.lanvato.decorate.utils.ToastUtil;
import com.lanvato.decorate.utils.UIUtil;
import com.squareup.okhttp.FormEncodingBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络工具
 */
public class HttpTask {

    public  static final int METHOD_GET  = 0;//  GET方式提交
    public  static final int METHOD_POST = 1;// POST方式提交

    /**
     * Key read inside the reply's data object; an int value of 0 there marks a failed call and
     * sends checkIsExpired into the error-code checks.
     */
    private static String RESULT_TYPE="rs";

    private FormEncodingBuilder formEncodingBuilder;
    private String url;
    private int method;
    /**
     * Stays null until the first non-empty pair or map arrives; againRequestByToken rebuilds the
     * form from it after a refresh, because formEncodingBuilder only appends and cannot have its
     * accessToken value replaced.
     */
    private HashMap<String, String> paramsMap = null;// 记录参数

    private HttpTask(String url, int method) {
        // The given path is appended to a fixed base, so callers pass only the relative part;
        // this.url is also where the request is resent after a token refresh.
        this.url = "http://server.example/dms/"+url;
        formEncodingBuilder = new FormEncodingBuilder();
        this.method = method;
    }

    public static HttpTask getHttpTask(String url, int method) {

        return new HttpTask(url, method);
    }

    public void addFormParams(String key, String value) {
        // A null or empty key or value is dropped silently, so it reaches neither the form nor
        // paramsMap.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {// 判断Key和Value是否为空
            return;
        }
        if (paramsMap == null) {
            paramsMap = new HashMap<String, String>();
        }
        // A repeated key overwrites the map entry but adds a second pair to the form, so the first
        // request and a resend after a refresh can carry different fields.
        paramsMap.put(key, value);// 保存到paramsMap中,处理过期token时用到
        formEncodingBuilder.add(key, value);
    }

    public void addFormParams(HashMap<String, String> paramsMap) {
        if (null == paramsMap || paramsMap.isEmpty()) {
            return;
        }

        if (this.paramsMap == null) {
            // The first map passed in is kept by reference, so later putAll calls and the
            // accessToken update during a refresh write into the caller's own map.
            this.paramsMap = paramsMap;
        } else {
            this.paramsMap.putAll(paramsMap);
        }
        // Entries go into the form without the empty-value check that the single-pair overload
        // makes.
        Set<Map.Entry<String, String>> setParams = paramsMap.entrySet();
        for (Map.Entry<String, String> entry : setParams) {
            formEncodingBuilder.add(entry.getKey(), entry.getValue());
        }
    }

    /**
     * 开始运行任务
     * @param <T>
     */
    public <T> void runTask(Class<T> tClass, OnHttpTaskListener<T> httpTaskListener) {

        // With no listener nothing is sent, since every outcome is reported only through it.
        if (httpTaskListener == null) {
            return;
        }

        // When offline, onTaskError fires at once and onPreTask never does; executeProxy checks
        // connectivity again before starting.
        if (!CommonUtil.isNetWorkConnected(UIUtil.getContext())) {
            httpTaskListener.onTaskError();// 回调网络错误方法
            ToastUtil.showShortToast(UIUtil.getString(R.string.toast_no_net_connected));
            return;
        }

        final Parser<T> parser = new DefaultParser<>();
        executeHttpRequest(tClass, parser, httpTaskListener);
    }

    private <T> void executeHttpRequest(final Class<T> tClass, final Parser<T> parser, final OnHttpTaskListener<T> httpTaskListener) {

        // onPreExecute and onPostExecute run on the main thread and doInBackground on a worker, so
        // both listener callbacks arrive on the main thread.
        new MyAsyncTask() {
            @Override
            protected void onPreExecute() {
                httpTaskListener.onPreTask();
            }

            @Override
            protected void onPostExecute(String result) {// 根据不同情况执行回调
                // A null string covers no reply, a JSON error, either login case and a failed
                // refresh; a non-null string, even an error body, goes to onFinishTask, and an
                // empty one yields a null bean.
                if (result ==null) {// 网络请求失败,回调
                    httpTaskListener.onTaskError();
                } else {
                    // 进行数据解析
                    T bean = null;
                    if (parser == null) {
                        bean = new DefaultParser<T>().parser(result, tClass);
                    }else {
                        bean = parser.parser(result, tClass);
                    }

                    if (httpTaskListener != null) {
                        httpTaskListener.onFinishTask(bean);// 回调
                    }
                }
            }

            // The whole request, including any token refresh and resend, runs here on the worker
            // thread, using the url and form held by this HttpTask.
            @Override
            protected String doInBackground(Void... params) {
                // 发送post请求
                return checkIsExpired(url, formEncodingBuilder);
            }
        }.executeProxy();
    }

    /**
     * 判断token是否过期:过期重新获取
     * @param url 执行数据请求的url
     * @param formEncodingBuilder formEncodingBuilder
     * @return
     */
    private String checkIsExpired(String url, FormEncodingBuilder formEncodingBuilder) {
        // Synchronous POST; a null reply is treated as the server being unavailable.
        String strResult = OkHttpManager.sendPost(url, formEncodingBuilder);//执行服务器请求，获取返回结果。
        if (strResult == null) {
            ToastUtil.showShortToast(UIUtil.getString(R.string.common_server_busy));
            return null;
        } else {

            try {
                JSONObject jsonObj = new JSONObject(strResult);
                // A reply with no data object or no int rs lands in the JSONException branch and
                // yields null. Example: rs 0 with errorCode 10003 takes the refresh path, while rs
                // 0 with an unlisted code falls through and the error reply is returned as it is.
                if (jsonObj.getJSONObject("data").getInt(RESULT_TYPE) == 0) {// 此条件满足说明程序出错
                    LogUtil.e(UIUtil.getString(R.string.log_token_expired));
                    if ("10003".equals(jsonObj.getJSONObject("data").getString("errorCode"))) {// 表示token已过期
                        // The string is whatever againRequestByToken produced: the resent
                        // request's reply after a successful refresh, or the refresh reply itself
                        // when its rs is 0.
                        strResult = requestDataAgain();// 重新获取数据

                        return strResult==null?null:strResult;
                    } else if ("10002".equals(jsonObj.getJSONObject("data").getString("errorCode"))) {// token值非法
                        LogUtil.e(UIUtil.getString(R.string.log_token_invalid));
                        // Both of these codes end the request with null after starting
                        // RegisterActivity.
                        goToLogin();
                        return null;
                    } else if ("10005".equals(jsonObj.getJSONObject("data").getString("errorCode"))) {// 表示token为空
                        LogUtil.e(UIUtil.getString(R.string.log_token_is_null));
                        goToLogin();
                        return null;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                LogUtil.e(UIUtil.getString(R.string.log_json_parse_error));
                return null;
            }
        }

        // Reached when rs is non-zero or when the error code is none of the three handled ones.
        return strResult;
    }

    private void goToLogin() {
        // 重新登录
        Intent intent = new Intent(UIUtil.getContext(), RegisterActivity.class);
        // NEW_TASK lets the start succeed when UIUtil.getContext() is not an Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        UIUtil.getContext().startActivity(intent);
    }

    /**
     * 如果服务器端返回的数据只是说token过期了,那么就重新获取新的token值：重新获取数据逻辑
     * @return 返回从服务器获取的字符串
     * @throws JSONException
     */
    @Nullable
    private String requestDataAgain() throws JSONException {
        // The refresh uses its own form, holding only the stored refresh token and jsonType, not
        // the caller's fields.
        String url = "http://server.example/dms/user/refreshtoken";
        FormEncodingBuilder fEBuilder = new FormEncodingBuilder();
        fEBuilder.add("refreshToken", SharePrefUtil.getRefreshToken());
        fEBuilder.add("jsonType", "1");
        // This call both refreshes the token and, on success, resends the original request, so str
        // is normally the original request's reply.
        String str = againRequestByToken(url, fEBuilder);

        if (str == null) {// 如果服务器返回的是空，那么提示用户服务器异常
            ToastUtil.showShortToast(UIUtil.getString(R.string.common_server_busy));
            return null;
        } else {
            JSONObject jsonObj = new JSONObject(str);
            // If str parses but has no data object, the JSONException propagates to
            // checkIsExpired's catch and the result becomes null.
            if (jsonObj.getJSONObject("data").get(RESULT_TYPE) == null) {// 表示refreshToken也过期
                goToLogin();
                return null;
            }
        }
        return str;
    }

    /**
     * 如果服务器端返回的数据只是说token过期了,那么就以新的token重新去请求数据
     * @param url 刷新token的url
     * @param fEBuilder refreshToken, jsonType:1的封装形式
     */
    private String againRequestByToken(String url,FormEncodingBuilder fEBuilder) {
        String strResult;
        strResult = OkHttpManager.sendPost(url, fEBuilder);
        if (strResult == null) {
            return null;
        } else {
            try {
                JSONObject jsonObj = new JSONObject(strResult);
                // With rs 0, RegisterActivity opens but strResult keeps the refresh reply, and
                // that reply is returned.
                if (jsonObj.getJSONObject("data").getInt(RESULT_TYPE) == 0) {// 表示refreshToken也过期
                    goToLogin();
                } else {
                    // 将重新获取的token值存储到sharepreference里面
                    saveToken(jsonObj);
                    // 将获取的accessToke再服务访问
                    paramsMap.put("accessToken", jsonObj.getJSONObject("data").getString("accessToken"));
                    // paramsMap now holds the new accessToken, so a fresh builder is made from it
                    // instead of reusing formEncodingBuilder, which still carries the old value.
                    FormEncodingBuilder fBuilder = createRequestParam(paramsMap);
                    // The resend goes to this.url, the original request's address, not the refresh
                    // address in the url parameter.
                    strResult = OkHttpManager.sendPost(this.url, fBuilder);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // On a JSON error strResult still holds the raw refresh reply, and that is what is
                // returned.
                LogUtil.e(UIUtil.getString(R.string.log_json_parse_error));
            }
        }

        return strResult;
    }

    /**
     * 将传进来的参数封装成FormEncodingBuilder对象
     * @param paramsMap
     * @return   返回封装好的FormEncodingBuilder对象
     */
    private FormEncodingBuilder createRequestParam(Map<String, String> paramsMap) {
        // Fields come out in the map's iteration order, which HashMap does not fix, so their order
        // may differ from the first request.
        FormEncodingBuilder fBuilder = new FormEncodingBuilder();
        Set<Map.Entry<String, String>> setParams = paramsMap.entrySet();

        for (Map.Entry<String, String> entry : setParams) {
            fBuilder.add(entry.getKey(), entry.getValue());
        }
        return fBuilder;
    }

    /**
     * 将重新获取的token值存储到sharepreference里面
     * @param jsonObj   从服务器获取的json字符串
     * @throws JSONException   解析json字符串出错
     */
    private void saveToken(JSONObject jsonObj) throws JSONException {
        // Both tokens are read from data; if refreshToken is missing, the JSONException comes
        // after accessToken is already saved and before paramsMap is updated.
        SharePrefUtil.putString("accessToken",jsonObj.getJSONObject("data").getString("accessToken"));
        SharePrefUtil.putString("refreshToken",jsonObj.getJSONObject("data").getString("refreshToken"));
    }
}
