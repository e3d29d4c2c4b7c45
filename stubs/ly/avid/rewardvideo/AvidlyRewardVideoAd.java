// Stand-in for the rewarded video SDK: one instance, which loads when created and after each close
// (ready only with an active network, answered later on the main looper). The video is a plain
// coloured "Ad" view in a full-screen Dialog that plays for 15 seconds of the main looper's clock.
package ly.avid.rewardvideo;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class AvidlyRewardVideoAd {

	private static final long VIDEO_MILLIS = 15000;
	private static AvidlyRewardVideoAd instance;

	private final Activity activity;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private AvidlyRewardVideoListener listener;
	private boolean ready;
	private boolean watched;

	private AvidlyRewardVideoAd(Activity activity) {
		this.activity = activity;
		load();
	}

	public static AvidlyRewardVideoAd getRewardedVideoAdInstance(Activity activity) {
		if (instance == null) {
			instance = new AvidlyRewardVideoAd(activity);
		}
		return instance;
	}

	public void setRewardVideoAdListener(AvidlyRewardVideoListener listener) {
		this.listener = listener;
	}

	public boolean isReady() {
		return ready;
	}

	private void load() {
		handler.post(() -> {
			NetworkInfo network = ((ConnectivityManager) activity.getSystemService(Activity.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
			ready = network != null && network.isConnected();
		});
	}

	public boolean showAd(String placement) {
		if (!ready) {
			return false;
		}
		ready = false;
		watched = false;
		TextView adView = new TextView(activity);
		adView.setText("Ad");
		adView.setTextColor(Color.WHITE);
		adView.setBackgroundColor(Color.rgb(0, 128, 0));
		adView.setOnClickListener(v -> listener.onVideoAdClick());
		Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.setContentView(adView);
		Runnable end = () -> {
			watched = true;
			dialog.dismiss();
		};
		dialog.setOnDismissListener(d -> {
			handler.removeCallbacks(end);
			if (watched) {
				listener.onVideoAdReward();
			} else {
				listener.onVideoAdDontReward("closed before the end of the video");
			}
			listener.onVideoAdClosed();
			load();
		});
		dialog.show();
		listener.onVideoAdOpened();
		handler.postDelayed(end, VIDEO_MILLIS);
		return true;
	}
}
