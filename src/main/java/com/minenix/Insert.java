/*
 * Wraps a single interstitial ad. init turns on the SDK's debug mode and starts a load. load
 * creates the instance only once and re-registers the load listener each time. show plays the ad
 * only when one is loaded, attaching the show listener just before; otherwise it starts a new
 * load. Every event reaches Unity as an "Insert|..." string.
 */
package com.minenix;

import android.app.Activity;
import android.util.Log;

import com.holaverse.sdk.interstitial.HolaAd;
import com.holaverse.sdk.interstitial.HolaAdError;
import com.holaverse.sdk.interstitial.HolaAdShowListener;
import com.holaverse.sdk.interstitial.HolaInterstitialAd;
import com.holaverse.sdk.interstitial.HolaInterstitialAdListener;

public class Insert {

	private final String TAG = "MineNix_Unity";

	HolaInterstitialAd iad;
	Activity mActivity = null;

	String appid, interKey;

	public void init(Activity mainActivity) {
		mActivity = mainActivity;
		HolaInterstitialAd.openDebug();
		load();
	}

	HolaInterstitialAdListener loadListener = new HolaInterstitialAdListener() {
		@Override
		public void onError(HolaAd ad, HolaAdError error) {
			Log.e(TAG, "广告加载或展示等出现错误:" + error);
			Main.UnitySendMessage("Insert|onNoAD");
		}

		@Override
		public void onLoaded(HolaAd ad) {
			Log.i(TAG, "广告加载完成");
			Main.UnitySendMessage("Insert|onADReceive");
		}

		@Override
		public void onDisplayed(HolaAd ad) {
			Log.i(TAG, "广告被展示");
			Main.UnitySendMessage("Insert|onADOpened");
		}

		@Override
		public void onDismissed(HolaAd ad) {
			Log.i(TAG, "广告被关闭");
			Main.UnitySendMessage("Insert|onADClose");
		}

		@Override
		public void onClicked(HolaAd ad) {
			Log.i(TAG, "广告被点击");
			Main.UnitySendMessage("Insert|onADClick");
		}
	};

	/**
	 * These show-result callbacks are separate from loadListener and are attached only in show(),
	 * just before the ad is displayed.
	 */
	private HolaAdShowListener showListener = new HolaAdShowListener() {

		/**
		 * 全屏广告展示成功回调
		 */
		@Override
		public void onShowSuccess() {
			Log.i(TAG, "广告展示成功");
			Main.UnitySendMessage("Insert|onADShow");
		}

		@Override
		public void onShowFailed() {
			Log.e(TAG, "广告展示失败");
			Main.UnitySendMessage("Insert|onADShowFail");
		}
	};

	public void load() {

		/* 初始化广告实例 */

		if (iad == null) {
			iad = HolaInterstitialAd.getHolaInterstitialAd(mActivity);
		}

		/* 设置广告事件监听 */
		iad.setListener(loadListener);
		iad.load();//加载广告
	}

	/**
	 * Returns false if load has never created the instance, and otherwise defers to the SDK's
	 * loaded state.
	 */
	public boolean isReady() {
		if (iad == null) {
			Log.e(TAG, "广告为空");
			return false;
		}
		return iad.isLoaded();
	}

	public void show() {
		if (iad != null && iad.isLoaded()) {
			iad.setShowListener(showListener);
			iad.show();
		} else {
			Log.e(TAG, "广告没有加载好");
			// If nothing is ready, a load starts so a later show can succeed, and Unity hears
			// onADReceive once it finishes.
			load();
		}
	}

}
