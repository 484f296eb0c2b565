/*
 * Robolectric tests of the session lifecycle, each entering through SplashActivity and following
 * what it starts next: the intro screen, or the main screen when a user is stored. newProcess
 * simulates a restart of the app. It can optionally wipe the stored user preferences and web
 * cookies, then runs the application's onCreate again and points the app back at the test server.
 * Sign-in is followed through the intro, the login web view and the activity result that carries
 * the cookie back to the intro.
 */
package com.talrivo.insave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.HttpURLConnection;
import java.net.URL;

import app.controllers.SaveController;
import app.controllers.UserController;
import com.talrivo.insave.activity.IntroActivity;
import com.talrivo.insave.activity.LoginActivity;
import com.talrivo.insave.activity.MainActivity;
import com.talrivo.insave.activity.SettingsActivity;
import com.talrivo.insave.activity.SplashActivity;

/** Sign in, restart, restore and log out (from the settings), each from the launcher. */
public class SessionTest extends AppTestBase {

    private static Activity launch() throws ClassNotFoundException {
        // Builds the splash screen and returns the activity it starts next.
        return openNext(Robolectric.buildActivity(SplashActivity.class).setup().get());
    }

    /** A new process of the app; without keepData, as after a fresh install. */
    private void newProcess(boolean keepData) throws Exception {
        // The old process state is ended before any data is cleared or onCreate runs again.
        endProcess();
        Context app = RuntimeEnvironment.getApplication();
        if (!keepData) {
            // commit() rather than apply() writes the clear synchronously, before onCreate reads
            // the preferences.
            app.getSharedPreferences("UserController", Context.MODE_PRIVATE).edit().clear().commit();
            // Cookies are removed together with the preferences, so neither the stored user nor
            // the web session survives.
            CookieManager.getInstance().removeAllCookies(null);
        }
        ((Application) app).onCreate();
        pointAppAtServer();
    }

    private static String savedToken() {
        // Returns null when no token is stored, which is how the logout test shows the token was
        // removed.
        return RuntimeEnvironment.getApplication().getSharedPreferences("UserController", Context.MODE_PRIVATE)
                .getString("AUTH_TOKEN", null);
    }

    @Test
    public void signInSavesTheUserAndARestartOpensMain() throws Exception {
        // Each user starts from wiped data, so the second sign-in cannot reuse the first one's
        // session.
        for (Object[] user : new Object[][]{{1001L, "alice_rivers", "alice-pass-1"}, {1002L, "bruno.kale", "bruno-pass-2"}}) {
            newProcess(false);
            IntroActivity intro = (IntroActivity) launch();
            intro.findViewById(R.id.login_instagram).performClick();
            IntentForResult request = shadowOf(intro).getNextStartedActivityForResult();
            assertEquals(101, request.requestCode);
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class, request.intent).setup().get();
            signInInBrowser((String) user[1], (String) user[2]);
            WebView webView = login.findViewById(R.id.web_view);
            // A page start at the cookie URL is reported to the web view client, which reads the
            // session cookie and finishes the login screen.
            shadowOf(webView).getWebViewClient().onPageStarted(webView, LOGIN_COOKIE_URL, null);
            waitFor(login::isFinishing);
            // The login result is handed to the intro by hand, because Robolectric does not route
            // results between separately built activities.
            shadowOf(intro).receiveResult(request.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
            waitFor(intro::isFinishing);
            assertEquals(MainActivity.class, openNext(intro).getClass());
            assertEquals(user[0], UserController.getInstance().getUserId());

            // After a restart that keeps data, the splash screen goes straight to main and the
            // user's info is loaded again.
            newProcess(true);
            assertEquals(MainActivity.class, launch().getClass());
            waitFor(() -> UserController.getInstance().getUserInfo() != null);
            assertEquals(user[1], UserController.getInstance().getUserInfo().getUsername());
        }
    }

    @Test
    public void cookieWithoutUserIdClosesIntro() throws Exception {
        IntroActivity intro = (IntroActivity) launch();
        intro.findViewById(R.id.login_instagram).performClick();
        IntentForResult request = shadowOf(intro).getNextStartedActivityForResult();
        // The cookie has no ds_user_id, so the intro closes with nobody logged in.
        shadowOf(intro).receiveResult(request.intent, 101, new Intent().putExtra("cookie", "sessionid=abc; csrftoken=x"));
        assertTrue(intro.isFinishing());
        assertFalse(UserController.getInstance().isLoggedIn());
    }

    @Test
    public void longPressRestoresSessionFromConfigDatabase() throws Exception {
        IntroActivity intro = (IntroActivity) launch();
        intro.findViewById(R.id.card_insta_background).performLongClick();
        waitFor(intro::isFinishing);
        assertEquals(MainActivity.class, openNext(intro).getClass());
        assertEquals(1001, UserController.getInstance().getUserId());
        // The stored token must hold the restored session's value.
        assertTrue(savedToken().contains("restore-session-1001"));
    }

    @Test
    public void logoutEndsSessionAndReturnsToIntro() throws Exception {
        String cookie = signInCookies("bruno.kale", "bruno-pass-2");
        UserController.getInstance().saveUser(1002, cookie);
        // Only the first cookie pair is put into the web cookie store, which is enough to check
        // that logout removes it.
        CookieManager.getInstance().setCookie(LOGIN_COOKIE_URL, cookie.split("; ")[0]);
        Activity main = launch();
        shadowOf(main).clickMenuItem(R.id.account);
        SettingsActivity settings = (SettingsActivity) openNext(main);
        shadowOf(settings).clickMenuItem(R.id.logout);
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(settings::isFinishing);
        // Settings starts a screen that starts the intro in turn, hence the two openNext calls.
        assertEquals(IntroActivity.class, openNext(openNext(settings)).getClass());
        assertNull(savedToken());
        // Logout must reset the main-screen run-time counter to zero.
        assertEquals(0, SaveController.getInstance().mainRunTime);
        assertNull(CookieManager.getInstance().getCookie(LOGIN_COOKIE_URL));
        // The API is queried directly with the old cookie. A 403 response shows the server ended
        // the session, not only the app.
        HttpURLConnection api = (HttpURLConnection) new URL(server.baseUrl() + "users/1002/info/").openConnection();
        api.setRequestProperty("Cookie", cookie);
        assertEquals(403, api.getResponseCode());
    }
}
