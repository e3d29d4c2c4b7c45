// Stand-in for the banner ad SDK's listener.
package com.avidly.ads.banner;

public interface AvidlyBannerAdListener {

	void onAdLoadFailed(String reason);

	void onAdLoaded();

	void onAdClicked();
}
