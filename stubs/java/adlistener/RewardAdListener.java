// Stand-in for the ad service: listener of a rewarded ad; onRewarded comes when the ad was shown.
package adlistener;

public abstract class RewardAdListener {

    public void onRewarded(String oid) {
    }

    public void onFailed(String oid) {
    }
}
