// Stand-in for the analytics SDK: only logs what it was started with.
package com.hola.sdk;

import android.content.Context;
import android.util.Log;

public class HolaAnalysis {

	public static void init(Context context, String productID, String channelID) {
		Log.i("HolaAnalysis", "init product " + productID + ", channel " + channelID);
	}
}
