// Stand-in for Google Mobile Ads (AdMob) LoadAdError: the stand-in's loads never fail.
package com.google.android.gms.ads;

public class LoadAdError {
}
