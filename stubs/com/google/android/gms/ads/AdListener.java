// Stand-in for Google Mobile Ads (not served here): listens to an interstitial.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdClosed() {
    }
}
