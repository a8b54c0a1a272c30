/*
 * Sends one result to the Unity game: invokeWithMsg puts the code's enum name and the message into
 * a two-key map, turns it into JSON text and passes it to the GameObject and method fixed at
 * construction.
 */
package com.ixdaro;

import com.unity3d.player.UnityPlayer;

import java.util.HashMap;

/**
 * Hands a result to one method of the game's GameObject as {"code":...,"msg":...}.
 */
public class SDKCallback {

	public enum UserResultCode {
		InitSuccess, LoginSuccess, LoginFailed, Logout
	}

	public enum OrderResultCode {
		OrderSuccess, OrderFailed
	}

	private final String gameObject;
	private final String method;

	public SDKCallback(String gameObject, String method) {
		this.gameObject = gameObject;
		this.method = method;
	}

	public void invokeWithMsg(Enum<?> code, String msg) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("code", code.name());
		map.put("msg", msg);
		UnityPlayer.UnitySendMessage(gameObject, method, SDKUtil.mapToStr(map));
	}
}
