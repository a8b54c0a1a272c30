/*
 * Drives MainActivity's buttons under Robolectric and checks what the SDK classes log, toast and
 * show: reports under repUserInfo, payment results, and whether the float button is present across
 * sign-in, pause, resume and exit.
 */
package com.example.miyu;

import static com.ixdaro.Screen.floatButton;
import static com.ixdaro.Screen.log;
import static com.ixdaro.Screen.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.example.demo.R;
import com.game.sdk.FYGameSDK;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	@Before
	public void start() {
		// setup() runs create, start and resume, so init has run and the float button shows before
		// each test body.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	@After
	public void unpaid() {
		// The paid flag in FYGameSDK is static, so it is reset after each test to keep later tests
		// unpaid.
		FYGameSDK.setPaidForTests(false);
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
	}

	@Test
	public void startInitsAndAutoLoginKeepsUid() {
		assertEquals("success\n", log("init--"));
		assertNotNull(floatButton(activity));
		signIn("alice");
		assertNotNull(floatButton(activity));
		click(R.id.et_channelid);
		// et_channelid is expected to send a report with actionType 1 and serviceid 10 for the
		// signed-in uid.
		assertTrue(log("repUserInfo").startsWith("actionType=1 userId=alice serviceid=10"));
	}

	@Test
	public void reportButtonsSendActionTypesOneToFive() {
		signIn("alice");
		// The five buttons are clicked in this order, and the test expects actionType 1 to 5 in
		// the same order.
		for (int id : new int[] { R.id.et_channelid, R.id.et_sbid, R.id.btn_set, R.id.btn_init, R.id.btn_sp }) {
			click(id);
		}
		String[] lines = log("repUserInfo").split("\n");
		assertEquals(5, lines.length);
		for (int i = 0; i < 5; i++) {
			assertTrue(lines[i].startsWith("actionType=" + (i + 1) + " userId=alice "));
		}
	}

	@Test
	public void changeAccountSendsNewUserId() {
		signIn("alice");
		click(R.id.et_aid);
		signIn("bob");
		click(R.id.btn_set);
		assertTrue(log("repUserInfo").startsWith("actionType=3 userId=bob "));
	}

	@Test
	public void payFailsBeforeLoginAndWhenUnpaid() {
		click(R.id.et_pid);
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		// Before sign-in the pay button fails without reaching the billing call, so nothing is
		// logged under pay--.
		assertEquals("", log("pay--"));
		signIn("alice");
		click(R.id.et_pid);
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		assertTrue(log("pay--").contains("未支付"));
	}

	@Test
	public void payShowsSdkMessageWhenPaid() {
		FYGameSDK.setPaidForTests(true);
		signIn("alice");
		click(R.id.et_pid);
		assertTrue(ShadowToast.getTextOfLatestToast().endsWith("支付成功 0元"));
	}

	@Test
	public void exitTakesFloatButtonAway() {
		click(R.id.et_gameid);
		assertNull(floatButton(activity));
	}

	@Test
	public void floatButtonFollowsPauseAndLogsOut() {
		controller.pause();
		assertNull(floatButton(activity));
		controller.resume();
		// Resume brings the float button back, and only its click shows the logout toast.
		assertFalse(ShadowToast.showedToast("登出回调"));
		floatButton(activity).performClick();
		assertTrue(ShadowToast.showedToast("登出回调"));
	}
}
