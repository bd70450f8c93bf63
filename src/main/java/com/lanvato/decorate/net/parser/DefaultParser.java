/*
 * Turns a JSON string into one object of the given class with Gson; null or empty input returns
 * null without reaching Gson.
 */
package com.lanvato.decorate.net.parser;

import com.google.gson.Gson;

/**
 * 默认解析器，用户请求的是单个数据而不是列表时
 */
public class DefaultParser<T> implements Parser<T> {

    @Override
    public T parser(String jsonString, Class<T> entityClass) {

        T t = null;
        if (jsonString == null || jsonString.isEmpty()) {
            return t;
        }
        Gson gson = new Gson();
        t = gson.fromJson(jsonString, entityClass);
        return t;
    }
}
