/*
 * Walks the path from the launcher screen to the landing screen. It builds MainActivity, clicks
 * its button and builds LandingActivity from the intent that click started. It waits until the
 * videos tab has rows, then prints the visible text of each screen, with a header line naming the
 * activity.
 */
package com.jalvivio.drtarajii;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvivio.drtarajii.landing.LandingActivity;
import com.jalvivio.drtarajii.login.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Starts the app under Robolectric from its launcher activity against the API stand-in, enters
 * the landing screen and prints what each screen shows: mvn -B -q test -Dtest=Start
 */
public class Start extends AppTest {

    @Test
    public void start() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        print(main);
        main.findViewById(R.id.button).performClick();
        // The class is fixed here; the started intent supplies only its extras. A button that
        // started no activity would leave a null intent.
        LandingActivity landing = (LandingActivity) Robolectric.buildActivity(LandingActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Waiting for rows first makes the printed text include the list, not just the loading
        // state.
        loadedVideosTab(landing);
        print(landing);
    }

    static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    static void print(View view) {
        // A hidden or gone view is skipped together with its whole subtree, so text under it is
        // never printed.
        if (view.getVisibility() != View.VISIBLE) return;
        // Text views with empty text are skipped, and a text view that is also a ViewGroup is
        // printed and then walked.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
    }
}
