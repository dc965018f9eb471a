/*
 * Shows the videos of one playlist in a vertical list. It loads the first page when opened and on
 * pull-to-refresh, and appends further pages as the user scrolls. requestData and requestMoreData
 * both ask the presenter, which answers through onResponse or onFailure. The isPagenation flag,
 * set before each request, decides whether onResponse replaces mlist or appends to it, and
 * requestOnProgress stops a second scroll-triggered request while one is pending. mlist is the
 * same list object the adapter reads, so each change is followed by notifyDataSetChanged.
 */
package com.jalvivio.drtarajii.landing.fragment.playlist.playlistvideoslisting;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.jalvivio.drtarajii.R;
import com.jalvivio.drtarajii.base.BaseActivity;
import com.jalvivio.drtarajii.landing.object.VideoIdObject;
import com.jalvivio.drtarajii.utils.PaginationScrollListener;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class PlaylistVideoListingActivity extends BaseActivity implements PlaylistVideoListingContractor.View {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.swiper)
    SwipeRefreshLayout swiper;

    @BindView(R.id.pagenationLoader)
    AVLoadingIndicatorView pagenationLoader;

    @BindView(R.id.loader)
    AVLoadingIndicatorView loader;

    PlaylistVideoListingAdapter adapter;
    PlaylistVideoListingPresenter presenter;

    String playlistid = "";
    /**
     * Stays null until the first response arrives, so scrolling cannot ask for a page before then;
     * requestData sets it to the empty string, which asks for the first page.
     */
    String next_page = null;

    /**
     * Handed to the adapter by reference, so it is changed in place with clear and addAll and
     * never reassigned.
     */
    List<VideoIdObject> mlist = new ArrayList<>();
    boolean isPagenation = false;
    boolean requestOnProgress = false;

    @Override
    protected void activityCreated() {

        pageTitle(getIntent().getStringExtra("playlistname"), true);

        presenter = new PlaylistVideoListingPresenter(getActivityContext(), this);

        // Must be read before requestData, because the request URL is built from it.
        playlistid = getIntent().getStringExtra("playlistid");
        setupViews();
        requestData();

        swiper.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh reuses requestData; since the swipe indicator is already showing, the
                // list stays visible while it reloads.
                requestData();
            }
        });

    }


    private void setupViews() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivityContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new PlaylistVideoListingAdapter(mlist, getActivityContext());
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        recyclerView.addOnScrollListener(new PaginationScrollListener(layoutManager) {
            @Override
            public boolean isLastPage() {
                return false;
            }

            @Override
            public boolean isLoading() {
                return false;
            }

            @Override
            public int getTotalPageCount() {
                return mlist.size();
            }

            @Override
            protected void loadMoreItems() {
                // A page is requested only when a token exists, at least 10 items are loaded and
                // nothing is pending. For example, a first page of 8 videos never triggers paging.
                // isLoading and isLastPage always return false, so these checks alone gate paging.
                if (next_page != null)
                    if (mlist.size() >= 10)
                        if (!requestOnProgress)
                            requestMoreData();
            }
        });

    }


    @Override
    public void onResponse(List<VideoIdObject> listOfVideos, String next_page) {

        Log.d("checker", "onResponse: " + listOfVideos.size());

        recyclerView.setVisibility(View.VISIBLE);
        swiper.setRefreshing(false);
        loader.setVisibility(View.GONE);
        pagenationLoader.setVisibility(View.GONE);

        requestOnProgress = false;

        // A first-page or refresh response replaces the list, while a scroll response appends to
        // it: 10 items plus a page of 10 gives 20.
        if (!isPagenation)
            mlist.clear();
        mlist.addAll(listOfVideos);

        // The parameter shadows the field, hence this.; the stored token is what requestMoreData
        // sends next.
        this.next_page = next_page;


        adapter.notifyDataSetChanged();

    }

    @Override
    public void onFailure(String errorMessage) {
        swiper.setRefreshing(false);
        loader.setVisibility(View.GONE);
        pagenationLoader.setVisibility(View.GONE);
        requestOnProgress = false;
        // The items already loaded are kept, so a failed page leaves the list as it was.
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    private void requestMoreData() {

        pagenationLoader.setVisibility(View.VISIBLE);

        isPagenation = true;
        requestOnProgress = true;
        presenter.requestPlaylistVideos(playlistid, next_page);

    }

    private void requestData() {
        next_page = "";

        // When pull-to-refresh started the request, its own indicator is showing, so the
        // full-screen loader is skipped.
        if (!swiper.isRefreshing()) {
            recyclerView.setVisibility(View.GONE);
            loader.setVisibility(View.VISIBLE);
        }


        isPagenation = false;
        requestOnProgress = true;
        presenter.requestPlaylistVideos(playlistid, next_page);


    }


    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public int myLayout() {
        return R.layout.activity_playlist_video_listing;
    }


}
