// Stand-in for the MiYu platform library: its logout listener.
package com.miyu.game.lib.callback;

public interface MiYuGameLogoutListener {

	void onLogoutSuccess();
}
