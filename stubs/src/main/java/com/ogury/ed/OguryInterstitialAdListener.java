// Stand-in for the Ogury SDK's OguryInterstitialAdListener.
package com.ogury.ed;

import com.ogury.core.OguryError;

public interface OguryInterstitialAdListener {
    void onAdLoaded();

    void onAdError(OguryError oguryError);

    void onAdDisplayed();

    void onAdClosed();

    void onAdClicked();
}
