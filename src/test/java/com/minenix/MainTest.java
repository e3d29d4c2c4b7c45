/*
 * Checks that init logs its product and channel, and that setCallBack changes where later messages
 * go, using HolaOnADCallBack as the method when only an object is given.
 */
package com.minenix;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MainTest extends PluginTest {

	@Test
	public void a_initStartsAnalyticsWithProductAndChannel() {
		Main.init("game-7", "store-2");
		assertTrue(logged("game-7") && logged("store-2"));
	}

	@Test
	public void b_setCallBackChangesWhereLaterMessagesGo() {
		Main.setCallBack("GameManager");
		Main.isVideoReady();
		assertTrue(output().contains("GameManager.HolaOnADCallBack: Video|onADNotReady"));
		Main.setCallBack("Ads", "OnAd");
		Main.isVideoReady();
		assertTrue(output().contains("Ads.OnAd: Video|onADNotReady"));
	}
}
