package com.jalvivio.drtarajii.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvivio.drtarajii.R;
import com.jalvivio.drtarajii.landing.LandingActivity;
import com.jalvivio.drtarajii.utils.SharedKeys;
import com.jalvivio.drtarajii.utils.SharedPrefsHelper;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

/**
 * Entry screen with a plain button into the landing screen and a Google sign-in button whose
 * success stores the account's e-mail.
 */
public class MainActivity  extends Activity {

    @BindView(R.id.button)
    Button button;
    @BindView(R.id.google_signin)
    SignInButton google_signin;
    GoogleSignInClient mGoogleSignInClient;
    /**
     * Request code that ties onActivityResult back to the sign-in intent; results for any other
     * request code are ignored there.
     */
    static final int RC_SIGN_IN = 200;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must follow setContentView, since the bound views are looked up in that layout.
        ButterKnife.bind(this);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), LandingActivity.class));
            }
        });

        // Runs after binding because it attaches a listener to google_signin, which is null before
        // ButterKnife.bind.
        googleSignInProcess();
    }

    private void googleSignInProcess() {
        // DEFAULT_SIGN_IN plus requestEmail, so the returned account carries the e-mail that is
        // saved on success.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);

        google_signin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent signInIntent = mGoogleSignInClient.getSignInIntent();
                startActivityForResult(signInIntent, RC_SIGN_IN);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result returned from launching the Intent from GoogleSignInClient.getSignInIntent(...);
        if (requestCode == RC_SIGN_IN) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    /**
     * On success the e-mail is stored under SharedKeys.PREF_ACCOUNT_NAME; on failure only a log
     * line is written and nothing is stored.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
          GoogleSignInAccount account = completedTask.getResult(ApiException.class);

          // Signed in successfully, remember the account e-mail.
          SharedPrefsHelper.setSharedPreferences(getApplicationContext(), SharedKeys.PREF_ACCOUNT_NAME,  account.getEmail());
          Log.d("checker", "handleSignInResult: " + account.getEmail());

        } catch (ApiException e) {
          // The ApiException status code indicates the detailed failure reason.
          // Please refer to the GoogleSignInStatusCodes class reference for more information.
            Log.d("check_error", "handleSignInResult: " + e.getMessage());
        }
    }
}
