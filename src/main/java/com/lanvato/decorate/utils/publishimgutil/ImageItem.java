/*
 * One album image: a public path, an optional description, and a preview bitmap of at most 800
 * pixels per side. The preview is decoded on the first getBitmap call and then kept.
 */
package com.lanvato.decorate.utils.publishimgutil;

import android.graphics.Bitmap;

import com.lanvato.decorate.utils.CompressImageUtil;

/**
 * 相册中的一张图片：路径、描述和（用到时才解码的）预览图。选中与否按对象本身比较
 */
public class ImageItem {
	/**
	 * 预览图的最大边长
	 */
	private static final int PREVIEW_SIZE = 800;

	public String imagePath;
	private String imageDesc;
	private Bitmap bitmap;

	public String getImagePath() {
		return imagePath;
	}

	public String getImageDesc() {
		return imageDesc;
	}

	public void setImageDesc(String imageDesc) {
		this.imageDesc = imageDesc;
	}

	public Bitmap getBitmap() {
		if (bitmap == null) {
			// The preview is decoded once and reused; if decoding returns null, the next call
			// tries again.
			bitmap = CompressImageUtil.revitionImageSize(imagePath, PREVIEW_SIZE);
		}
		return bitmap;
	}
}
