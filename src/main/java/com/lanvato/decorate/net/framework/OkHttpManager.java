/*
 * Shares one OkHttpClient, set to a 15 s connect and 30 s read timeout, and sends blocking form
 * POSTs through it.
 */
package com.lanvato.decorate.net.framework;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * OkHttp的封装，一个应用共用一个OkHttpClient
 */
public class OkHttpManager {

    private static final OkHttpClient client = new OkHttpClient();

    static {
        client.setConnectTimeout(15, TimeUnit.SECONDS);
        client.setReadTimeout(30, TimeUnit.SECONDS);
    }

    /**
     * 同步发送POST表单请求
     * @return 返回的字符串，请求失败时为null
     */
    public static String sendPost(String url, FormEncodingBuilder formEncodingBuilder) {
        Request request = new Request.Builder().url(url).post(formEncodingBuilder.build()).build();
        try {
            // execute() blocks the calling thread until the reply or a timeout, so this must run
            // off Android's main thread.
            Response response = client.newCall(request).execute();
            if (!response.isSuccessful()) {
                // Non-2xx statuses and IO failures both return null, so callers cannot tell them
                // apart.
                return null;
            }
            return response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
