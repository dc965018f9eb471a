/*
 * Base for fragments: onCreateView inflates the subclass's layout, binds its annotated views, then
 * calls activityCreated before returning the root view. getPref and setPref read and write
 * shared-preference strings through the context the subclass returns.
 */
package com.jalvivio.drtarajii.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.jalvivio.drtarajii.utils.SharedPrefsHelper;

public abstract class BaseFragment extends Fragment {

    public View rootView;

    public abstract int myLayout();

    public abstract void activityCreated();

    public abstract Activity getActivityContext();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(myLayout(), container, false);

        ButterKnife.bind(this, rootView);

        // This runs after binding, so subclass setup can use the bound views, but before
        // onCreateView has returned the view.
        activityCreated();
        return rootView;
    }

    public String getPref(String key) {
        // With no context, reads return an empty string and writes are dropped.
        if (getActivityContext() != null) {
            return SharedPrefsHelper.getSharedPreferences(getActivityContext(), key, "");
        }
        return "";
    }

    public void setPref(String key, String value) {
        if (getActivityContext() != null) {
            SharedPrefsHelper.setSharedPreferences(getActivityContext(), key, value);
        }
    }
}
