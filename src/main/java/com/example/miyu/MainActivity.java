/*
 * Demo activity that drives the MiYuGame wrapper. onCreate initialises the wrapper, logs in at
 * once and wires buttons to login, account switching, payment, exit and the five role reports,
 * while each lifecycle callback forwards to the matching MiYuGame hook. The uid field, filled by a
 * successful login or account switch, is passed to pay and the role reports, so they send null
 * until a login has succeeded.
 */
package com.example.miyu;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.app.yjy.game.MiYuGame;
import com.example.demo.R;
import com.miyu.game.lib.callback.MiYuGameCallback;
import com.miyu.game.lib.callback.MiYuGameExitCallback;
import com.miyu.game.lib.callback.MiYuGameLogoutListener;
import com.miyu.game.lib.util.Util;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity {

	/**
	 * Null until a login or account switch reply has result 1, then the userid from that reply.
	 */
	private String uid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);

		// Must run before doLogin below, because it creates the SDK instance that login uses.
		MiYuGame.onCreate(MainActivity.this, new MiYuGameLogoutListener() {
			@Override
			public void onLogoutSuccess() {
				Util.toast(MainActivity.this, "登出回调");
			}
		});

		MiYuGame.splash(this, true);
		doLogin();
		Button login = findViewById(R.id.btn_ceshi);
		Button change = findViewById(R.id.et_aid);
		Button pay = findViewById(R.id.et_pid);
		Button exit = findViewById(R.id.et_gameid);

		Button selectsub = findViewById(R.id.et_channelid);
		Button entersub = findViewById(R.id.btn_set);
		Button changesub = findViewById(R.id.btn_init);
		Button createsub = findViewById(R.id.et_sbid);
		Button exitsub = findViewById(R.id.btn_sp);

		login.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				doLogin();
			}
		});

		change.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				doChange();
			}
		});

		pay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				doPay();
			}
		});

		exit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				doExit();
			}
		});

		selectsub.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The server id and names are fixed demo values, and uid is still null if no login
				// has succeeded yet.
				MiYuGame.selectServer(MainActivity.this, uid, "10", "4服-虞美人", "凡人修真2", "扩展参数", MiYuGame.SELECTSERVER);
			}
		});

		createsub.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The role reports share one set of demo values and the same literal times; only
				// the method and the actionType differ from button to button.
				MiYuGame.createRole(MainActivity.this, uid, "10", "4服-虞美人", "122222222", "火腿肠里没有腿", "0", "无", "凡人修真2", "战士", "vip0", "0", "扩展参数", MiYuGame.CREATEROLE, 1234567891l, 1234567891l);
			}
		});

		entersub.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MiYuGame.enterGame(MainActivity.this, uid, "10", "4服-虞美人", "122222222", "火腿肠里没有腿", "0", "无", "凡人修真2", "战士", "vip0", "0", "扩展参数", MiYuGame.ENTERGAME, 1234567891l, 1234567891l);
			}
		});

		changesub.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MiYuGame.levelChange(MainActivity.this, uid, "10", "4服-虞美人", "122222222", "火腿肠里没有腿", "0", "无", "凡人修真2", "战士", "vip0", "0", "扩展参数", MiYuGame.LEVELCHANGE, 1234567891l, 1234567891l);
			}
		});

		exitsub.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// This is the role-report overload of exitGame; the exit button's doExit uses the
				// callback overload, which shuts down the SDK.
				MiYuGame.exitGame(MainActivity.this, uid, "10", "4服-虞美人", "122222222", "火腿肠里没有腿", "0", "无", "凡人修真2", "战士", "vip0", "0", "扩展参数", MiYuGame.EXITGAME, 1234567891l, 1234567891l);
			}
		});
	}

	/**
	 * 切换账号
	 */
	protected void doChange() {
		MiYuGame.changeAccount(MainActivity.this, new MiYuGameCallback() {
			@Override
			public void onMiYuGameSucess(String data) {
				try {
					JSONObject obj = new JSONObject(data);
					// Only result 1 updates uid; any other result keeps the previous uid, and a
					// JSON error is only printed.
					if (1 == obj.optInt("result")) {
						uid = obj.optString("userid");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onMiYuGameFailure() {
				Util.toast(MainActivity.this, "登录失败");
			}

			@Override
			public void onMiYuGameCancel() {
				Util.toast(MainActivity.this, "登录取消");
			}
		});
	}

	/**
	 * 退出游戏
	 */
	protected void doExit() {
		// The exit callback body is empty, so nothing in this activity reacts after exitSDK.
		MiYuGame.exitGame(MainActivity.this, new MiYuGameExitCallback() {
			@Override
			public void exitGame() {
			}
		});
	}

	/**
	 * 支付
	 */
	protected void doPay() {
		// amount 1 is passed, and MiYuGame.pay divides it by 100, so the SDK receives price "0";
		// the order id is the current time in milliseconds, so each tap sends a new id.
		MiYuGame.pay(MainActivity.this, uid, System.currentTimeMillis() + "", 1, "122222", "购买游戏币", "100元宝", "元宝", "vip3", 14, "王朝", "12222", "轩辕丘", "4", "虞美人", "订单自定义参数", "188元宝", "海岛奇兵", new MiYuGameCallback() {

			@Override
			public void onMiYuGameSucess(String message) {

				// message is the msg from the SDK payment result.
				Util.toast(MainActivity.this, message);
			}

			@Override
			public void onMiYuGameFailure() {

				Util.toast(MainActivity.this, "支付失败");

			}

			@Override
			public void onMiYuGameCancel() {

				Util.toast(MainActivity.this, "支付取消");

			}
		});
	}

	/**
	 * 登录
	 */
	protected void doLogin() {
		MiYuGame.login(this, new MiYuGameCallback() {

			@Override
			public void onMiYuGameSucess(String data) {
				try {
					JSONObject obj = new JSONObject(data);
					int result = obj.optInt("result");
					if (1 == result) {
						uid = obj.optString("userid");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onMiYuGameFailure() {
			}

			@Override
			public void onMiYuGameCancel() {
			}
		});
	}

	@Override
	protected void onPause() {
		// Here the hook runs before super, removing the float button as the activity pauses;
		// onResume likewise creates it before super.onResume.
		MiYuGame.onPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		MiYuGame.onResume(this);
		super.onResume();
	}

	@Override
	protected void onStart() {
		MiYuGame.onStart(this);
		super.onStart();
	}

	@Override
	protected void onStop() {
		MiYuGame.onStop(this);
		super.onStop();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		MiYuGame.onNewIntent(intent, this);
		super.onNewIntent(intent);
	}

	@Override
	protected void onRestart() {
		MiYuGame.onRestart(this);
		super.onRestart();
	}

	@SuppressLint("NewApi")
	@Override
	public void onBackPressed() {
		// Unlike the other hooks, super runs first here and the MiYuGame hook runs after it.
		super.onBackPressed();
		MiYuGame.onBackPressed(this);
	}

	@Override
	protected void onDestroy() {
		MiYuGame.onDestroy(this);
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		MiYuGame.onActivityResult(this, requestCode, resultCode, data);
	}

}
