// Stand-in for Google Mobile Ads (not served here): the state initialization reports.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
