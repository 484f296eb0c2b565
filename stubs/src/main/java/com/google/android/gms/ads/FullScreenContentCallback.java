// Stand-in for Google Mobile Ads (AdMob) FullScreenContentCallback: the stand-in's show() calls
// onAdShowedFullScreenContent and then onAdDismissedFullScreenContent.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
