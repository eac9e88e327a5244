/*
 * List entry holding one NativeAd, fixed at construction and returned by getAd.
 */
package com.bralerix.data.model;

import adunits.NativeAd;

public final class NativeAdItem implements Item {
    public final NativeAd ad;

    public NativeAdItem(NativeAd ad) {
        this.ad = ad;
    }

    public NativeAd getAd() {
        return ad;
    }
}
