package com.google.android.gms.ads;

/**
 * Stand-in for the ads service's listener: a() is called when an ad is closed.
 */
public class b_2 {
    public void a() {
    }
}
