// Stand-in for the channel's sign-in and billing SDK: one of its messages.
package com.game.sdk.domain;

public class LoginErrorMsg {

	public String msg;
}
