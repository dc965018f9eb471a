/*
 * Holds two pages in a ViewPager: position 0 is the videos list and position 1 is the playlists.
 * It sets the toolbar title with no back control because this is the top screen. The search
 * control opens SearchActivity. BaseActivity calls activityCreated() after binding, so viewPager
 * is set when the adapter is attached.
 */
package com.jalvivio.drtarajii.landing;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvivio.drtarajii.R;
import com.jalvivio.drtarajii.base.BaseActivity;
import com.jalvivio.drtarajii.landing.fragment.playlist.PlayListFragment;
import com.jalvivio.drtarajii.landing.fragment.videos.VideosFragment;
import com.jalvivio.drtarajii.search.SearchActivity;

/**
 * Landing screen: the channel's videos and playlists as two pages, and a way into search.
 */
public class LandingActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    protected void activityCreated() {
        pageTitle(getString(R.string.app_name), false);

        // With this behavior only the page on screen reaches the resumed state. The other page is
        // still created at a lower state, which is why tests can reach both fragments right after
        // setup.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // The fragment manager calls getItem only when it has no fragment for the
                // position, so each page is created once. Any position other than 0 gives the
                // playlists page.
                return position == 0 ? new VideosFragment() : new PlayListFragment();
            }

            @Override
            public int getCount() {
                // This count must agree with the two cases in getItem and getPageTitle. A third
                // page would fall into the playlists branch of both.
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Titles follow the same split as getItem (0 is videos, anything else playlists),
                // so change the two together.
                return getString(position == 0 ? R.string.videos : R.string.playlists);
            }
        });
    }

    @OnClick(R.id.img_search)
    public void search() {
        startActivity(new Intent(this, SearchActivity.class));
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public int myLayout() {
        return R.layout.activity_landing;
    }
}
