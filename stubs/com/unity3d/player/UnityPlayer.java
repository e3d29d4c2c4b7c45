// Stand-in for the Unity engine: holds the game's activity and prints each message sent to Unity.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {

	/** The game's activity, set by whoever plays Unity's part. */
	public static Activity currentActivity;

	/**
	 * This only prints; Unity instead delivers the message to the GameObject's method.
	 */
	public static void UnitySendMessage(String gameObject, String methodName, String message) {
		System.out.println("UnitySendMessage " + gameObject + "." + methodName + ": " + message);
	}
}
