// Stand-in for the interstitial ad SDK's show listener.
package com.holaverse.sdk.interstitial;

public interface HolaAdShowListener {

	void onShowSuccess();

	void onShowFailed();
}
