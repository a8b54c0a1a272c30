// Stand-in for the MiYu platform library: its result callback.
package com.miyu.game.lib.callback;

public interface MiYuGameCallback {

	void onMiYuGameSucess(String data);

	void onMiYuGameFailure();

	void onMiYuGameCancel();
}
