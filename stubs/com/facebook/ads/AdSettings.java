// Stand-in for Audience Network (not served here): settings; test devices are ignored.
package com.facebook.ads;

public class AdSettings {
    public static void addTestDevice(String deviceIdHash) {
    }
}
