// Stand-in for the ad service: the loader of one slot. It never has an ad.
package admanager;

import adunits.Ad;

public final class AdLoader {

    public Ad getAd() {
        return null;
    }
}
