// Stand-in for the Ogury SDK's OguryInterstitialAd: load() always succeeds (onAdLoaded on the main
// thread); show() of a loaded ad reports it displayed and then closed, and counts it (getShownCount).
// No network.
package com.ogury.ed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class OguryInterstitialAd {
    private static int shownCount;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OguryInterstitialAdListener listener;
    private boolean loaded;

    public OguryInterstitialAd(Context context, String adUnitId) {
    }

    public void setListener(OguryInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        mainHandler.post(() -> {
            loaded = true;
            if (listener != null) listener.onAdLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Stand-in only: how many Ogury interstitials this process has shown. */
    public static int getShownCount() {
        return shownCount;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        shownCount++;
        if (listener != null) {
            listener.onAdDisplayed();
            listener.onAdClosed();
        }
    }
}
