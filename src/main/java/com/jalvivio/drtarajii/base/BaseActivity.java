/*
 * Each screen gets a fixed creation order: the layout from myLayout() is set, its views are bound
 * with ButterKnife, and only then does activityCreated() run, so subclasses can use bound fields
 * there. pageTitle() then sets the toolbar title and back control.
 */
package com.jalvivio.drtarajii.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * A screen with the app's toolbar: sets myLayout() as its content, binds its views, then calls
 * activityCreated().
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * pageTitle() uses mTitle and img_back, so call it only after onCreate has bound them, as
     * activityCreated() does.
     */
    TextView mTitle;
    View shadow_toolbar;
    ImageView img_back;

    public abstract int myLayout();

    protected abstract void activityCreated();

    public abstract Activity getActivityContext();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(myLayout());
        ButterKnife.bind(this);
        activityCreated();
    }

    public void pageTitle(String title, boolean showBack) {
        mTitle.setText(title);
        img_back.setVisibility(showBack ? View.VISIBLE : View.GONE);
    }

    public void goBack() {
        finish();
    }
}
