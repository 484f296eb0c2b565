/*
 * Reads two one-shot values from Firebase Realtime Database under the app node and hands each to
 * an RxJava Observer: an AuthToken from a fixed user path, and an AdConfig from app/config. Each
 * listener fires once. Success is reported with onNext alone, without onComplete, and a cancelled
 * read is turned into onError.
 */
package app.controllers;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import config.AdConfig;

import io.reactivex.rxjava3.core.Observer;

import models.AuthToken;

public class ConfigLoader {
    public static void fetchUserToken(Observer<AuthToken> result) {
        FirebaseDatabase.getInstance().getReference("app").child("users").child("1234567890")
                .child("auth_cookie_token").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // These defaults, an empty cookie and id 0, remain when the matching child is
                // absent.
                String cookie = "";
                long userId = 0;
                Iterable<DataSnapshot> nodes = dataSnapshot.getChildren();
                for (DataSnapshot node : nodes) {
                    final String nodeName = node.getKey();
                    if (nodeName != null)
                        switch (nodeName) {
                            case "ds_user_id":
                                // The value is unboxed into a long, so a null value here would
                                // throw NullPointerException.
                                userId = node.getValue(Long.class);
                                break;
                            case "cookie":
                                cookie = node.getValue(String.class);
                                break;
                        }
                }

                AuthToken token = new AuthToken(userId, cookie);
                result.onNext(token);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // The database error is converted to an exception so that the observer receives a
                // Throwable.
                result.onError(databaseError.toException());
            }
        });
    }

    public static void fetchAdConfig(Observer<AdConfig> result) {
        FirebaseDatabase.getInstance().getReference("app").child("config").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Each setter runs only if its key is present, so absent keys leave AdConfig's
                // initial values, and AdController still copies all five getters.
                AdConfig config = new AdConfig();

                Iterable<DataSnapshot> nodes = dataSnapshot.getChildren();
                for (DataSnapshot node : nodes) {
                    final String nodeName = node.getKey();
                    if (nodeName != null)
                        switch (nodeName) {
                            case "interstitial_freq":
                                config.setInterstitialFreq(node.getValue(Integer.class));
                                break;
                            case "interstitial":
                                // Holds the comma-separated source names that
                                // AdController.updateAdSources parses.
                                config.setInterstitialMode(node.getValue(String.class));
                                break;
                            case "native_freq":
                                config.setNativeFreq(node.getValue(Integer.class));
                                break;
                            case "qureka_link":
                                config.setQurekaLink(node.getValue(String.class));
                                break;
                            case "qureka_native":
                                config.setQurekaNative(node.getValue(Boolean.class));
                                break;
                        }
                }

                // No onComplete follows; AdController's observer does all its work in onNext.
                result.onNext(config);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                result.onError(databaseError.toException());
            }
        });
    }
}
