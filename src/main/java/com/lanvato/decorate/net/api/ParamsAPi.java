package com.lanvato.decorate.net.api;

/**
 * 描述： 用户接口请求常量
 */
public class ParamsAPi {

	/**
	 * Request constants; both fields are static but not final, so any code can reassign them.
	 */
	public static class CellphoneType {
		public static int ANDROID = 0;
	}

	public static class TerminalType {
		public static String ANDROID = "android";
	}
}
