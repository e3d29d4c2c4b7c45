// Stand-in for the interstitial ad SDK's ad listener.
package com.holaverse.sdk.interstitial;

public interface HolaInterstitialAdListener {

	void onError(HolaAd ad, HolaAdError error);

	void onLoaded(HolaAd ad);

	void onDisplayed(HolaAd ad);

	void onDismissed(HolaAd ad);

	void onClicked(HolaAd ad);
}
