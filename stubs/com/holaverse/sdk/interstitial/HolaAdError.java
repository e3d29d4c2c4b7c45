// Stand-in for the interstitial ad SDK's error: a code and a message.
package com.holaverse.sdk.interstitial;

public class HolaAdError {

	private final int code;
	private final String message;

	public HolaAdError(int code, String message) {
		this.code = code;
		this.message = message;
	}

	@Override
	public String toString() {
		return code + ": " + message;
	}
}
