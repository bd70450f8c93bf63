/*
 * Keeps one static, mutable list of chosen images that several screens read and change directly.
 */
package com.lanvato.decorate.utils.publishimgutil;

import java.util.ArrayList;

/**
 * 发布图文时已选中的图片（最多9张），相册、图片预览和发布页共用；发布页销毁时清空
 */
public class Bimp {
	public static ArrayList<ImageItem> tempSelectBitmap = new ArrayList<ImageItem>();
}
