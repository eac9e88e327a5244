// Stand-in for the ad service: the rewarded slot. It is always ready; showing it rewards at once.
package ads;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import adlistener.RewardAdListener;

public class AdHolder extends AdUnit {
    private final List<RewardAdListener> listeners = new ArrayList<>();

    public AdHolder(String oid) {
        super(oid);
    }

    public boolean isReady(Object placement) {
        return true;
    }

    public boolean canShow(Object placement) {
        return true;
    }

    public void show(Activity activity) {
        for (RewardAdListener listener : new ArrayList<>(listeners)) {
            listener.onRewarded(oid);
        }
    }

    public void showIn(Activity activity) {
        show(activity);
    }

    public void addListener(RewardAdListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(RewardAdListener listener) {
        listeners.remove(listener);
    }
}
