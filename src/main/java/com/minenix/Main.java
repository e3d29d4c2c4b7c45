/*
 * A static bridge whose public methods Unity calls. It reads the current Unity activity when the
 * class first loads. Each ad entry point runs its work on the UI thread and creates at most one
 * Banner, Insert or Video. Calls made before the matching init only log an error. Readiness checks
 * answer through UnitySendMessage, not a return value. Every ad event goes to a Unity object and
 * method that can be changed, with a "Kind|event" payload.
 */
package com.minenix;

import android.app.Activity;
import android.util.Log;

import com.hola.sdk.HolaAnalysis;
import com.unity3d.player.UnityPlayer;

public class Main {

	public static final String TAG = "MineNix_Unity";

	static Activity mActivity = null;

	private static Banner banner = null;
	private static Insert insert = null;
	private static Video video = null;

	static {
		// This runs on first use of Main, so the Unity activity must already exist by then; a
		// later activity replacement is not picked up.
		mActivity = UnityPlayer.currentActivity;
		checkActivity();
	}

	// 检查Activity是否为空
	private static void checkActivity() {
		// Java assert statements run only when assertions are enabled, so otherwise a null
		// activity goes unnoticed until the first runInUI call.
		assert mActivity != null : "在Hola Main类中, mActivity为null.";
	}

	// 回到UI线程中去执行
	private static void runInUI(Runnable runnable) {
		// runOnUiThread runs the task at once if the caller is already on the UI thread, and
		// otherwise posts it. That way Banner's window and view work always happens on the UI
		// thread.
		mActivity.runOnUiThread(runnable);
	}


	// ----------Hola内部使用方法------------------
	// Unity端接收回调的对象名和方法名
	private static String callBackClassName = "TJSDK";
	/**
	 * These defaults apply until Unity calls one of the setCallBack overloads.
	 */
	private static String callBackFunctionName = "HolaOnADCallBack";

	/**
	 * The payload is the ad kind, a pipe, then the event name, for example "Banner|onNoAD" or
	 * "Video|onADReward".
	 */
	public static void UnitySendMessage(final String param) {
		UnityPlayer.UnitySendMessage(callBackClassName, callBackFunctionName, param);
	}


	// ----------以下方法是供Unity调用------------------

	public static void setCallBack(String _callBackClassName) {
		Log.i(TAG, "setCallBack: " + _callBackClassName);
		callBackClassName = _callBackClassName;
	}

	public static void setCallBack(String _callBackClassName, String _callBackFunctionName) {
		Log.i(TAG, "setCallBack: " + _callBackClassName + "," + _callBackFunctionName);
		callBackClassName = _callBackClassName;
		callBackFunctionName = _callBackFunctionName;
	}

	public static void init(String productID, String channelID) {
		HolaAnalysis.init(mActivity, productID, channelID);
	}

	public static void initBanner() {
		// A position of 0 places the banner at the bottom.
		initBanner(0);
	}

	public static void initBanner(final int pos) {
		runInUI(new Runnable() {
			@Override
			public void run() {
				Log.i(TAG, "initBanner");
				// A second initBanner call is ignored, even one with a different pos, because the
				// existing banner keeps its window.
				if (banner == null) {
					banner = new Banner();
					banner.init(mActivity, pos);
				}
			}
		});
	}

	public static void showBanner() {
		runInUI(new Runnable() {
			@Override
			public void run() {
				Log.i(TAG, "showBanner");
				if (banner != null) {
					banner.show();
				} else {
					Log.e(TAG, "banner is not init");
				}
			}
		});
	}

	public static void closeBanner() {
		runInUI(new Runnable() {
			@Override
			public void run() {
				Log.i(TAG, "closeBanner");
				if (banner != null) {
					banner.close();
				} else {
					Log.e(TAG, "banner is not init");
				}
			}
		});
	}

	public static void initInsert() {
		runInUI(new Runnable() {
			@Override
			public void run() {
				Log.i(TAG, "initInsert");
				if (insert == null) {
					insert = new Insert();
					insert.init(mActivity);
				}
			}
		});
	}

	public static void loadInsert() {
		runInUI(new Runnable() {
			@Override
			public void run() {
				Log.i(TAG, "loadInsert");
				if (insert != null) {
					insert.load();
				} else {
					Log.e(TAG, "insert is not init");
				}
			}
		});
	}

	/**
	 * The answer arrives later as an "Insert|onADReady" or "Insert|onADNotReady" message, and an
	 * uninitialised insert counts as not ready.
	 */
	public static void isInsertReady() {
		runInUI(new Runnable() {
			@Override
			public void run() {
				if (insert != null) {
					Log.i(TAG, "isInsertReady:" + insert.isReady());
					if (insert.isReady()) {
						Main.UnitySendMessage("Insert|onADReady");
					} else {
						Main.UnitySendMessage("Insert|onADNotReady");
					}
				} else {
					Log.e(TAG, "insert is not init");
					Main.UnitySendMessage("Insert|onADNotReady");
				}
			}
		});
	}

	public static void showInsert() {
		runInUI(new Runnable() {
			@Override
			public void run() {
				Log.i(TAG, "showInsert");
				if (insert != null) {
					insert.show();
				} else {
					Log.e(TAG, "insert is not init");
				}
			}
		});
	}

	public static void initVideo() {
		runInUI(new Runnable() {
			@Override
			public void run() {
				Log.i(TAG, "initVideo");
				if (video == null) {
					video = new Video();
					video.init(mActivity);
				} else {
					Log.e(TAG, "video is not init");
				}

			}
		});
	}

	public static void isVideoReady() {
		runInUI(new Runnable() {
			@Override
			public void run() {
				if (video != null) {
					Log.i(TAG, "isVideoReady:" + video.isReady());
					if (video.isReady()) {
						Main.UnitySendMessage("Video|onADReady");
					} else {
						Main.UnitySendMessage("Video|onADNotReady");
					}
				} else {
					Log.e(TAG, "Video is not init");
					Main.UnitySendMessage("Video|onADNotReady");
				}
			}
		});
	}

	/**
	 * No video load entry point exists here, so readiness depends on what the SDK does after
	 * initVideo.
	 */
	public static void showVideo() {
		runInUI(new Runnable() {
			@Override
			public void run() {
				Log.i(TAG, "showVideo");
				if (video != null) {
					video.show();
				} else {
					Log.e(TAG, "video is not init");
				}
			}
		});
	}
}
