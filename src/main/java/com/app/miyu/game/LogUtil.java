/*
 * Writes each message to the Android debug log under one fixed tag.
 */
package com.app.miyu.game;

import android.util.Log;

public class LogUtil {

	public static void showLog(String msg) {
		Log.d("MiYuGame", msg);
	}
}
