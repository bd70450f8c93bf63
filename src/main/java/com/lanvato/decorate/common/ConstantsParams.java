/*
 * Holds one static, non-final index that any code may reassign.
 */
package com.lanvato.decorate.common;

/**
 * 静态的一些参数放进去
 */
public class ConstantsParams {
    public static int LET_DECORATE_VISIBLE_INDEX = 0;//入住页面的index
}
