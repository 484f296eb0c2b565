/*
 * Decides when and which full-screen ad to show, and keeps banner, native and remote ad settings
 * in one process-wide object. The constructor restores settings from SharedPreferences, starts the
 * Ogury and AdMob SDKs, wraps each full-screen network in a cold Observable and orders those
 * sources by the comma-separated interstitialMode string. Ads are preloaded by loadAds only after
 * AdMob has initialized and an activity has been supplied through attachActivity or
 * onActivityResumed. showInterstitial then walks the ordered sources until one shows an ad, and
 * the purchased flag, set from billing, switches every ad path off through canShowAds.
 */
package app.controllers;

import ads.QurekaAd;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ogury.core.OguryError;
import com.ogury.ed.OguryInterstitialAd;
import com.ogury.ed.OguryInterstitialAdListener;
import com.ogury.sdk.Ogury;
import com.ogury.sdk.OguryConfiguration;

import config.AdConfig;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AdController {
    @SuppressLint("StaticFieldLeak")
    private static AdController instance;
    /**
     * Each source runs its emit method again on every subscription, so subscribing is what
     * actually calls show on the matching ad.
     */
    private final Observable<String> oguryAdSource, rewardedAdSource, rewardedInterstitialAdSource, interstitialAdSource;
    private final AdRequest adRequest;
    /**
     * Rebuilt by updateAdSources; the list order is the order in which showInterstitial tries the
     * networks.
     */
    private final List<Observable<String>> adSources;

    /**
     * Set by the MobileAds initialization callback; loadAds returns early until it is true.
     */
    public boolean initialized = false;
    private final OguryInterstitialAd oguryInterstitialAd;
    /**
     * Used to load and show every AdMob ad and to size banners; loadAds returns early while it is
     * null.
     */
    private Activity activity;
    /**
     * A loaded ad is held here until it is shown; null means not ready, and the matching emit
     * method then reports None.
     */
    private RewardedAd rewardedAd;
    private RewardedInterstitialAd rewardedInterstitialAd;
    private InterstitialAd interstitialAd;
    private final SharedPreferences prefs;
    private boolean purchased, nativeEnabled;
    /**
     * Kept in memory only and starting at 0, so the first eligible loadAds in each process always
     * passes the 4-hour check.
     */
    private long lastLoadTime = 0;
    private long lastAdConfigCheckTime;
    /**
     * interstitialCallCount is not persisted, so the frequency cycle restarts with every new
     * process.
     */
    private int numberInit, interstitialCallCount = 0, interstitialCallMax, nativeCallMax;
    private AdSize adSize;
    private String interstitialMode, qurekaLink;

    private AdController(Application application) {
        //  Restore persisted settings
        prefs = application.getSharedPreferences("SharedAdvertisingController", Context.MODE_PRIVATE);
        numberInit = prefs.getInt("NUMBER_INIT", 0);
        purchased = prefs.getBoolean("IS_PURCHASED", false);
        lastAdConfigCheckTime = prefs.getLong("LAST_LOAD_FIREBASE", 0);
        // Default used before any remote config has been stored; it names the four sources in the
        // same spelling that updateAdSources matches.
        interstitialMode = prefs.getString("INTERSTITIAL_MODE", "Ogury,AdMobRewarded,AdMobRewardedInterstitial,AdMobInterstitial");
        interstitialCallMax = prefs.getInt("INTERSTITIAL_FREQ_v2", 5);
        nativeCallMax = prefs.getInt("NATIVE_FREQ_v2", 5);
        nativeEnabled = prefs.getBoolean("QUREKA_NATIVE", false);
        qurekaLink = prefs.getString("QUREKA_LINK", "");

        // Persisted each time the controller is constructed, which initialize allows once per
        // process.
        numberInit++;
        prefs.edit().putInt("NUMBER_INIT", numberInit).apply();

        //  Ogury SDK
        Ogury.start(new OguryConfiguration.Builder(application, "YOUR_OGURY_ASSET_KEY").build());
        oguryInterstitialAd = new OguryInterstitialAd(application, "YOUR_OGURY_AD_UNIT_ID");
        oguryInterstitialAd.setListener(new OguryInterstitialAdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdError(OguryError oguryError) {
            }

            @Override
            public void onAdDisplayed() {
            }

            @Override
            public void onAdClosed() {
                // Reloading on close keeps an Ogury ad ready, since showOguryAd only shows when
                // isLoaded is true.
                oguryInterstitialAd.load();
            }

            @Override
            public void onAdClicked() {
            }
        });

        //  Admob SDK
        adRequest = new AdRequest.Builder().build();
        // Initialization finishes asynchronously; onMobileAdsInitialized then sets the flag and
        // attempts the first preload.
        MobileAds.initialize(application, this::onMobileAdsInitialized);

        // Observable.create is lazy, so nothing is shown here; the emit methods run only when
        // showInterstitial subscribes.
        oguryAdSource = Observable.create(this::emitOguryAvailability);
        rewardedAdSource = Observable.create(this::emitRewardedAvailability);
        rewardedInterstitialAdSource = Observable.create(this::emitRewardedInterstitialAvailability);
        interstitialAdSource = Observable.create(this::emitInterstitialAvailability);

        adSources = new ArrayList<>();
        // The four sources must already be assigned, or updateAdSources would add null entries to
        // the list.
        updateAdSources();

        //  Refresh the remote ad configuration at most every 12 hours
        if (System.currentTimeMillis() - lastAdConfigCheckTime >= 12 * 60 * 60 * 1000) {
            lastAdConfigCheckTime = System.currentTimeMillis();
            ConfigLoader.fetchAdConfig(new Observer<AdConfig>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {
                }

                @Override
                public void onNext(@NonNull AdConfig adConfig) {
                    interstitialMode = adConfig.getInterstitialMode();
                    interstitialCallMax = adConfig.getInterstitialFreq();
                    nativeCallMax = adConfig.getNativeFreq();
                    nativeEnabled = adConfig.isQurekaNative();
                    qurekaLink = adConfig.getQurekaLink();

                    // Rebuilding here lets a new interstitialMode change the source order without
                    // a restart.
                    updateAdSources();

                    prefs.edit()
                            .putLong("LAST_LOAD_FIREBASE", lastAdConfigCheckTime)
                            .putString("INTERSTITIAL_MODE", interstitialMode)
                            .putInt("INTERSTITIAL_FREQ_v2", interstitialCallMax)
                            .putInt("NATIVE_FREQ_v2", nativeCallMax)
                            .putBoolean("QUREKA_NATIVE", nativeEnabled)
                            .putString("QUREKA_LINK", qurekaLink)
                            .apply();
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    // On failure the restored or default settings stay in effect.
                    FirebaseCrashlytics.getInstance().recordException(e);
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }

    public static AdController getInstance() {
        // Throws NullPointerException with this message if initialize has not run yet.
        Objects.requireNonNull(instance, "Call before init(context)");
        return instance;
    }

    public static void initialize(Application application) {
        // Only the first call builds the instance; later calls ignore their argument, null
        // included.
        if (null == instance) {
            if (null == application) throw new IllegalArgumentException("Non-null context required");
            instance = new AdController(application);
        }
    }

    private void onMobileAdsInitialized(InitializationStatus initializationStatus) {
        initialized = true;
        // If no activity has been supplied yet, this load is skipped and onActivityResumed tries
        // again.
        loadAds();
    }

    public boolean canShowAds() {
        return !purchased;
    }

    private boolean shouldShowInterstitial() {
        // Pre-increment means that with interstitialCallMax 5 the 5th, 10th and 15th calls return
        // true. A stored value of 0 would make the modulo throw ArithmeticException, so the
        // frequency must be positive.
        return ++interstitialCallCount % interstitialCallMax == 0;
    }

    /*
          Sources are tried in order: one that shows an ad never completes, which stops the chain
     */
    public Disposable showInterstitial() {
        // The counter advances only while ads are allowed, because && short-circuits. concat
        // subscribes to the next source only after the previous one completes; a source that shows
        // an ad emits without completing, so no second ad opens. If no source shows, each emits
        // None and completes, and the chain ends with no ad.
        if (canShowAds() && shouldShowInterstitial())
            return Observable.concat(adSources).subscribe();

        // When no ad is due, the caller still receives a Disposable, and this one does nothing.
        return new Disposable() {
            @Override
            public void dispose() {
            }

            @Override
            public boolean isDisposed() {
                return false;
            }
        };
    }

    public boolean isNativeAdEnabled() {
        // Native ads need both no purchase and the remote qureka_native flag.
        return canShowAds() && nativeEnabled;
    }

    public QurekaAd getQurekaAd() {
        return QurekaAd.fromLink(qurekaLink);
    }

    public int getNativeFreq() {
        return nativeCallMax;
    }

    /*
          Store purchase status
     */
    public void setPurchased(boolean purchased) {
        // Returning early avoids a prefs write when the status has not changed.
        if (this.purchased == purchased) return;
        this.purchased = purchased;
        prefs.edit().putBoolean("IS_PURCHASED", purchased).apply();
    }

    private AdSize buildAdSize() {
        final Display display = activity.getWindowManager().getDefaultDisplay();
        final DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        final float widthPixels = outMetrics.widthPixels;
        final float density = outMetrics.density;
        // Adaptive banners take their width in dp: for example, 1080 px at density 2.75 is 392.7,
        // which the cast truncates to 392.
        final int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    public void showBannerAd(FrameLayout bannerContainer) {
        if (canShowAds()) {
            // Relies on activity and adSize set by attachActivity. Each call adds another AdView
            // to the container.
            final BaseAdView mAdView = new AdView(activity);
            mAdView.setAdUnitId("YOUR_ADMOB_BANNER_AD_UNIT_ID");
            bannerContainer.addView(mAdView);
            mAdView.setAdSize(adSize);
            mAdView.loadAd(adRequest);
            bannerContainer.setVisibility(View.VISIBLE);
        } else
            bannerContainer.setVisibility(View.GONE);
    }

    private void emitOguryAvailability(ObservableEmitter<String> emitter) throws Throwable {
        // Emitting without completing is what stops the concat in showInterstitial; the None path
        // completes so that the next source is tried.
        if (showOguryAd())
            emitter.onNext("YOUR_OGURY_AD_UNIT_ID");
        else {
            emitter.onNext("None");
            emitter.onComplete();
        }
    }

    private void emitRewardedAvailability(ObservableEmitter<String> emitter) throws Throwable {
        if (showRewardedAd())
            emitter.onNext("YOUR_ADMOB_REWARDED_AD_UNIT_ID");
        else {
            emitter.onNext("None");
            emitter.onComplete();
        }
    }

    private void emitRewardedInterstitialAvailability(ObservableEmitter<String> emitter) throws Throwable {
        if (showRewardedInterstitialAd())
            emitter.onNext("YOUR_ADMOB_REWARDED_INTERSTITIAL_AD_UNIT_ID");
        else {
            emitter.onNext("None");
            emitter.onComplete();
        }
    }

    private void emitInterstitialAvailability(ObservableEmitter<String> emitter) throws Throwable {
        if (showInterstitialAd())
            emitter.onNext("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
        else {
            emitter.onNext("None");
            emitter.onComplete();
        }
    }

    private void loadRewardedAd() {
        // Clearing the field first means a shown ad is not offered again while its replacement
        // loads.
        rewardedAd = null;
        RewardedAd.load(activity, "YOUR_ADMOB_REWARDED_AD_UNIT_ID",
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        super.onAdLoaded(ad);
                        rewardedAd = ad;
                        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {
                                super.onAdShowedFullScreenContent();
                                // Reloading as soon as the ad appears means the next ad is fetched
                                // while this one is on screen.
                                loadRewardedAd();
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                    }
                });
    }

    private void loadRewardedInterstitialAd() {
        rewardedInterstitialAd = null;
        RewardedInterstitialAd.load(activity, "YOUR_ADMOB_REWARDED_AD_UNIT_ID",
                adRequest, new RewardedInterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedInterstitialAd ad) {
                        super.onAdLoaded(rewardedInterstitialAd);
                        rewardedInterstitialAd = ad;
                        rewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {
                                super.onAdShowedFullScreenContent();
                                loadRewardedInterstitialAd();
                            }
                        });
                    }
                });
    }

    private void loadAds() {
        // loadAds is called both from the SDK callback and on resume, and only the call that finds
        // both conditions met proceeds.
        if (!initialized || activity == null) return;

        // 4 * 60 * 60 * 1000 = 14,400,000 ms. The throttle covers the batch of all four loads, and
        // a purchased user never loads ads.
        if ((System.currentTimeMillis() - lastLoadTime) >= 4 * 60 * 60 * 1000 && canShowAds()) {
            lastLoadTime = System.currentTimeMillis();
            oguryInterstitialAd.load();
            loadRewardedAd();
            loadRewardedInterstitialAd();
            loadInterstitialAd();
        }
    }

    private void loadInterstitialAd() {
        interstitialAd = null;
        InterstitialAd.load(activity, "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID",
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitial) {
                        super.onAdLoaded(interstitial);
                        interstitialAd = interstitial;
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {
                                super.onAdShowedFullScreenContent();
                                loadInterstitialAd();
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                    }
                });
    }

    private boolean showInterstitialAd() {
        // The field is non-null only between onAdLoaded and the next loadInterstitialAd, which
        // clears it again.
        final boolean show = interstitialAd != null;

        if (show)
            interstitialAd.show(activity);
        return show;
    }

    private boolean showRewardedAd() {
        final boolean show = rewardedAd != null;
        if (show)
            rewardedAd.show(activity, AdController::onRewardedEarned);
        return show;
    }

    private boolean showRewardedInterstitialAd() {
        final boolean show = rewardedInterstitialAd != null;
        if (show)
            rewardedInterstitialAd.show(activity, AdController::onRewardedInterstitialEarned);
        return show;
    }

    private static void onRewardedEarned(RewardItem rewardItem) {

    }

    private static void onRewardedInterstitialEarned(RewardItem rewardItem) {

    }

    private boolean showOguryAd() {
        // Ogury readiness comes from the SDK's isLoaded rather than from a held ad object as with
        // AdMob.
        final boolean show = oguryInterstitialAd != null && oguryInterstitialAd.isLoaded();
        if (show)
            oguryInterstitialAd.show();
        return show;
    }

    public void updateAdSources() {
        // Names are matched exactly, with no trimming; unknown names are skipped and a repeated
        // name adds its source twice. For example, "AdMobInterstitial,Ogury" tries the AdMob
        // interstitial first and then Ogury.
        adSources.clear();
        String[] modes = interstitialMode.split(",");
        if (modes.length > 0) {
            for (String mode : modes) {
                switch (mode) {
                    case "AdMobInterstitial":
                        adSources.add(interstitialAdSource);
                        break;
                    case "Ogury":
                        adSources.add(oguryAdSource);
                        break;
                    case "AdMobRewardedInterstitial":
                        adSources.add(rewardedInterstitialAdSource);
                        break;
                    case "AdMobRewarded":
                        adSources.add(rewardedAdSource);
                        break;
                }
            }
        }

        // If no name matched, for example with an empty mode string, all four sources are used in
        // the default order, so the list is never left empty.
        if (adSources.size() == 0) {
            adSources.add(oguryAdSource);
            adSources.add(rewardedAdSource);
            adSources.add(rewardedInterstitialAdSource);
            adSources.add(interstitialAdSource);
        }
    }

    public void attachActivity(Activity activity) {
        this.activity = activity;
        // The banner size is computed once, from the first activity attached, and then reused for
        // every banner.
        if (null == adSize) adSize = buildAdSize();
    }

    public void onActivityResumed(Activity activity) {
        // Updating the activity lets ads show over the visible screen, and the preload is
        // attempted again under its 4-hour throttle.
        this.activity = activity;
        loadAds();
    }

    public void onActivityStopped(Activity activity) {

    }
}
