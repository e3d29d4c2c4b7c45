/*
 * Checks the rewarded video in name order on one shared ad. It is ready only after its load has
 * run. A second show while a video plays sends nothing more. Playing to 15 seconds rewards, while
 * closing early gives onADNoReward. Every close starts the next load.
 */
package com.minenix;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.shadows.ShadowDialog;

/** Video|onADNotReady before initVideo is in MainTest. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class VideoTest extends PluginTest {

	@Test
	public void a_isVideoReadyOnceLoaded() {
		Main.initVideo();
		Main.isVideoReady();
		// initVideo's load has not run yet when the first check comes, so it answers not ready.
		assertEquals(asList("Video|onADNotReady"), sent());
		Main.isVideoReady();
		assertEquals(asList("Video|onADReady"), sent());
	}

	@Test
	public void b_showVideoWatchedToTheEndRewards() {
		Main.showVideo();
		Main.showVideo();
		assertEquals(asList("Video|onADOpen"), sent());
		// Fourteen seconds is one short of the video's length, so nothing has ended yet.
		pass(14);
		assertEquals(asList(), sent());
		pass(1);
		assertEquals(asList("Video|onADReward", "Video|onADClose"), sent());
	}

	@Test
	public void c_showVideoClosedEarlyGivesNoReward() {
		Main.showVideo();
		tap(ShadowDialog.getLatestDialog());
		ShadowDialog.getLatestDialog().dismiss();
		assertEquals(asList("Video|onADOpen", "Video|onADClick", "Video|onADNoReward", "Video|onADClose"), sent());
	}
}
