// Stand-in for the channel's sign-in and billing SDK: what a sign-in hands back.
package com.game.sdk.domain;

public class LogincallBack {

	public String userId;
	public long logintime;
	public String sign;
}
