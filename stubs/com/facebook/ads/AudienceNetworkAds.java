// Stand-in for Audience Network (not served here): initialization, which has nothing to do here.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
