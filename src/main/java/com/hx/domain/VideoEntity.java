package com.hx.domain;

/**
 * Plain holder with public fields and no validation; duration and size units are set by whoever
 * fills it.
 */
public class VideoEntity {
public int ID;/* ID */
public String title;//视频标题
public int duration;//总时长
public String filePath;//视频路径
public int size;//视频文件大小
}
