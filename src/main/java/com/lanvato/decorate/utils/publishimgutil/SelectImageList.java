/*
 * Process-wide static state: a shared activity list and a number that defaults to nine.
 */
package com.lanvato.decorate.utils.publishimgutil;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class SelectImageList {
	public static List<Activity> activityList = new ArrayList<Activity>();

	public static int num = 9;
}
