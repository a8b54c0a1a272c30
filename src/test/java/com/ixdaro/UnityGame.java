/*
 * Plays the game's side in one run: init, login with a typed account, a role report, one order and
 * quit. It prints the channel, the login state and the finishing flag, while ShadowLog echoes
 * every log line.
 */
package com.ixdaro;

import static com.ixdaro.Screen.signIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The game's part, as its C# scripts call SDKManager; every message the game receives is printed
 * as I/Unity: mvn -B test -Dtest=UnityGame
 */
@RunWith(RobolectricTestRunner.class)
public class UnityGame {

	@Test
	public void play() {
		ShadowLog.stream = System.out;
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		SDKManager sdk = SDKManager.getInstance();
		sdk.init("SDKObject", "OnUserResult", "OnOrderResult");
		System.out.println("channel: " + sdk.getChannelID() + " " + sdk.getChannelName());
		sdk.callMethod("Login", "");
		System.out.println("account typed: player1");
		signIn("player1");
		System.out.println("IsLogined: " + sdk.callMethod("IsLogined", ""));
		// Type 0 is the role report that the tests expect to be sent as actionType 3.
		sdk.callMethod("OnLoginServer", "{\"Type\":0,\"Server_Id\":\"1\",\"Server_Name\":\"一服\","
				+ "\"Role_Id\":\"r1\",\"Role_Name\":\"勇者\",\"Role_Level\":\"1\",\"Role_CreateTime\":\"1700000000\"}");
		// With billing left unpaid, this order is expected to come back as OrderFailed.
		sdk.callMethod("Order", "{\"CpOrder_Id\":\"c1\",\"Product_Price\":\"6\",\"Product_Name\":\"60钻石\","
				+ "\"Role_Id\":\"r1\",\"Role_Level\":\"1\",\"Server_Id\":\"1\"}");
		sdk.callMethod("Quit", "");
		// Quit is expected to finish the activity, so this prints true.
		System.out.println("finishing: " + activity.isFinishing());
	}
}
