/*
 * Tests SDKManager through its public calls: each test reads the messages that reached the game,
 * logged under the Unity tag, and the role reports logged under repUserInfo.
 */
package com.ixdaro;

import static com.ixdaro.Screen.cancelSignIn;
import static com.ixdaro.Screen.floatButton;
import static com.ixdaro.Screen.log;
import static com.ixdaro.Screen.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.game.sdk.FYGameSDK;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SDKManagerTest {

	private static final String ORDER = "{\"CpOrder_Id\":\"c1\",\"Product_Price\":\"6\",\"Role_Level\":\"3\"}";

	private ActivityController<MainActivity> controller;
	private SDKManager sdk;

	@Before
	public void start() {
		// getInstance keeps one instance in a static field, so it is cleared here to make each
		// test start from a fresh manager that is not logged in.
		SDKManager.instance = null;
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		sdk = SDKManager.getInstance();
		assertTrue(sdk.init("SDK", "OnUser", "OnOrder"));
	}

	@After
	public void unpaid() {
		FYGameSDK.setPaidForTests(false);
	}

	/**
	 * Login opens the sign-in dialog, and signIn then fills it and presses OK.
	 */
	private void login(String account) {
		sdk.callMethod("Login", "");
		signIn(account);
	}

	@Test
	public void initReportsInitSuccessAndRefusesUnsupportedMethods() {
		assertEquals("SDK.OnUser {\"msg\":\"Init success!\",\"code\":\"InitSuccess\"}\n", log("Unity"));
		assertNull(sdk.callMethod("Pay", ""));
		assertEquals("700012", sdk.getChannelID());
		assertEquals("MVMiyu安卓", sdk.getChannelName());
	}

	@Test
	public void loginKeepsTypedUidAndFailsOnEmptyAccountOrCancel() {
		sdk.callMethod("Login", "");
		cancelSignIn();
		assertTrue(log("Unity").endsWith("{\"msg\":\"Login Failed!\",\"code\":\"LoginFailed\"}\n"));
		// An empty account is expected to fail with Result=0, the result Util.checkLogin gives for
		// an empty uid.
		login("");
		assertTrue(log("Unity").endsWith("{\"msg\":\"Login Failed! Result=0\",\"code\":\"LoginFailed\"}\n"));
		assertEquals("false", sdk.callMethod("IsLogined", ""));
		login("alice");
		assertTrue(log("Unity").matches("(?s).*LoginSuccess.*\n"));
		// The user data sits as JSON text inside msg, so its quotes arrive escaped once more.
		assertTrue(log("Unity").contains("\\\"uid\\\":\\\"alice\\\""));
		assertEquals("true", sdk.callMethod("IsLogined", ""));
	}

	@Test
	public void changeUserLogsOutThenReportsAsNewUser() {
		login("alice");
		sdk.callMethod("ChangeUser", "");
		signIn("bob");
		// Messages run InitSuccess, alice's LoginSuccess, the Logout from ChangeUser, then bob's
		// LoginSuccess, hence indices 2 and 3.
		String[] messages = log("Unity").split("\n");
		assertTrue(messages[2].contains("\"code\":\"Logout\""));
		assertTrue(messages[3].contains("LoginSuccess") && messages[3].contains("bob"));
		sdk.callMethod("OnLoginServer", "{\"Type\":0,\"Role_CreateTime\":1}");
		assertTrue(log("repUserInfo").startsWith("actionType=3 userId=bob "));
	}

	@Test
	public void orderFailsBeforeLoginAndWhenUnpaid() {
		sdk.callMethod("Order", ORDER);
		assertEquals("", log("pay--"));
		login("alice");
		sdk.callMethod("Order", ORDER);
		assertTrue(log("pay--").contains("未支付"));
		// User results are stripped so only order results remain: one failure before login and one
		// while unpaid, both with an empty msg.
		String orders = log("Unity").replaceAll("(?m)^SDK.OnUser.*\n", "");
		assertEquals("SDK.OnOrder {\"msg\":\"\",\"code\":\"OrderFailed\"}\n".repeat(2), orders);
	}

	@Test
	public void orderSucceedsInWholeYuanWhenPaid() {
		FYGameSDK.setPaidForTests(true);
		login("alice");
		sdk.callMethod("Order", ORDER);
		// The order id gains the MY prefix, and the price 6 is expected back as 6元.
		assertTrue(log("Unity").endsWith("SDK.OnOrder {\"msg\":\"Pay Success! Msg:订单MYc1支付成功 6元\",\"code\":\"OrderSuccess\"}\n"));
	}

	@Test
	public void onLoginServerTypesReportRoleActions() {
		login("alice");
		for (int type : new int[] { 0, 1, 2, 3, 9 }) {
			sdk.callMethod("OnLoginServer", "{\"Type\":" + type + ",\"Role_CreateTime\":1}");
		}
		String[] lines = log("repUserInfo").split("\n");
		// Types 0, 1, 2 and 3 map to actions 3, 2, 4 and 5; type 9 sends no report, so five calls
		// give four lines.
		assertEquals(4, lines.length);
		String[] actions = { "3", "2", "4", "5" };
		for (int i = 0; i < 4; i++) {
			assertTrue(lines[i].startsWith("actionType=" + actions[i] + " userId=alice "));
		}
	}

	@Test
	public void floatButtonLogoutReportsLogout() {
		login("alice");
		controller.pause();
		assertNull(floatButton(controller.get()));
		controller.resume();
		floatButton(controller.get()).performClick();
		assertTrue(log("Unity").contains("\"code\":\"Logout\""));
		assertEquals("false", sdk.callMethod("IsLogined", ""));
	}

	@Test
	public void quitFinishesActivity() {
		sdk.callMethod("Quit", "");
		// Quit is expected to finish the activity and take the float button away.
		assertTrue(controller.get().isFinishing());
		assertNull(floatButton(controller.get()));
	}
}
