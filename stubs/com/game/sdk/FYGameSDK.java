// Stand-in for the channel's sign-in and billing SDK: a plain sign-in dialog with one account
// field, a float button that logs the player out, and billing that answers unpaid unless a test
// calls setPaidForTests(true).
package com.game.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.game.sdk.domain.LoginErrorMsg;
import com.game.sdk.domain.LogincallBack;
import com.game.sdk.domain.OnLoginListener;
import com.game.sdk.domain.OnPaymentListener;
import com.game.sdk.domain.PaymentCallbackInfo;
import com.game.sdk.domain.PaymentErrorMsg;

public class FYGameSDK {

	private static final FYGameSDK SDK = new FYGameSDK();
	private static boolean paid;

	private Activity activity;
	private Runnable[] logouts = {};
	private boolean logoutOpen;
	private Button floatButton;

	public static FYGameSDK defaultSDK() {
		return SDK;
	}

	/** Only a test's own call makes the billing stand-in pay. */
	public static void setPaidForTests(boolean paidForTests) {
		paid = paidForTests;
	}

	public void initSDK(Activity activity, Runnable logout) {
		this.activity = activity;
		logouts = new Runnable[] { logout };
	}

	public void initSDK(Activity activity, OnSDKInitListener listener, Runnable logout, Runnable logout2) {
		this.activity = activity;
		logouts = new Runnable[] { logout, logout2 };
		listener.initSuccess();
	}

	public void openLogout() {
		logoutOpen = true;
	}

	public void createFloatButton() {
		removeFloatButton();
		floatButton = new Button(activity);
		floatButton.setText("注销");
		floatButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (logoutOpen) {
					for (Runnable logout : logouts) {
						logout.run();
					}
				}
			}
		});
		activity.addContentView(floatButton, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	public void removeFloatButton() {
		if (floatButton != null && floatButton.getParent() != null) {
			((ViewGroup) floatButton.getParent()).removeView(floatButton);
		}
	}

	/** The boolean is not read by this stand-in. */
	public void login(Context context, boolean flag, final OnLoginListener listener) {
		final EditText account = new EditText(context);
		account.setHint("账号");
		new AlertDialog.Builder(context).setTitle("登录").setView(account).setCancelable(false)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						LogincallBack back = new LogincallBack();
						back.userId = account.getText().toString();
						back.logintime = System.currentTimeMillis() / 1000;
						back.sign = Integer.toHexString((back.userId + back.logintime).hashCode());
						listener.loginSuccess(back);
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						LoginErrorMsg error = new LoginErrorMsg();
						error.msg = "登录取消";
						listener.loginError(error);
					}
				}).show();
	}

	public void pay(Context context, String roleId, String price, String serverId, String productName,
			String productDesc, String orderId, OnPaymentListener listener) {
		if (paid) {
			PaymentCallbackInfo info = new PaymentCallbackInfo();
			info.msg = "订单" + orderId + "支付成功 " + price + "元";
			listener.paymentSuccess(info);
		} else {
			PaymentErrorMsg error = new PaymentErrorMsg();
			error.msg = "订单" + orderId + "未支付";
			listener.paymentError(error);
		}
	}

	public void exitSDK() {
		removeFloatButton();
	}
}
