package com.lanvato.decorate.utils.publishimgutil;

/**
 * 相册缩略图的缓存；缩略图由ImageLoader和Fresco加载，这里不存放内容
 */
public class BitmapCache {
}
