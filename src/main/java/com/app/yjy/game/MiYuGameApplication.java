package com.app.yjy.game;

import android.app.Application;

/**
 * Application that hands its start to MiYuGame.init.
 */
public class MiYuGameApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		MiYuGame.init(this);
	}
}
