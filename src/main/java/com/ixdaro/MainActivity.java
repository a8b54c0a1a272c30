/*
 * Connects the Unity player activity to the MiYuGame SDK. On create it registers the SDK with a
 * logout listener and then starts the landscape splash. Every later lifecycle event is forwarded
 * to the matching MiYuGame method. Most overrides call the SDK before the base class. Back presses
 * and activity results are the exceptions: for those the base class handles the event first and
 * the SDK is told afterwards.
 */
package com.ixdaro;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import com.app.yjy.game.MiYuGame;
import com.miyu.game.lib.callback.MiYuGameLogoutListener;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class MainActivity extends UnityPlayerActivity {
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	//activity已启动
		// The SDK calls this listener when the player logs out, and the listener passes the event
		// to the shared SDKManagerImpl so the game side learns of it.
		MiYuGame.onCreate (UnityPlayer.currentActivity, new MiYuGameLogoutListener() {
	
			@Override
			public void onLogoutSuccess() {
				//登出回调接口
	    		//此次请回调unity登出接口
				SDKManagerImpl.getInstance().onLogout();
			}
		});
		//注意初始化写在Splash之前
    	 
    	//true 为横屏，false 为竖屏
		MiYuGame.splash(UnityPlayer.currentActivity,true);

	}



	@Override
	protected void onPause() {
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
		MiYuGame.onNewIntent(intent,this);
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
		// This runs in the reverse order to the lifecycle methods above: the base class acts on
		// the back press first, then the SDK hears of it.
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
		// Every activity result reaches the SDK, whatever its request code, after the base class
		// has handled it.
		super.onActivityResult(requestCode, resultCode, data);
		MiYuGame.onActivityResult(this, requestCode, resultCode, data); 
	}
}
