/*
 * Robolectric tests of the settings screen, the purchase that removes ads, and when banners and
 * interstitials show. openSettings signs in and builds MainActivity once per test, then reaches
 * settings through the account menu, so each call yields a new settings screen. interstitialCalls
 * records which interstitial class's shown count rises around each showInterstitial call.
 * restartAds clears AdController's static instance by reflection, so the next initialize reads the
 * ad settings again, either from stored preferences or from the config file named by a system
 * property.
 */
package com.talrivo.insave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import app.controllers.AdController;
import app.dialogs.RatingDialog;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.database.FirebaseDatabase;
import com.ogury.ed.OguryInterstitialAd;
import com.google.gson.Gson;
import com.talrivo.insave.activity.CarouselActivity;
import com.talrivo.insave.activity.ChangelogActivity;
import com.talrivo.insave.activity.HighlightsActivity;
import com.talrivo.insave.activity.LocationStoriesActivity;
import com.talrivo.insave.activity.TagStoriesActivity;
import com.talrivo.insave.activity.MainActivity;
import com.talrivo.insave.activity.SettingsActivity;
import com.talrivo.insave.activity.UserMasterActivity;
import model.HighlightItem;
import model.UserInfo;

/** Settings, the purchase that removes ads, and the ads. */
public class SettingsTest extends AppTestBase {
    /**
     * The application, used to read the preferences the screens write.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;

    private SettingsActivity openSettings() throws Exception {
        // The main screen is built only on the first call, so every reopened settings screen
        // shares it and its signed-in user.
        if (main == null) {
            signIn(1001, "alice_rivers", "alice-pass-1");
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
        }
        shadowOf(main).clickMenuItem(R.id.account);
        // The menu click only records an intent; the settings screen is built from it.
        return Robolectric.buildActivity(SettingsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static Intent click(Activity activity, int id) {
        // The returned intent is null when the click started nothing.
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsShowAccountIntervalAndLinks() throws Exception {
        SettingsActivity settings = openSettings();
        // The account fields fill in after an asynchronous load, so they are waited for.
        waitFor(() -> text(settings, R.id.username).equals("alice_rivers"));
        assertEquals("Alice Rivers", text(settings, R.id.name));
        waitFor(() -> ((ImageView) settings.findViewById(R.id.picture)).getDrawable() != null);
        Intent profile = click(settings, R.id.container_account);
        assertEquals(UserMasterActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(1001, profile.<UserInfo>getParcelableExtra("USER").getPk());

        assertEquals("30", text(settings, R.id.scheduler_button_time));
        click(settings, R.id.scheduler_button);
        // Choosing list item 2 stores 45 under MINUTE_SCHEDULER, replacing the 30 shown before any
        // choice.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(2);
        assertEquals(45, app.getSharedPreferences("InSaveConf", Context.MODE_PRIVATE).getInt("MINUTE_SCHEDULER", 0));
        settings.finish();
        // The reopened screen must read the stored 45 and check the same list item.
        SettingsActivity reopened = openSettings();
        assertEquals("45", text(reopened, R.id.scheduler_button_time));
        click(reopened, R.id.scheduler_button);
        assertEquals(2, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCheckedItemPosition());

        click(reopened, R.id.review_button);
        assertTrue(ShadowDialog.getLatestDialog() instanceof RatingDialog);
        Intent changelog = click(reopened, R.id.changelog_button);
        assertEquals(app.getString(R.string.changelog), Robolectric.buildActivity(ChangelogActivity.class, changelog)
                .setup().get().getTitle().toString());
        // The email button opens a chooser that wraps a SENDTO intent for "mailto:".
        Intent chooser = click(reopened, R.id.email_button);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
    }

    @Test
    public void purchaseRowShowsWhileAdsShowAndTapLeavesUnpaid() throws Exception {
        SettingsActivity settings = openSettings();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.adv_button).getVisibility());
        // The purchase tap starts no activity and leaves ads on and IS_PURCHASED false.
        assertNull(click(settings, R.id.adv_button));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AdController.getInstance().canShowAds());
        assertFalse(app.getSharedPreferences("SharedAdvertisingController", Context.MODE_PRIVATE).getBoolean("IS_PURCHASED", false));

        // With purchased set directly, the next settings screen must hide the row and show no
        // visible banner.
        AdController.getInstance().setPurchased(true);
        SettingsActivity purchased = openSettings();
        assertEquals(View.GONE, purchased.findViewById(R.id.adv_button).getVisibility());
        assertFalse(hasBanner(purchased.getWindow().getDecorView()));
    }

    /** The calls (counting the screen's own call as 1) at which an interstitial showed, as "admob@3 ogury@5". */
    private String interstitialCalls(int calls) {
        StringBuilder shown = new StringBuilder();
        // Counting starts at 2 because the screen's own call is call 1. Each call's counts are
        // compared before and after, so a call shows up once per network that showed. With a
        // seven-call run, calls 3 and 6 give "admob@3 admob@6".
        for (int call = 2; call <= calls; call++) {
            int admob = InterstitialAd.getShownCount(), ogury = OguryInterstitialAd.getShownCount();
            AdController.getInstance().showInterstitial();
            shadowOf(Looper.getMainLooper()).idle();
            shown.append(InterstitialAd.getShownCount() > admob ? " admob@" + call : "")
                    .append(OguryInterstitialAd.getShownCount() > ogury ? " ogury@" + call : "");
        }
        return shown.toString().trim();
    }

    /** A new process of the app: a new AdController (with the stored ad settings, or none) on a new screen. */
    private void restartAds(boolean clearStored) throws Exception {
        if (clearStored) {
            app.getSharedPreferences("SharedAdvertisingController", Context.MODE_PRIVATE).edit().clear().commit();
        }
        Field instance = AdController.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Setting the static field to null drops the singleton, so initialize builds a new
        // controller.
        instance.set(null, null);
        AdController.initialize(app);
        // The new settings screen makes the screen's own call that interstitialCalls counts as 1.
        openSettings();
    }

    private static boolean hasBanner(View view) {
        // A banner counts only when its direct parent is visible, since an AdView can stay in the
        // tree while its container is hidden.
        if (view instanceof AdView) return view.getParent() instanceof View && ((View) view.getParent()).getVisibility() == View.VISIBLE;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            if (hasBanner(((ViewGroup) view).getChildAt(i))) return true;
        return false;
    }

    private static void assertBanner(Activity screen) {
        // The screen's simple name is the failure message, so a failing assertion names the
        // screen.
        assertTrue(screen.getClass().getSimpleName(), hasBanner(screen.getWindow().getDecorView()));
    }

    private static void assertBanner(Class<? extends Activity> screen, Intent intent) {
        assertBanner(Robolectric.buildActivity(screen, intent).setup().get());
    }

    @Test
    public void bannersAndEveryNthInterstitialFromConfig() throws Exception {
        SettingsActivity settings = openSettings();
        assertBanner(main);
        assertBanner(settings);
        // With the default config, an InterstitialAd shows on every third call.
        assertEquals("admob@3 admob@6", interstitialCalls(7));

        // The config file named here does not exist. With stored settings kept, the every-third
        // rule remains; with them cleared, OguryInterstitialAd shows every fifth call instead.
        System.setProperty(FirebaseDatabase.CONFIG_PROPERTY, "stubs/no-such-config.json");
        try {
            restartAds(false);
            assertEquals("admob@3 admob@6", interstitialCalls(7));
            restartAds(true);
            assertEquals("ogury@5 ogury@10", interstitialCalls(11));
        } finally {
            // The property is cleared in finally so later tests read the normal config.
            System.clearProperty(FirebaseDatabase.CONFIG_PROPERTY);
        }

        // Waiting for the username ensures the account row's intent carries the loaded user.
        waitFor(() -> text(settings, R.id.username).length() > 0);
        assertBanner(UserMasterActivity.class, click(settings, R.id.container_account));
        HighlightItem tray = new HighlightItem();
        tray.setId("2002");
        tray.setTitle("sunset");
        // Carousel and highlight screens take the tray as JSON under TRAY_PARCEL, while tag and
        // place feeds take it as a parcelable under PARCEL_TRAY. The id is changed between screens
        // to suit each one.
        assertBanner(CarouselActivity.class, new Intent().putExtra("TRAY_PARCEL", new Gson().toJson(tray)));
        assertBanner(TagStoriesActivity.class, new Intent().putExtra("PARCEL_TRAY", tray));
        tray.setId("highlight:17900000000001");
        assertBanner(HighlightsActivity.class, new Intent().putExtra("TRAY_PARCEL", new Gson().toJson(tray)));
        tray.setId("213385402");
        assertBanner(LocationStoriesActivity.class, new Intent().putExtra("PARCEL_TRAY", tray));
        AdController.getInstance().setPurchased(true);
        // After the purchase, no interstitial shows in ten calls.
        assertEquals("", interstitialCalls(11));
    }
}
