package com.lanvato.decorate.utils;

/**
 * 日期常用类型
 * 
 */
public enum TimePattern {
	/**
	 * SIMPLE_IMAGE_SAVE_NAME patterns name saved images by day, hour, minute and second.
	 */
	DATE_PATTERN("yyyy-MM-dd"),TIME_PATTERN("HH:mm:ss"),DATE_TIME_PATTERN1("yyyy-MM-dd HH:mm:ss"),
	DATE_TIME_PATTERN2("yyyy-MM-dd HH:mm"),SIMPLE_IMAGE_SAVE_NAME("yyyy-MM-dd-HH-mm-ss"),
	SIMPLE_IMAGE_SAVE_NAME1("yyyyMMddHHmmss"), SIMPLE_DATE_TIME_STATE_LINE("MM-dd HH:mm");
	public String pattern;
	
	private TimePattern(String pattern){
		this.pattern = pattern;
	}
}
