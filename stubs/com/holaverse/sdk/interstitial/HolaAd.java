// Stand-in for the interstitial ad SDK's ad type.
package com.holaverse.sdk.interstitial;

public interface HolaAd {
}
