/*
 * Checks that a top-placed banner retries a failed load every five seconds: onNoAD at once and
 * again five seconds later, then onADReceive once the network is back.
 */
package com.minenix;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.view.Gravity;

import org.junit.Test;

public class BannerRetryTest extends PluginTest {

	@Test
	public void initBannerAtTopRetriesFailedLoadsEveryFiveSeconds() {
		network(false);
		Main.initBanner(1);
		assertEquals(Gravity.TOP, BannerTest.gravity());
		assertEquals(asList("Banner|onNoAD"), sent());
		pass(4);
		assertEquals(asList(), sent());
		pass(1);
		assertEquals(asList("Banner|onNoAD"), sent());
		network(true);
		pass(5);
		assertEquals(asList("Banner|onADReceive"), sent());
	}
}
