// Stand-in for Google Mobile Ads (AdMob) AdRequest: no network, only what the app calls.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
