// Plays Unity's part for the plug-in under Robolectric: builds the game's activity, then makes the
// calls in the file named on the command line, one a line, as Unity makes them on Main.
package com.minenix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class UnityHost {

	public static void main(String[] args) {
		// The path travels in a system property because JUnitCore builds the test class itself and
		// passes it no arguments; with no argument given, args[0] throws.
		System.setProperty("calls", args[0]);
		JUnitCore.main(UnityHost.class.getName());
	}

	@Test
	public void play() throws Exception {
		UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
		int skipped = 0;
		for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
			// Words are split on runs of spaces, so "initBanner 1" gives the method initBanner
			// with the one argument "1"; blank lines and lines starting with # are skipped.
			String[] words = line.trim().split(" +");
			if (words[0].isEmpty() || words[0].startsWith("#")) {
				continue;
			}
			System.out.println("> " + line.trim());
			String[] args = Arrays.copyOfRange(words, 1, words.length);
			if (words[0].equals("wait")) {
				// "wait N" moves the main looper's clock on N seconds, running tasks posted with a
				// delay, such as a retry or the end of a video.
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.parseLong(args[0])));
				continue;
			}
			// Matching uses only the name and the argument count, and the first public method that
			// fits wins, inherited ones included.
			Method method = find(words[0], args.length);
			if (method == null) {
				System.out.println("Main has no method " + words[0] + " with " + args.length + " arguments: skipped");
				skipped++;
				continue;
			}
			Object[] values = new Object[args.length];
			for (int i = 0; i < args.length; i++) {
				// An int parameter gets its word parsed, so "initBanner 1" passes 1; every other
				// parameter gets the raw string.
				values[i] = method.getParameterTypes()[i] == int.class ? (Object) Integer.parseInt(args[i]) : args[i];
			}
			method.invoke(null, values);
			// Runs what the call posted, so a load's answer is printed before the next line runs.
			shadowOf(Looper.getMainLooper()).idle();
		}
		if (skipped > 0) {
			// Lines that were not run don't stop the others, but they still fail the run at the
			// end.
			throw new AssertionError(skipped + " lines were not run");
		}
	}

	private static Method find(String name, int count) {
		for (Method method : Main.class.getMethods()) {
			if (method.getName().equals(name) && method.getParameterCount() == count) {
				return method;
			}
		}
		return null;
	}
}
