/*
 * Connects a game's activity to FYGameSDK and to the Util helpers. onCreate builds the shared SDK
 * instance and registers the logout callbacks, and the resume and pause hooks show and hide the
 * SDK float button. login passes the SDK's login result to Util.checkLogin. pay first asks
 * Util.getPayInfo for an order and only then starts the SDK payment. Both report to the caller
 * through the MiYuGameCallback it passes in, with success, failure and cancel forwarded one to
 * one, while the role report methods all funnel into submitData.
 */
package com.app.yjy.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.app.miyu.game.LogUtil;
import com.game.sdk.FYGameSDK;
import com.game.sdk.OnSDKInitListener;
import com.game.sdk.domain.LoginErrorMsg;
import com.game.sdk.domain.LogincallBack;
import com.game.sdk.domain.OnLoginListener;
import com.game.sdk.domain.OnPaymentListener;
import com.game.sdk.domain.PaymentCallbackInfo;
import com.game.sdk.domain.PaymentCancelMsg;
import com.game.sdk.domain.PaymentErrorMsg;
import com.miyu.game.lib.callback.MiYuGameCallback;
import com.miyu.game.lib.callback.MiYuGameExitCallback;
import com.miyu.game.lib.callback.MiYuGameLogoutListener;
import com.miyu.game.lib.util.Util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static and share one SDK instance in fyGameSDK, so onCreate must run before
 * login, pay, exitGame or the resume and pause hooks. The role report methods go through Util and
 * do not touch fyGameSDK.
 */
public class MiYuGame {

	/**
	 * Action codes passed as actionType to the role report methods and on to Util.repUserInfo;
	 * MainActivity pairs each code with the method of the same name, e.g. SELECTSERVER with
	 * selectServer, but the methods do not check it.
	 */
	public static final int SELECTSERVER = 1;
	public static final int CREATEROLE = 2;
	public static final int ENTERGAME = 3;
	public static final int LEVELCHANGE = 4;
	public static final int EXITGAME = 5;

	/**
	 * Starts null and is set only by onCreate, so login, pay, the callback form of exitGame,
	 * onResume and onPause throw NullPointerException if reached first.
	 */
	static FYGameSDK fyGameSDK;

	/**
	 * splash
	 *
	 * @param context
	 * @param isFirst
	 */
	public static void splash(Context context, boolean isFirst) {


	}

	/**
	 * init
	 *
	 * @param context
	 */
	public static void init(Context context) {

	}

	/**
	 * Activity onCreate
	 *
	 * @param context
	 * @param listener
	 */

	public static void onCreate(final Context context, final MiYuGameLogoutListener listener) {

		Util.init(context);
		fyGameSDK = FYGameSDK.defaultSDK();

		// context must be an Activity, as it is cast for both initSDK calls; this overload takes
		// only a logout Runnable that forwards to the listener.
		fyGameSDK.initSDK((Activity) context, new Runnable() {

			@Override
			public void run() {
				// listener is dereferenced only when the SDK runs this Runnable, not during
				// onCreate itself.
				listener.onLogoutSuccess();
			}
		});

		fyGameSDK.openLogout();

		// This second overload takes an init listener plus two Runnables; init success and failure
		// are only written to the log and are not passed to the caller, the first Runnable
		// forwards to listener.onLogoutSuccess and the second only shows a toast.
		fyGameSDK.initSDK((Activity) context, new OnSDKInitListener() {
			@Override
			public void initSuccess() {
				Log.e("init--", "success");


			}

			@Override
			public void initFailure() {
				Log.e("init--", "fail");
			}
		}, new Runnable() {

			@Override
			public void run() {
				listener.onLogoutSuccess();
			}
		}, new Runnable() {

			@Override
			public void run() {
				Util.toast((Activity) context, "登出回调2");

			}
		});

	}

	/**
	 * Activity onStart
	 *
	 * @param context
	 */
	public static void onStart(Context context) {

	}

	/**
	 * Activity onResume
	 *
	 * @param context
	 */
	public static void onResume(Context context) {
		// Paired with onPause, which removes the same float button, so both must be called from
		// the matching activity callbacks.
		fyGameSDK.createFloatButton();
	}

	/**
	 * Activity onPause
	 *
	 * @param context
	 */
	public static void onPause(Context context) {
		fyGameSDK.removeFloatButton();
	}

	/**
	 * Activity onStop
	 *
	 * @param context
	 */
	public static void onStop(Context context) {

	}

	/**
	 *
	 * @param newIntent
	 * @param context
	 */
	public static void onNewIntent(Intent newIntent, Context context) {

	}

	/**
	 * Activity onRestart
	 *
	 * @param context
	 */
	public static void onRestart(Context context) {

	}

	/**
	 * Activity onBackPressed
	 *
	 * @param context
	 */
	public static void onBackPressed(Context context) {

	}

	/**
	 * Activity onDestroy
	 *
	 * @param context
	 */
	public static void onDestroy(Context context) {

	}

	/**
	 * Activity onActivityResult
	 *
	 * @param context
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	public static void onActivityResult(Context context, int requestCode,
										int resultCode, Intent data) {

	}

	/**
	 * Login
	 *
	 * @param context
	 * @param callback
	 */
	public static void login(final Context context,
							 final MiYuGameCallback callback) {
		// Login runs in two stages, the SDK login and then Util.checkLogin on its result; the
		// caller's callback fires only after checkLogin answers, or straight away on an SDK login
		// error.
		fyGameSDK.login(context, false, new OnLoginListener() {

			@Override
			public void loginSuccess(LogincallBack logincallback) {
				Log.e("login", "success");
				// The float button is created as soon as SDK login succeeds, before checkLogin
				// answers, so it is shown even if that check later fails.
				fyGameSDK.createFloatButton();

				// The login time is turned into a string by concatenation because checkLogin takes
				// strings; token stays an empty string, so only userid, timestamp and sign come
				// from the SDK.
				String timestamp = logincallback.logintime + "";
				String userid = logincallback.userId;
				String token = "";
				String sign = logincallback.sign;

				Util.checkLogin(context, userid, timestamp, token, sign,
						new MiYuGameCallback() {

							@Override
							public void onMiYuGameSucess(String data) {
								Log.e("login", "success");

								// data is passed on unchanged; MainActivity reads it as JSON with
								// result and userid fields.
								callback.onMiYuGameSucess(data);

							}

							@Override
							public void onMiYuGameFailure() {
								Log.e("login", "fail");
								callback.onMiYuGameFailure();
							}

							@Override
							public void onMiYuGameCancel() {
								Log.e("login", "cancle");
								callback.onMiYuGameCancel();
							}
						});

			}

			@Override
			public void loginError(LoginErrorMsg errorMsg) {
				Log.e("login", "fail" + errorMsg.msg);
				// The SDK error text is only logged; the caller gets a failure with no detail.
				callback.onMiYuGameFailure();

			}
		});
	}

	public static void changeAccount(Context context,
									 MiYuGameCallback callback) {
		// Account switching reuses the whole login flow, so the callback sees the same three
		// outcomes as login.
		login(context, callback);
	}

	public static void exitGame(Context context, MiYuGameExitCallback callback) {

		// exitSDK is called first and callback.exitGame then runs directly here, without waiting
		// for any SDK result.
		fyGameSDK.exitSDK();
		callback.exitGame();

	}

	/**
	 * Pay
	 *
	 * @param context
	 * @param uid
	 * @param orderId
	 * @param amount
	 * @param productId
	 * @param productDesc
	 * @param productName
	 * @param yuanbao
	 * @param vip
	 * @param level
	 * @param partyName
	 * @param roleId
	 * @param roleName
	 * @param serverId
	 * @param serverName
	 * @param content
	 * @param balance
	 * @param gameName
	 * @param callback
	 */
	public static void pay(final Context context, final String uid,
						   final String orderId, final int amount, final String productId,
						   final String productDesc, final String productName,
						   final String yuanbao, String vip, final int level, String partyName,
						   final String roleId, final String roleName, final String serverId,
						   String serverName, String content, String balance, String gameName,
						   final MiYuGameCallback callback) {
		// Util.getPayInfo creates the order first, and fyGameSDK.pay starts only if its JSON reply
		// has result 1; gameName is accepted but not passed on.
		Util.getPayInfo(context, uid, orderId, amount, productId, productDesc,
				productName, yuanbao, vip, level, partyName, roleId, roleName,
				serverId, serverName, content, balance, new MiYuGameCallback() {

					@Override
					public void onMiYuGameSucess(String send2sJson) {
						try {
							JSONObject json = new JSONObject(send2sJson);
							// optInt gives 0 when result is missing or not a number, so such a
							// reply takes the failure branch.
							int result = json.optInt("result");
							if (1 == result) {
								String sdkOrderId = json
										.optString("orderid");
								// amount is in cents, the SDK takes whole yuan
								String price = (amount / 100) + "";
								// The SDK receives the orderid from the getPayInfo reply, not the
								// caller's orderId, along with roleId, serverId and the product
								// name and description.
								fyGameSDK.pay(context, roleId, price, serverId,
										productName, productDesc, sdkOrderId,
										new OnPaymentListener() {


											@Override
											public void paymentSuccess(PaymentCallbackInfo callbackInfo) {
												Log.e("pay--", "success");
												callback.onMiYuGameSucess(callbackInfo.msg);
											}

											@Override
											public void paymentError(PaymentErrorMsg errorMsg) {
												Log.e("pay--", "fail" + errorMsg.msg);
												callback.onMiYuGameFailure();
											}

											@Override
											public void paymentCancel(PaymentCancelMsg msg) {
												Log.e("pay--", "cancle");
												callback.onMiYuGameCancel();
											}


										});

							} else {
								callback.onMiYuGameFailure();
							}

						} catch (JSONException e) {
							// Malformed reply JSON still ends in an outcome for the caller: the
							// stack trace is printed and a failure is reported.
							e.printStackTrace();
							callback.onMiYuGameFailure();
						}

					}

					@Override
					public void onMiYuGameFailure() {
						// Failure or cancel from getPayInfo is forwarded unchanged, and no SDK
						// payment is started.
						callback.onMiYuGameFailure();
					}

					@Override
					public void onMiYuGameCancel() {
						callback.onMiYuGameCancel();
					}
				});
	}

	public static void selectServer(final Context context, String userId,
									String serviceid, String serviceName, String gameName,
									String extendInfo, int actionType) {

		LogUtil.showLog("母包 selectServer");
		// No role exists yet, so the role fields are sent as the literal string "NULL" and both
		// times as 0; gameName is dropped.
		MiYuGame.submitData(context, userId, serviceid, serviceName, "NULL",
				"NULL", "NULL", "NULL", "NULL", "NULL", "NULL", "NULL",
				extendInfo, actionType, 0, 0);
	}

	/**
	 * createRole, enterGame, levelChange and the role-report exitGame pass every argument straight
	 * through and differ only in their log text.
	 */
	public static void createRole(final Context context, String userId,
								  String serviceid, String serviceName, String roleId,
								  String roleName, String roleLevel, String organization,
								  String profession, String sex, String vip, String roleBalance,
								  String extraData, int actionType, long playerCreateTime,
								  long roleLevelUpTime) {

		LogUtil.showLog("母包 createRole");
		MiYuGame.submitData(context, userId, serviceid, serviceName, roleId,
				roleName, roleLevel, organization, profession, sex, vip,
				roleBalance, extraData, actionType, playerCreateTime,
				roleLevelUpTime);
	}

	public static void enterGame(final Context context, String userId,
								 String serviceid, String serviceName, String roleId,
								 String roleName, String roleLevel, String organization,
								 String profession, String sex, String vip, String roleBalance,
								 String extraData, int actionType, long playerCreateTime,
								 long roleLevelUpTime) {

		LogUtil.showLog("母包 enterGame");
		MiYuGame.submitData(context, userId, serviceid, serviceName, roleId,
				roleName, roleLevel, organization, profession, sex, vip,
				roleBalance, extraData, actionType, playerCreateTime,
				roleLevelUpTime);
	}

	public static void levelChange(final Context context, String userId,
								   String serviceid, String serviceName, String roleId,
								   String roleName, String roleLevel, String organization,
								   String profession, String sex, String vip, String roleBalance,
								   String extraData, int actionType, long playerCreateTime,
								   long roleLevelUpTime) {

		LogUtil.showLog("母包 levelChange");
		MiYuGame.submitData(context, userId, serviceid, serviceName, roleId,
				roleName, roleLevel, organization, profession, sex, vip,
				roleBalance, extraData, actionType, playerCreateTime,
				roleLevelUpTime);
	}

	/**
	 * Unlike the callback overload of exitGame, this one only reports role data and never touches
	 * fyGameSDK.
	 */
	public static void exitGame(final Context context, String userId,
								String serviceid, String serviceName, String roleId,
								String roleName, String roleLevel, String organization,
								String profession, String sex, String vip, String roleBalance,
								String extraData, int actionType, long playerCreateTime,
								long roleLevelUpTime) {

		LogUtil.showLog("母包 exitGame");
		MiYuGame.submitData(context, userId, serviceid, serviceName, roleId,
				roleName, roleLevel, organization, profession, sex, vip,
				roleBalance, extraData, actionType, playerCreateTime,
				roleLevelUpTime);
	}

	private static void submitData(final Context context, String userId,
								   String serviceid, String serviceName, String roleId,
								   String roleName, String roleLevel, String organization,
								   String profession, String sex, String vip, String roleBalance,
								   String extraData, int actionType, long playerCreateTime,
								   long roleLevelUpTime) {

		// profession, sex and roleBalance are accepted but not forwarded, and repUserInfo takes
		// actionType last, after the two time values.
		Util.repUserInfo(context, userId, serviceid, serviceName, roleId,
				roleName, roleLevel, organization, vip, extraData,
				playerCreateTime, roleLevelUpTime, actionType);
	}

}
