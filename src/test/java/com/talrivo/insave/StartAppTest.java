/*
 * Checks which screen the app lands on from its launcher activity. startFromLauncher sets up
 * SplashActivity with Robolectric, passes it to the base class's openNext, prints the resulting
 * activity's class and texts, and returns it. Without a sign-in the test expects IntroActivity;
 * after signIn it expects MainActivity.
 */
package com.talrivo.insave;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import com.talrivo.insave.activity.IntroActivity;
import com.talrivo.insave.activity.MainActivity;
import com.talrivo.insave.activity.SplashActivity;

/**
 * The app's start, and the README's start command: it starts the launcher and prints the screen
 * that opened with its visible texts.
 */
public class StartAppTest extends AppTestBase {

    private Activity startFromLauncher() throws ClassNotFoundException {
        // setup() takes the splash activity through create, start and resume before openNext
        // receives it.
        Activity screen = openNext(Robolectric.buildActivity(SplashActivity.class).setup().get());
        StringBuilder texts = new StringBuilder();
        collectTexts(screen.getWindow().getDecorView(), texts);
        System.out.println("Screen opened: " + screen.getClass().getSimpleName() + "\nVisible texts:" + texts);
        return screen;
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // A view that is INVISIBLE or GONE is skipped together with its whole subtree, so a text
        // inside a hidden container is not printed even if its own visibility is VISIBLE.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void signedOutStartOpensIntro() throws Exception {
        assertEquals(IntroActivity.class, startFromLauncher().getClass());
    }

    @Test
    public void savedSessionStartOpensMain() throws Exception {
        signIn(1001, "alice_rivers", "alice-pass-1");
        assertEquals(MainActivity.class, startFromLauncher().getClass());
    }
}
