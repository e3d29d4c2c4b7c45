/*
 * Wraps the SDK's shared rewarded-video instance. init fetches that instance and registers the
 * listener. show plays an ad under the placement name "game" only when the SDK reports one ready.
 * Open, close, click, reward and no-reward events go to Unity as "Video|..." strings. This class
 * never requests a load itself.
 */
package com.minenix;

import android.app.Activity;
import android.util.Log;

import ly.avid.rewardvideo.AvidlyRewardVideoAd;
import ly.avid.rewardvideo.AvidlyRewardVideoListener;

public class Video {

	private final String TAG = "MineNix_Unity";
	
	AvidlyRewardVideoAd mVideoAd;
	Activity mActivity = null;

	public void init(Activity activity) {
		mActivity = activity;
		mVideoAd = AvidlyRewardVideoAd.getRewardedVideoAdInstance(mActivity);
		mVideoAd.setRewardVideoAdListener(videoListener);
	}


	/**
	 * Returns false before init has fetched the instance.
	 */
	public boolean isReady() {
		if (mVideoAd == null) {
			Log.e(TAG, "广告为空");
			return false;
		}
		return mVideoAd.isReady();
	}

	public void show() {
		if (mVideoAd.isReady()) {
			// A false result is only logged here; Unity is not sent a failure message for it.
			boolean ret = mVideoAd.showAd("game");
			if (!ret) {
				Log.e(TAG, "视频播放失败");
			}
		} else {
			Log.e(TAG, "广告还没准备好");
		}
	}


	AvidlyRewardVideoListener videoListener = new AvidlyRewardVideoListener() {
		@Override
		public void onVideoAdOpened() {
			// 成功打开视频广告，开始播放时候会回调此接口
			Log.i(TAG, "视频广告被打开，开始播放");
			Main.UnitySendMessage("Video|onADOpen");
		}

		@Override
		public void onVideoAdClosed() {
			// 视频广告关闭时候会回调一次此接口
			Log.i(TAG, "视频广告被关闭");
			Main.UnitySendMessage("Video|onADClose");
		}

		@Override
		public void onVideoAdClick() {
			// 视频广告被点击时回调此接口
			Log.i(TAG, "视频广告被点击");
			Main.UnitySendMessage("Video|onADClick");
		}

		// Unity should grant the reward only on onADReward; onADNoReward means the reward
		// condition was not met, for example when the video was closed early.
		@Override
		public void onVideoAdReward() {
			// 这里表示视频广告观看完了
			// 可以开始给用户发放奖励了
			Log.i(TAG, "视频广告观看完，可以给用户发放奖励");
			Main.UnitySendMessage("Video|onADReward");
		}

		@Override
		public void onVideoAdDontReward(String reason) {
			// 没有达到可以给用户发放奖励的条件（比如没有看完广告）
			Log.e(TAG, "视频广告没有达到发放奖励的条件，一般是因为提前关闭，观看时间太短，原因: " + reason);
			Main.UnitySendMessage("Video|onADNoReward");
		}
	};
}
