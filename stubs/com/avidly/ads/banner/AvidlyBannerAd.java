// Stand-in for the banner ad SDK: a load answers later on the main looper, and succeeds only with
// an active network; the ad is a plain coloured "Ad" view put into the given container.
package com.avidly.ads.banner;

import android.app.Activity;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class AvidlyBannerAd {

	private final Activity activity;
	private final ViewGroup container;
	private AvidlyBannerAdListener listener;
	private TextView adView;

	public AvidlyBannerAd(Activity activity, ViewGroup container) {
		this.activity = activity;
		this.container = container;
	}

	public void setListener(AvidlyBannerAdListener listener) {
		this.listener = listener;
	}

	public void load() {
		new Handler(Looper.getMainLooper()).post(() -> {
			NetworkInfo network = ((ConnectivityManager) activity.getSystemService(Activity.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
			if (network != null && network.isConnected()) {
				listener.onAdLoaded();
			} else {
				listener.onAdLoadFailed("no network connection");
			}
		});
	}

	public void showBanner() {
		if (adView == null) {
			adView = new TextView(activity);
			adView.setText("Ad");
			adView.setTextColor(Color.WHITE);
			adView.setBackgroundColor(Color.rgb(0, 102, 204));
			adView.setOnClickListener(v -> listener.onAdClicked());
			container.addView(adView);
		}
		adView.setVisibility(View.VISIBLE);
	}

	public void hideBanner() {
		if (adView != null) {
			adView.setVisibility(View.GONE);
		}
	}
}
