// Stand-in for the ad service: a loaded native ad. None is ever loaded.
package adunits;

import android.view.ViewGroup;

public class NativeAd extends Ad {

    public void show(ViewGroup container) {
    }
}
