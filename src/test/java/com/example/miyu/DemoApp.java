/*
 * Starts the app from its launcher intent under Robolectric, prints the launcher class, the text
 * of every leaf view in the content area and the title of the latest dialog, then signs in with
 * the account demo.
 */
package com.example.miyu;

import static com.ixdaro.Screen.signIn;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the demo app from its launcher and prints what it shows and what the SDK did:
 * mvn -B test -Dtest=DemoApp
 */
@RunWith(RobolectricTestRunner.class)
public class DemoApp {

	@Test
	public void start() throws Exception {
		// Set before the activity is built, so log lines written during setup are printed as well.
		ShadowLog.stream = System.out;
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.example.demo");
		System.out.println("launcher: " + launcher.getComponent().getClassName());
		MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
		ViewGroup content = activity.findViewById(android.R.id.content);
		print(content);
		System.out.println("dialog: " + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		System.out.println("account typed: demo");
		signIn("demo");
	}

	private static void print(ViewGroup group) {
		for (int i = 0; i < group.getChildCount(); i++) {
			if (group.getChildAt(i) instanceof ViewGroup) {
				print((ViewGroup) group.getChildAt(i));
			} else {
				// Each child that is not a ViewGroup is cast to TextView, so a leaf of another
				// view type would end the run with ClassCastException.
				System.out.println("shows: " + ((TextView) group.getChildAt(i)).getText());
			}
		}
	}
}
