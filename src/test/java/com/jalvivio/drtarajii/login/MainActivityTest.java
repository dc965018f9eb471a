/*
 * Runs MainActivity under Robolectric through its full lifecycle in both tests. The first checks
 * that the plain button and the Google sign-in button are visible and that the plain button starts
 * LandingActivity. The second clicks sign-in and captures the activity started for result with
 * request code 200. It then feeds that request first a cancelled and then a successful result,
 * reading the stored account name through SharedPrefsHelper after each.
 */
package com.jalvivio.drtarajii.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.jalvivio.drtarajii.AppTest;
import com.jalvivio.drtarajii.landing.LandingActivity;
import com.jalvivio.drtarajii.utils.SharedKeys;
import com.jalvivio.drtarajii.utils.SharedPrefsHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class MainActivityTest extends AppTest {

    @Test
    public void startsOnTheEntryScreenAndItsButtonOpensTheLandingScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, main.button.getVisibility());
        assertEquals(View.VISIBLE, main.google_signin.getVisibility());

        main.button.performClick();
        assertEquals(LandingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void googleSignInStoresTheAccountEmailOnlyOnSuccess() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.google_signin.getChildAt(0).performClick(); // the button inside SignInButton takes the click
        ShadowActivity.IntentForResult signIn = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(200, signIn.requestCode);

        // A cancelled result carries no data and must leave the account name unset, so the null
        // default comes back.
        shadowOf(main).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
        assertNull(SharedPrefsHelper.getSharedPreferences(main, SharedKeys.PREF_ACCOUNT_NAME, null));

        // The Account's name is the value the last assertion expects to find stored.
        Intent result = new Intent().putExtra("googleSignInAccount",
                GoogleSignInAccount.fromAccount(new Account("user@example.com", "com.google")));
        shadowOf(main).receiveResult(signIn.intent, Activity.RESULT_OK, result);
        assertEquals("user@example.com", SharedPrefsHelper.getSharedPreferences(main, SharedKeys.PREF_ACCOUNT_NAME, null));
    }
}
