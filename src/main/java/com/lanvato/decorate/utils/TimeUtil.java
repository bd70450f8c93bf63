/*
 * Converts between epoch milliseconds, Date objects and formatted strings, and builds Chinese
 * labels for elapsed time, countdowns and weekdays. The long-based convertTime overloads format a
 * timestamp as text and pass it to convertTime(String), which parses it back and picks a label
 * from the seconds elapsed. Shared static state includes the formatter instance used by
 * getDistanceTime, getTimeInterval and convertTimeString2Long, the lazily built Hours array, and
 * one Date object that getDate hands out. The TimePattern-based methods reject null arguments with
 * IllegalArgumentException.
 */
package com.lanvato.decorate.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

	public final static String TIMEFORMAT1 = "yyyy-MM-dd HH:mm:ss.SSS";
	public final static String TIMEFORMAT2 = "yyyy-MM-dd HH:mm:ss";
	public final static String TIMEFORMAT3 = "yyyy-MM-dd HH:mm";
	public final static String TIMEFORMAT4 = "yyyy-MM-dd";
	private static String TAG = "TimeUtil";
	public final static SimpleDateFormat formatter = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");

	public final static SimpleDateFormat formatter0 = new SimpleDateFormat(
			"yyyy.MM.dd HH:mm");
	/**
	 * 生成一个新的日期对象
	 */
	public static Calendar getNewCalendar() {
		Calendar newCal = Calendar.getInstance();
		newCal.setTimeInMillis(System.currentTimeMillis());
		return newCal;
	}

	/**
	 * 生成一个日期对象
	 */
	public static Calendar getCalendar() {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(System.currentTimeMillis());
		return cal;
	}

	/**
	 * A null or empty format falls back to "yyyy-MM-dd HH:mm", and a null date means now, so this
	 * never fails on missing input.
	 */
	public static String getFormattingDate(String format, Date date) {
		if (TextUtils.isEmpty(format))
			format = "yyyy-MM-dd HH:mm";

		if (date == null)
			date = new Date();

		return new SimpleDateFormat(format, Locale.getDefault()).format(date);
	}

	/**
	 * 时间转换工具
	 */
	public static String convertTime(String timestamp) {
		String timeStr = null;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
		Date timeDate = null;
		// A null timestamp makes parse throw NullPointerException; that is caught, timeDate stays
		// null, and the else branch returns the input as given. Any string that does not start
		// with the "yyyy-MM-dd HH:mm" pattern is also returned unchanged.
		try {
			timeDate = sdf.parse(timestamp);
		} catch (IllegalArgumentException e) {

			timeStr = null;
			return timeStr;
		} catch (ParseException e) {
			LogUtil.e(e.getMessage());
		} catch (NullPointerException e) {
			LogUtil.e(e.getMessage());
		}

		if (timeDate != null) {
			// Elapsed time is in whole seconds. A timestamp in the future gives a negative value
			// and lands in the first branch.
			long interval = (System.currentTimeMillis() - timeDate.getTime()) / 1000;
			if (interval <= 60) {
				timeStr = "刚刚";
			} else if (interval < 60 * 60) { // 小于一小时
				// For example, 150 seconds ago gives 150 / 60 = 2, so the label is "2分钟前".
				timeStr = (interval / 60 == 0 ? 1 : interval / 60) + "分钟前";
			} else if (interval < 24 * 60 * 60) { // 小于1天
				// Characters 11 to 16 of "yyyy-MM-dd HH:mm" are "HH:mm". Characters 5 to 10, used
				// in the branches below, are "MM-dd".
				timeStr = timestamp.substring(11, 16);
			} else if (interval < 24 * 60 * 60 * 2) {
				timeStr = "昨天";
			} else if (interval < 24 * 60 * 60 * 3) {
				timeStr = timestamp.substring(5, 10);
			} else if (interval < 24 * 60 * 60 * 365) {
				timeStr = timestamp.substring(5, 10);
			} else {
				// Dropping the last 6 chars of a 16-char "yyyy-MM-dd HH:mm" string leaves
				// "yyyy-MM-dd".
				timeStr = timestamp.substring(0, timestamp.length() - 6);
			}
		} else {
			timeStr = timestamp;
		}
		return timeStr;
	}

	/**
	 * 时间转换工具
	 */
	public static String convertTime(long longTime) {
		String timestamp = null;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
		timestamp = sdf.format(new Date(longTime));
		return convertTime(timestamp);
	}

	/**
	 * Reuses the single Date from getDate and overwrites its time, so every caller shares and
	 * changes that same object.
	 */
	public static String convertTimeString2Long(final long longTime) {
		Date time = getDate();
		time.setTime(longTime);
		return formatter.format(time);

	}

	/**
	 * 时间转换工具
	 */
	public static String convertTimeWithChar(long longTime) {
		String timestamp = null;
		SimpleDateFormat date = new SimpleDateFormat("yyyy年MM月dd日 HH:mm分");
		timestamp = date.format(longTime);
		String time = null;
		// Removes the trailing "分" before convertTime sees the text. This text does not match
		// convertTime's pattern, so convertTime hands it back unchanged.
		if (timestamp.contains("分")) {
			time = timestamp.substring(0, timestamp.length() - 1);
			LogUtil.e("convertTimeWithChar" + time);
		}
		return convertTime(time);
	}

	/**
	 * 时间转换工具
	 */
	public static String convertTimes(long longTime) {
		String timestamp = null;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH时mm分",
				Locale.getDefault());
		timestamp = sdf.format(new Date(longTime));
		return convertTime(timestamp);
	}

	/**
	 * 时间转换工具
	 */
	public static String convertTimeToString(String timeformat, long longTime) {
		String timestamp = null;
		SimpleDateFormat sdf = new SimpleDateFormat(timeformat,
				Locale.getDefault());
		Date date = new Date(longTime);
		timestamp = sdf.format(date);
		return timestamp;
	}

	/**
	 * Returns -1 when parsing fails. The input must follow "yyyy-MM-dd HH:mm" in the default
	 * locale's time zone.
	 */
	public static long covertTimeToLong(String timestamp) {
		long time = -1;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
		try {
			Date date = sdf.parse(timestamp);
			time = date.getTime();
		} catch (ParseException e) {
			LogUtil.e(e.getMessage());
		}

		return time;
	}

	public static long convertDateToLong(String timestamp) {
		long time = -1;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		try {
			Date date = sdf.parse(timestamp);
			time = date.getTime();
		} catch (ParseException e) {
			LogUtil.e(e.getMessage());
		}

		return time;
	}

	/**
	 * 时间转换工具 返回只带整点的格式 HH:00
	 */
	public static String getTimeShort(long longTime) {

		Calendar c = Calendar.getInstance();

		c.setTime(new Date(longTime));

		int hour = c.get(Calendar.HOUR_OF_DAY);
		String h = null;
		// Pads single-digit hours, so hour 7 gives "07:00" and hour 14 gives "14:00".
		if (hour > 9) {

			h = String.valueOf(hour);
		} else {
			h = "0" + hour;
		}
		return h + ":00";
	}

	/**
	 * 获取24格式下的小时 24小时格式
	 */
	public static int getIntHour(long longTime) {

		Calendar c = Calendar.getInstance();

		c.setTime(new Date(longTime));

		int hour = c.get(Calendar.HOUR_OF_DAY);
		return hour;
	}

	public static String convertTimeAndWeek(long longTime) {
		Calendar c = Calendar.getInstance();
		c.setTime(new Date(longTime));
		int year = c.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, which is why the format below adds 1. A January value of 0
		// prints as 1.
		int month = c.get(Calendar.MONTH);
		int date = c.get(Calendar.DATE);
		int hour = c.get(Calendar.HOUR_OF_DAY);
		String h = null;
		if (hour > 9) {
			h = String.valueOf(hour);
		} else {
			h = "0" + hour;
		}
		int minute = c.get(Calendar.MINUTE);
		String s = null;
		if (minute > 9) {
			s = String.valueOf(minute);
		} else {
			s = "0" + minute;
		}
		int weekIndex = c.get(Calendar.DAY_OF_WEEK);
		// Minutes are padded like hours, so 9:05 prints as "09:05", followed by the weekday label
		// from converWeek in parentheses.
		return String.format(Locale.getDefault(), "%d年%d月%d日 %s:%s(%s)", year, month + 1, date, h, s,converWeek(weekIndex));
	}

	private static String[] Hours;

	/**
	 * 获取默认的时间数组 0:00 1:00
	 */
	public static String[] getHourArray() {
		// The array is built once and the same instance is returned on every call, so a caller
		// that edits it changes it for everyone. Entries are unpadded, from "0:00" to "23:00".
		if (Hours == null) {
			Hours = new String[24];
			int i ;
			for (i = 0; i < 24; i++) {
				Hours[i] = i + ":00";
			}
		}
		return Hours;
	}

	/**
	 * 返回两个时间的距离
	 * 
	 * @param beginTime
	 *            开始时间
	 * @param nowTime
	 *            结束时间 当前时间
	 */
	public static String getDistanceTime(String beginTime, String nowTime,
			String type) {

		long day = 0;
		long hour = 0;
		long min = 0;
		String ret = null;
		Calendar beginCal = TimeUtil.getCalendar();
		Calendar nowCal = TimeUtil.getNewCalendar();
		try {
			java.util.Date beginDate = formatter.parse(beginTime);
			java.util.Date nowDate = formatter.parse(nowTime);
			beginCal.setTime(beginDate);
			nowCal.setTime(nowDate);
			boolean isSameYear = beginCal.get(Calendar.YEAR) == nowCal
					.get(Calendar.YEAR);
			boolean isSameMonth = isSameYear
					&& beginCal.get(Calendar.MONTH) == nowCal
							.get(Calendar.MONTH);
			boolean isSameDate = isSameMonth
					&& beginCal.get(Calendar.DAY_OF_MONTH) == nowCal
							.get(Calendar.DAY_OF_MONTH);
			long begin = beginDate.getTime();
			long now = nowDate.getTime();
			// The absolute difference is used, so swapping the two arguments gives the same day,
			// hour and minute split.
			long diff = begin < now ? now - begin : begin - now;
			day = diff / (24 * 60 * 60 * 1000);
			hour = diff / (60 * 60 * 1000) - day * 24;
			// For example, a gap of 26h30m gives day 1, hour 2 and min 30, so the result is "离" +
			// type + "还有1天2小时".
			min = diff / (60 * 1000) - day * 24 * 60 - hour * 60;

			// When day is 0, the label depends on the calendar date. A gap of an hour or more on
			// the same date reads as today, and across midnight it reads as one day away. With no
			// whole hour and no whole minute, the time counts as missed.
			if (day == 0) {
				if (hour > 0) {
					if (isSameDate) {
						ret = "今日" + type;
					} else {
						ret = "离" + type + "还有1天";
					}
				} else {
					if (min > 0) {
						ret = "今日" + type;
					} else {
						ret = "错过啦 ";
					}

				}

			} else if (day == 1) {
				if ((hour < 24 && hour != 0)) {
					ret = "离" + type + "还有1天" + hour + "小时";
				} else {
					ret = "离" + type + "还有1天";
				}

			} else if (day == 2) {
				if (hour < 24) {
					ret = "离" + type + "还有2天" + hour + "小时";
				} else {
					ret = "离" + type + "还有2天";
				}

			} else if (day == 3) {
				if (hour < 24) {
					ret = "离" + type + "还有3天" + hour + "小时";
				} else {
					ret = "离" + type + "还有3天";
				}

			} else if (day == 4) {
				if (hour < 24) {
					ret = "离" + type + "还有4天" + hour + "小时";
				} else {
					ret = "离" + type + "还有4天";
				}

			} else if (day == 5) {
				if (hour < 24) {
					ret = "离" + type + "还有5天" + hour + "小时";
				} else {
					ret = "离" + type + "还有5天";
				}

			} else if (day == 6) {
				if (hour < 24) {
					ret = "离" + type + "还有6天" + hour + "小时";
				} else {
					ret = "离" + type + "还有6天";
				}

			} else if (day >= 7) {
				ret = "离" + type + "还有7天";

			}

		} catch (ParseException e) {
			// When either string fails to parse, the result stays null.
			e.printStackTrace();
		}
		return ret;

	}

	/**
	 * 返回两个时间的距离
	 * 
	 * @param openTime打开应用的时间
	 * @param closeTime退出应用的时间
	 * @return 时间间隔
	 */
	public static int getTimeInterval(String openTime, String closeTime) {
		int interval = 0;
		try {
			java.util.Date openDate = formatter.parse(openTime);
			java.util.Date closeDate = formatter.parse(closeTime);
			long begin = openDate.getTime();
			long now = closeDate.getTime();
			long diff = begin < now ? now - begin : begin - now;
			// Whole hours apart, full days included, so 25h apart returns 25.
			interval = (int) (diff / (60 * 60 * 1000));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return interval;
	}

	/**
	 * time is in seconds, and the hour part wraps every 24 hours. For example, 3725 gives
	 * "1小时2分5秒". Negative values produce the timeout text instead.
	 */
	public static String getInterval(int time) {
		String txt = null;
		if (time >= 0) {
			long hour = (time % (60 * 60 * 24)) / (3600);
			long minute = (time % 3600) / 60;
			long second = time % 60;
			txt = hour + "小时" + minute + "分" + second + "秒";
		} else {
			txt = "已超时,订单已取消";
		}
		return txt;
	}

	/**
	 * 转译星期
	 */
	public static String converWeek(int w) {
		String week = null;
		// The input follows Calendar.DAY_OF_WEEK numbering, where 1 is Sunday and 7 is Saturday.
		// Any other value returns null.
		switch (w) {
		case 1:
			week = "周日";
			break;
		case 2:
			week = "周一";
			break;
		case 3:
			week = "周二";
			break;
		case 4:
			week = "周三";
			break;
		case 5:
			week = "周四";
			break;
		case 6:
			week = "周五";
			break;
		case 7:
			week = "周六";
			break;
		default:
			break;
		}
		return week;
	}

	private static Date date = new Date();

	public static Date getDate() {
		if (date == null) {
			date = new Date();
		}
		return date;
	}
	/**
	 * 日期转化为字符串
	 */
	public static String convertDate2Str(Date date,TimePattern pattern){
		// Unlike getFormattingDate, null input throws here instead of falling back to a default.
		if(date == null || pattern == null){
			throw new IllegalArgumentException("date or patter can not be null");
		}
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern.pattern);
		return simpleDateFormat.format(date);
	}
	
	/**
	 * 字符串转化为日期
	 */
	public static Date convertStr2Date(String strDate, TimePattern pattern){
		if(strDate == null || pattern == null){
			throw new IllegalArgumentException("strDate or patter can not be null");
		}
		Date date = null;
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern.pattern);
		try {
			// On a parse failure the stack trace is printed and null is returned.
			date = simpleDateFormat.parse(strDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}
	
	
	public static String convertLong2StrDate(Long time,TimePattern pattern){
		if(time == null || pattern == null){
			throw new IllegalArgumentException("long time or patter can not be null");
		}
		Date date = new Date(time);
		return convertDate2Str(date,pattern);
	}
	
	/**
	 * 计算两个时间之间的时间间隔
	 * @param currentTime 当前时间
	 * @param agoTime 之前的时间
	 */
	public static String getATimeAgeVisible(long currentTime, long agoTime){
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		long interval = currentTime - agoTime;
		// interval / 1000 is whole-number division, so the ceil call has no effect and mill is the
		// truncated seconds count. min, hour and day divide by a float at the end, so they round
		// up.
		long mill = (long) Math.ceil(interval/1000);
		long min = (long) Math.ceil(interval/60/1000f);
		long hour = (long) Math.ceil(interval/60/60/1000f);
		long day = (long) Math.ceil(interval/24/60/60/1000f);
		String timeStr = "";
		// Equal or future agoTime, or one under two seconds ago, shows "just now".
		if(mill <= 1){
			timeStr = "刚刚";
		}else if(day-1 > 0){
			String str = sdf.format(new Date(agoTime));
			timeStr = str.substring(5, str.length());
		}else if((hour-1) > 0){
			timeStr = hour + "小时前";
		}else if((min-1) > 0){
			if(min==60){
				timeStr = 1+"小时前";
			}else{
				timeStr = min+"分钟前";
			}
		}else if((mill-1)>0){
			if(mill==60){
				timeStr = 1+"分钟前";
			}else{
				timeStr = mill+"秒前";
			}
			
		}
		
		return timeStr;
	}
}
