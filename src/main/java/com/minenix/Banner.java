/*
 * Creates a floating banner strip pinned to the top or bottom of the screen and loads an ad into
 * it right away. Load, click and failure events go to Unity as "Banner|..." strings through
 * Main.UnitySendMessage. The banner is shown as soon as an ad loads; after a failure it is hidden
 * and reloaded 5 seconds later. init must run before load, show or close, because those call
 * bannerAd directly.
 */
package com.minenix;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Service;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.avidly.ads.banner.AvidlyBannerAd;
import com.avidly.ads.banner.AvidlyBannerAdListener;

public class Banner {

	private final String TAG = "MineNix_Unity";

	LinearLayout bannerContainer;
	AvidlyBannerAd bannerAd = null;
	Activity mActivity = null;

	/**
	 * A value of 1 puts the banner at the top; any other value, including the default 0, puts it
	 * at the bottom.
	 */
	int mPos = 0;

	public void init(final Activity mainActivity, int pos) {
		mActivity = mainActivity;
		mPos = pos;

		// mPos has to be set before this call because setBannerLayout reads it, and the container
		// has to exist before the ad object is built because it is passed in.
		setBannerLayout(mActivity);
		bannerAd = new AvidlyBannerAd(mActivity, bannerContainer);
		bannerAd.setListener(bannerAdListener);

		load();
	}

	public void load() {
		bannerAd.load();
	}

	public void show() {
		bannerAd.showBanner();
	}

	public void close() {
		bannerAd.hideBanner();
	}

	@SuppressLint("WrongConstant")
	public void setBannerLayout(Activity activity) {
		// 	这里初始化
		bannerContainer = new LinearLayout(activity);
		//TODO: 这里要改成unity画面大小
		WindowManager mWindowManager = (WindowManager) activity.getSystemService(Service.WINDOW_SERVICE);

		WindowManager.LayoutParams mWmParams = new WindowManager.LayoutParams();
		// These flags let touches outside the banner reach the game underneath and stop the
		// overlay from taking input focus.
		mWmParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		mWmParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		mWmParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
		mWmParams.alpha = 1.0f;
		mWmParams.format = PixelFormat.RGBA_8888;
		if (mPos == 1) {
			mWmParams.gravity = Gravity.TOP;
		} else {
			mWmParams.gravity = Gravity.BOTTOM;
		}
		// The container is added to the window manager rather than to the activity's own layout,
		// so it floats above the Unity view in its own window.
		mWindowManager.addView(bannerContainer, mWmParams);

	}

	AvidlyBannerAdListener bannerAdListener = new AvidlyBannerAdListener() {

		@Override
		public void onAdLoadFailed(String s) {

			Log.e(TAG, "Banner加载失败，原因: " + s);
			Main.UnitySendMessage("Banner|onNoAD");
			if (bannerAd != null) {
				bannerAd.hideBanner();
			}

			// 开始倒计时，重新拉取广告
			new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
				@Override
				public void run() {
					bannerAd.load();
				}
			}, 5000);
		}

		@Override
		public void onAdLoaded() {
			// 成功加载广告后，会回调此接口
			Log.i(TAG, "Banner加载成功");
			Main.UnitySendMessage("Banner|onADReceive");
			// 这里可以调用显示Banner
			if (bannerAd != null) {
				bannerAd.showBanner();
			}
		}

		@Override
		public void onAdClicked() {
			// 用户点击Banner，会回调此接口
			Log.i(TAG, "Banner被点击");
			Main.UnitySendMessage("Banner|onADClick");
		}
	};
}
