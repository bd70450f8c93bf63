/*
 * Checks whether a service with a given class name is running by scanning ActivityManager's
 * running-service list. The start and stop helpers use that check so that each acts only when
 * needed.
 */
package com.lanvato.decorate.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import java.util.List;

public class ServiceMgr {
	private final static int MAX_LIST_SRV = 50;

	/**
	 * 判断指定类名的服务是否正在运行
	 */
	public static boolean isServiceRunning(Context ctx, String className) {
		boolean isRunning = false;
		ActivityManager activityManager = (ActivityManager) ctx
				.getSystemService(Context.ACTIVITY_SERVICE);
		// At most MAX_LIST_SRV, 50, entries are returned, so a service outside them is reported as
		// not running.
		List<ActivityManager.RunningServiceInfo> serviceList = activityManager
				.getRunningServices(MAX_LIST_SRV);
		if (!(serviceList.size() > 0)) {
			return false;
		}
		for (int i = 0; i < serviceList.size(); i++) {
			if (className.equals(serviceList.get(i).service.getClassName()) == true) {
				isRunning = true;
				break;
			}
		}
		return isRunning;
	}

	public static void stopService(Context ctx, String smacClassName,
								   Class smacCls) {
		// Stops only a service found running, matched by the class name string rather than by
		// smacCls.
		if (isServiceRunning(ctx, smacClassName)) {
			ctx.stopService(new Intent(ctx, smacCls));
		}
	}

	public static void startService(Context ctx, String smacClassName,
									Class smacCls) {
		if (!isServiceRunning(ctx, smacClassName)) {
			// Skipped when the service is already running, so no second start intent is sent.
			ctx.startService(new Intent(ctx, smacCls));
		}
	}
}
