package com.ixdaro;

import android.util.Log;

import java.util.ArrayList;

/**
 * Channel bridge that the Unity game's C# scripts call through getInstance(): init, then
 * callMethod with a name from supportMethod.
 */
public abstract class SDKManager {

	static SDKManagerImpl instance;

	protected ArrayList<String> supportMethod;
	protected SDKCallback userCallback;
	protected SDKCallback orderCallback;
	protected boolean logined;

	public static SDKManager getInstance() {
		if (instance == null) {
			instance = new SDKManagerImpl();
		}
		return instance;
	}

	/**
	 * User results go to gameObject's userMethod and order results to its orderMethod.
	 */
	public boolean init(String gameObject, String userMethod, String orderMethod) {
		userCallback = new SDKCallback(gameObject, userMethod);
		orderCallback = new SDKCallback(gameObject, orderMethod);
		return doInit();
	}

	/**
	 * Runs a method named in supportMethod. IsLogined answers "true" or "false", the others "";
	 * a name not in supportMethod is refused with null.
	 */
	public String callMethod(String method, String arg) {
		if (!supportMethod.contains(method)) {
			Log.e("SDKManager", "not supported: " + method);
			return null;
		}
		switch (method) {
		case "IsLogined":
			return String.valueOf(logined);
		case "Login":
			doLogin();
			break;
		case "ChangeUser":
			doChangeUser();
			break;
		case "Quit":
			doQuit();
			break;
		case "Order":
			doOrder(arg);
			break;
		case "OnLoginServer":
			onLoginServer(arg);
			break;
		}
		return "";
	}

	public void onLogout() {
		logined = false;
		userCallback.invokeWithMsg(SDKCallback.UserResultCode.Logout, "Logout!");
	}

	public abstract String getChannelID();

	public abstract String getChannelName();

	protected abstract boolean doInit();

	protected abstract void doLogin();

	protected abstract void doChangeUser();

	protected abstract void onLoginServer(String infoStr);

	protected abstract void doQuit();

	protected abstract void doOrder(String payInfoStr);
}
