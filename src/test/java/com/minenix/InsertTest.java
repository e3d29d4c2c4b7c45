/*
 * Checks the interstitial through Main in name order, since its loaded state carries from one test
 * to the next: it is not ready until its load has run, and a show sends show, open, click and
 * close, then loads again. With no network, a load reports onNoAD.
 */
package com.minenix;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.shadows.ShadowDialog;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class InsertTest extends PluginTest {

	@Test
	public void a_isInsertReadyOnlyOnceLoaded() {
		Main.isInsertReady();
		Main.initInsert();
		Main.isInsertReady();
		// The second onADNotReady appears because sent() idles the looper, so the load initInsert
		// posted runs only after both checks.
		assertEquals(asList("Insert|onADNotReady", "Insert|onADNotReady", "Insert|onADReceive"), sent());
		Main.isInsertReady();
		assertEquals(asList("Insert|onADReady"), sent());
	}

	@Test
	public void b_showInsertShowsOnceThenLoadsAgain() {
		Main.showInsert();
		assertEquals(asList("Insert|onADShow", "Insert|onADOpened"), sent());
		tap(ShadowDialog.getLatestDialog());
		assertEquals(asList("Insert|onADClick"), sent());
		ShadowDialog.getLatestDialog().dismiss();
		assertEquals(asList("Insert|onADClose"), sent());
		Main.showInsert();
		assertEquals(asList("Insert|onADReceive"), sent());
	}

	@Test
	public void c_loadInsertWithoutNetworkSendsNoAD() {
		network(false);
		Main.loadInsert();
		assertEquals(asList("Insert|onNoAD"), sent());
	}
}
