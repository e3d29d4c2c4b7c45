// Stand-in for the interstitial ad SDK: one ad per activity; a load answers later on the main
// looper and succeeds only with an active network; a loaded ad shows once, as a plain coloured
// "Ad" view in a full-screen Dialog.
package com.holaverse.sdk.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.TextView;

import java.util.Map;
import java.util.WeakHashMap;

public class HolaInterstitialAd implements HolaAd {

	private static final Map<Activity, HolaInterstitialAd> ads = new WeakHashMap<>();
	private static boolean debug;

	private final Activity activity;
	private HolaInterstitialAdListener listener;
	private HolaAdShowListener showListener;
	private boolean loaded;

	private HolaInterstitialAd(Activity activity) {
		this.activity = activity;
	}

	public static void openDebug() {
		debug = true;
	}

	public static HolaInterstitialAd getHolaInterstitialAd(Activity activity) {
		return ads.computeIfAbsent(activity, HolaInterstitialAd::new);
	}

	public void setListener(HolaInterstitialAdListener listener) {
		this.listener = listener;
	}

	public void setShowListener(HolaAdShowListener showListener) {
		this.showListener = showListener;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void load() {
		new Handler(Looper.getMainLooper()).post(() -> {
			NetworkInfo network = ((ConnectivityManager) activity.getSystemService(Activity.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
			loaded = network != null && network.isConnected();
			debug("loaded: " + loaded);
			if (loaded) {
				listener.onLoaded(this);
			} else {
				listener.onError(this, new HolaAdError(2, "no network connection"));
			}
		});
	}

	public void show() {
		if (!loaded || activity.isFinishing()) {
			debug("show failed");
			showListener.onShowFailed();
			return;
		}
		loaded = false;
		TextView adView = new TextView(activity);
		adView.setText("Ad");
		adView.setTextColor(Color.BLACK);
		adView.setBackgroundColor(Color.rgb(255, 153, 0));
		adView.setOnClickListener(v -> listener.onClicked(this));
		Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.setContentView(adView);
		dialog.setOnDismissListener(d -> listener.onDismissed(this));
		dialog.show();
		debug("shown");
		showListener.onShowSuccess();
		listener.onDisplayed(this);
	}

	private static void debug(String text) {
		if (debug) {
			Log.d("HolaInterstitialAd", text);
		}
	}
}
