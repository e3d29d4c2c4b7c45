/*
 * Base for the plug-in tests. Before each test it builds the activity once per JVM and sends
 * standard output, where each message to Unity is printed, into a shared buffer. The helpers idle
 * or advance the main looper, read and then clear that buffer, switch the network off and back on,
 * search Robolectric's log and click a dialog's content view.
 */
package com.minenix;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays Unity's part: the activity is set before Main is first touched. Main keeps its ads for the
 * life of the JVM (surefire forks one per test class), so tests that build on each other run in name order.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PluginTest {

	/**
	 * Gets all standard output once setActivity has redirected it; output() resets it, so each
	 * read sees only what came after the previous one.
	 */
	private static final ByteArrayOutputStream out = new ByteArrayOutputStream();
	/**
	 * The activity's first active network, saved on the first network call so that network(true)
	 * can restore it after network(false) set null.
	 */
	private static NetworkInfo network;

	@Before
	public void setActivity() {
		// The null check makes the activity build and the output redirect happen only once, in the
		// first test the JVM runs.
		if (UnityPlayer.currentActivity == null) {
			UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
			System.setOut(new PrintStream(out, true));
		}
	}

	/** Runs the due tasks, then gives standard output since the last call: each message as "object.method: message". */
	static String output() {
		shadowOf(getMainLooper()).idle();
		String text = out.toString();
		out.reset();
		return text;
	}

	/** The messages sent to Unity since the last call. */
	static List<String> sent() {
		List<String> messages = new ArrayList<>();
		for (String line : output().split("\n")) {
			if (line.startsWith("UnitySendMessage ")) {
				// Keeps the text after the first ": ", so "UnitySendMessage Ads.OnAd:
				// Video|onADReady" gives "Video|onADReady".
				messages.add(line.substring(line.indexOf(": ") + 2));
			}
		}
		return messages;
	}

	static void pass(int seconds) {
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	static void network(boolean on) {
		ConnectivityManager manager = (ConnectivityManager) UnityPlayer.currentActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (network == null) {
			network = manager.getActiveNetworkInfo();
		}
		// A null active network is what the ad loads read as "no connection".
		shadowOf(manager).setActiveNetworkInfo(on ? network : null);
	}

	static boolean logged(String text) {
		return ShadowLog.getLogs().stream().anyMatch(item -> item.msg.contains(text));
	}

	static void tap(Dialog dialog) {
		((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
	}
}
