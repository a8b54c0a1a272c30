// Stand-in for the channel's sign-in and billing SDK: its login listener.
package com.game.sdk.domain;

public interface OnLoginListener {

	void loginSuccess(LogincallBack logincallback);

	void loginError(LoginErrorMsg errorMsg);
}
