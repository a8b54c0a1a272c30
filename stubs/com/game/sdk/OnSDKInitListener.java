// Stand-in for the channel's sign-in and billing SDK: its init listener.
package com.game.sdk;

public interface OnSDKInitListener {

	void initSuccess();

	void initFailure();
}
