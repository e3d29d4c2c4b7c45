/*
 * Drives the banner through Main in name order, because one banner lives across the tests. Calls
 * before init only log. The first init loads it and shows it in a bottom window. A second init
 * sends nothing and adds no window. Close and show then switch the ad view's visibility. The
 * window helpers read the views that Robolectric's window manager shadow holds, and
 * BannerRetryTest uses them too.
 */
package com.minenix;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.unity3d.player.UnityPlayer;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BannerTest extends PluginTest {

	/**
	 * Set in b_ and read in c_, so c_ run on its own finds it null.
	 */
	private static View adView;

	static List<View> windows() {
		return Shadow.<ShadowWindowManagerImpl>extract(UnityPlayer.currentActivity.getSystemService(Context.WINDOW_SERVICE)).getViews();
	}

	/** The banner's window: the one added last. */
	static ViewGroup banner() {
		return (ViewGroup) windows().get(windows().size() - 1);
	}

	static int gravity() {
		return ((WindowManager.LayoutParams) banner().getLayoutParams()).gravity;
	}

	@Test
	public void a_showAndCloseBeforeInitOnlyLog() {
		Main.showBanner();
		Main.closeBanner();
		assertEquals(emptyList(), sent());
		assertTrue(logged("banner is not init"));
	}

	@Test
	public void b_initBannerAtBottomLoadsAndShowsOnce() {
		Main.initBanner();
		assertEquals(asList("Banner|onADReceive"), sent());
		// Counted so the test can show that the second initBanner adds no window.
		int windows = windows().size();
		Main.initBanner(1);
		assertEquals(emptyList(), sent());
		assertEquals(windows, windows().size());
		assertEquals(Gravity.BOTTOM, gravity());
		// The ad view is the first child of the banner's container.
		adView = banner().getChildAt(0);
		assertEquals(View.VISIBLE, adView.getVisibility());
		adView.performClick();
		assertEquals(asList("Banner|onADClick"), sent());
	}

	@Test
	public void c_closeAndShowHideAndShowTheBanner() {
		Main.closeBanner();
		assertEquals(View.GONE, adView.getVisibility());
		Main.showBanner();
		assertEquals(View.VISIBLE, adView.getVisibility());
	}
}
