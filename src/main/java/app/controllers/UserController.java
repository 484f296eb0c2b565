/*
 * Holds the logged-in user's auth token, a user id plus a cookie, in a process-wide singleton; it
 * persists the token as JSON in SharedPreferences and pushes the cookie into ApiConfig whenever
 * one is saved. On construction it restores the token, or else builds one from a stored
 * CURRENT_USER cookie string. logout clears the local session first, then calls the server and
 * clears WebView cookies before reporting to the Observer.
 */
package app.controllers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.CookieManager;

import api.ApiConfig;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Observer;

import java.util.Objects;

import models.AuthToken;
import model.UserInfo;
import api.ApiClient;

public class UserController {
    private static UserController instance;
    private final SharedPreferences prefs;
    private AuthToken authToken;
    private UserInfo userInfo;

    private UserController(Context context) {
        prefs = context.getSharedPreferences("UserController", Context.MODE_PRIVATE);
        String tokenStr = prefs.getString("AUTH_TOKEN", "");
        // Gson returns null for an empty string, so a missing token leaves authToken null.
        authToken = new Gson().fromJson(tokenStr, AuthToken.class);

        if (authToken == null) {
            //  Read last logged user
            String json = prefs.getString("CURRENT_USER", "");
            UserCookie userCookie = new Gson().fromJson(json, UserCookie.class);
            // An older CURRENT_USER record with a cookie is converted into an AUTH_TOKEN entry.
            if (userCookie != null && userCookie.cookie != null && !userCookie.cookie.isEmpty())
                saveUser(userCookie.parseUserId(), userCookie.cookie);
        } else if (authToken.getCookie() != null && !authToken.getCookie().isEmpty())
            saveAuthToken(authToken);
    }

    public static UserController getInstance() {
        Objects.requireNonNull(instance, "UserController call before : init(context)");
        return instance;
    }

    public static void initialize(Context context) {
        if (null == instance) {
            if (null == context) throw new IllegalArgumentException("Non-null context required");
            instance = new UserController(context);
        }
    }

    public void saveUser(long userId, String cookie) {
        saveAuthToken(new AuthToken(userId, cookie));
    }

    public void saveAuthToken(AuthToken token) {
        authToken = token;
        ApiConfig.getInstance().setCookie(authToken.getCookie());

        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("AUTH_TOKEN", new Gson().toJson(authToken));
        edit.apply();
    }

    public long getUserId() {
        // Throws NullPointerException when there is no token; check isLoggedIn first.
        return authToken.getUserId();
    }

    public boolean isLoggedIn() {
        return authToken != null && authToken.getCookie() != null && !authToken.getCookie().isEmpty();
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /*
          Clear the stored session and reset the instance
     */
    @SuppressLint("ApplySharedPref")
    public void clearSession(Context context) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.clear();
        // The synchronous commit means the new instance reads an empty file, so its authToken is
        // null and isLoggedIn returns false.
        edit.commit();
        instance = new UserController(context);
    }

    public void logout(Context context, Observer<Boolean> result) {
        clearSession(context);

        // onSubscribe receives the disposable of the server call. On success the cookies are
        // cleared, and errors go to result.onError; the local session is already cleared either
        // way.
        result.onSubscribe(ApiClient.logout().subscribe(status -> clearCookies(result, status), result::onError));
    }

    private static void clearCookies(Observer<Boolean> result, Boolean status) throws Throwable {
        CookieManager.getInstance().removeAllCookies(success -> flushCookiesAndEmit(result, success));
    }

    private static void flushCookiesAndEmit(Observer<Boolean> result, Boolean success) {
        //  Force flush cookies to ensure they are deleted
        CookieManager.getInstance().flush();
        // Emits removeAllCookies' own success flag, not the server's logout status.
        result.onNext(success);
    }

    /*
           User Cookie Parser
    */
    private static class UserCookie {
        public String cookie;

        private long parseUserId() {
            // For "csrftoken=a; ds_user_id=42; sessionid=b", the part " ds_user_id=42" loses its
            // key and its spaces to give "42", and the result is 42. If several parts match, the
            // last one wins.
            final String[] params = cookie.split(";");

            String userId = "";
            for (String param : params) {
                if (param.contains("ds_user_id="))
                    userId = param.replace("ds_user_id=", "").replace(" ", "");
            }

            // If no part holds ds_user_id, this parses an empty string and throws
            // NumberFormatException.
            return Long.parseLong(userId);
        }
    }
}
