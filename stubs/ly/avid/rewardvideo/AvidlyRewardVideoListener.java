// Stand-in for the rewarded video SDK's listener.
package ly.avid.rewardvideo;

public interface AvidlyRewardVideoListener {

	void onVideoAdOpened();

	void onVideoAdClosed();

	void onVideoAdClick();

	void onVideoAdReward();

	void onVideoAdDontReward(String reason);
}
