// Stand-in for the MiYu platform library: its exit callback.
package com.miyu.game.lib.callback;

public interface MiYuGameExitCallback {

	void exitGame();
}
