package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ads service's full-screen ad. No ad ever loads: b() (loaded) and c() (loading)
 * answer false, so d() (show) has nothing to show.
 */
public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public void a(b_2 listener) {
    }

    public boolean b() {
        return false;
    }

    public boolean c() {
        return false;
    }

    public void d() {
    }
}
