package com.talrivo.insave;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.CookieManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import api.ApiConfig;
import app.controllers.AdController;
import app.controllers.AnalyticsController;
import app.controllers.BillingController;
import app.controllers.SaveController;
import app.controllers.UserController;
import app.search.SearchHistoryController;
import com.talrivo.insave.controller.AlarmReceiverController;
import monitoring.MonitoringSetup;
import stub.api.ApiStandInServer;

/**
 * Runs the app under Robolectric against the API stand-in server, which is started once per test
 * class on a free port of this machine.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /** The URL whose cookies LoginActivity reads. */
    public static final String LOGIN_COOKIE_URL = "https://www.instagram.com/";

    protected static ApiStandInServer server;

    @Before
    public void pointAppAtServer() throws IOException {
        if (server == null) {
            server = ApiStandInServer.start(0, new File("stubs/api-data.json"));
        }
        ApiConfig.setBaseUrl(server.baseUrl());
    }

    /**
     * The app keeps its controllers in static fields; a new process starts without them, so the
     * next test's Application creates them anew.
     */
    @After
    public void endProcess() throws ReflectiveOperationException {
        for (Class<?> singleton : new Class<?>[]{UserController.class, SaveController.class, AdController.class,
                BillingController.class, AnalyticsController.class, MonitoringSetup.class,
                AlarmReceiverController.class, SearchHistoryController.class, ApiConfig.class}) {
            Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /** Signs in at the stand-in as a browser would and returns the session cookies. */
    protected static String signInCookies(String username, String password) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.rootUrl() + "/accounts/login/").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("username=" + username + "&password=" + password).getBytes(StandardCharsets.UTF_8));
        }
        assertTrue(connection.getResponseCode() == 200);
        List<String> setCookies = connection.getHeaderFields().get("Set-cookie");
        StringBuilder cookies = new StringBuilder();
        for (String setCookie : setCookies) {
            cookies.append(cookies.length() > 0 ? "; " : "").append(setCookie.split(";")[0]);
        }
        return cookies.toString();
    }

    /** Puts the sign-in page's cookies where LoginActivity polls for them. */
    protected static void signInInBrowser(String username, String password) throws IOException {
        for (String cookie : signInCookies(username, password).split("; ")) {
            CookieManager.getInstance().setCookie(LOGIN_COOKIE_URL, cookie);
        }
    }

    /** A saved session, as after a sign-in. */
    protected static void signIn(long userId, String username, String password) throws IOException {
        UserController.getInstance().saveUser(userId, signInCookies(username, password));
    }

    /** Creates and shows the activity that the given one started, with its intent. */
    protected static Activity openNext(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
    }

    /** Runs the main looper, its clock with real time, until the condition holds, for at most ten seconds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
