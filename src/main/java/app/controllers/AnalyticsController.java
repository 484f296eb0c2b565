/*
 * Wraps Firebase Analytics in a process-wide singleton that turns collection on at creation and
 * logs item selections as SELECT_CONTENT events.
 */
package app.controllers;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Objects;

public class AnalyticsController {
    private static AnalyticsController instance;
    private final FirebaseAnalytics firebaseAnalytics;
    /**
     * Checked by logItemSelected; nothing in this class changes it from true.
     */
    private boolean enabled = true;

    private AnalyticsController(Context context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        firebaseAnalytics.setAnalyticsCollectionEnabled(true);
    }

    public static void initialize(Context context) {
        // Only the first call creates the instance; later calls ignore their context.
        if (instance == null) {
            if (context == null) throw new IllegalArgumentException("Non-null context required");
            instance = new AnalyticsController(context);
        }
    }

    public static AnalyticsController getInstance() {
        // Throws NullPointerException with this message if initialize has not run.
        Objects.requireNonNull(instance, "Call before GoogleAnalyticsController : init(context)");
        return instance;
    }

    public void logItemSelected(String itemId, String itemName, String contentType) {
        if (enabled) {
            Bundle bundle = new Bundle();
            // The three values go under Firebase's standard parameter keys so that they attach to
            // the standard SELECT_CONTENT event.
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName);
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType);
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        }
    }
}
