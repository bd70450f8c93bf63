/*
 * Contract for turning a response string into an object of a given class.
 */
package com.lanvato.decorate.net.parser;

/**
 * 数据解析泛型
 */
public interface Parser<T> {
    T parser(String jsonString, Class<T> entityClass);
}
