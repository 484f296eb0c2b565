/*
 * Keeps three values, two timestamps and a minute interval, in a SharedPreferences file behind a
 * process-wide singleton. Callers change the public fields directly and then call save to persist
 * them. reset wipes the file and replaces the singleton.
 */
package app.controllers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Objects;

public class SaveController {
    private static SaveController instance;
    private final SharedPreferences prefs;
    private final String MAIN_RUN = "MAIN_RUN", ON_SAVE = "ON_SAVE", MINUTE_SCHEDULER = "MINUTE_SCHEDULER";
    public long mainRunTime, onSaveTime;
    public int minuteScheduler;

    private SaveController(Context context) {
        prefs = context.getSharedPreferences("InSaveConf", Context.MODE_PRIVATE);
        mainRunTime = prefs.getLong(MAIN_RUN, 0);
        onSaveTime = prefs.getLong(ON_SAVE, 0);
        // Missing keys give 0, 0 and 30.
        minuteScheduler = prefs.getInt(MINUTE_SCHEDULER, 30);
    }

    public static SaveController getInstance() {
        Objects.requireNonNull(instance, "Call before : init(context)");
        return instance;
    }

    public static void initialize(Context context) {
        if (null == instance) {
            if (null == context) throw new IllegalArgumentException("Non-null context required");
            instance = new SaveController(context);
        }
    }

    @SuppressLint("ApplySharedPref")
    public void reset(Context context) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.clear();
        // commit writes synchronously, so the file is already cleared when the new instance reads
        // it and falls back to defaults.
        edit.commit();
        // References obtained from getInstance before reset still point to the old object and its
        // old values.
        instance = new SaveController(context);
    }

    public void save() {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putLong(MAIN_RUN, mainRunTime);
        edit.putLong(ON_SAVE, onSaveTime);
        edit.putInt(MINUTE_SCHEDULER, minuteScheduler);
        // apply writes asynchronously, but the fields already hold the new values in memory.
        edit.apply();
    }
}
