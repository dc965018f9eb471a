/*
 * Shows a list of playlists in a RecyclerView, fetched through PlayListPresenter and reloaded by
 * pull-to-refresh. activityCreated builds the presenter, ties the adapter to the shared list mlist
 * and starts the first request. The presenter answers through onDataResponse or onDataError; both
 * hide the loaders, and on success the list contents are swapped in place.
 */
package com.jalvivio.drtarajii.landing.fragment.playlist;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.jalvivio.drtarajii.R;
import com.jalvivio.drtarajii.base.BaseFragment;
import com.jalvivio.drtarajii.landing.object.Item;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class PlayListFragment extends BaseFragment implements PlaylistContractor.View {
    /**
     * Created in activityCreated before the first request, since requestData calls it.
     */
    PlayListPresenter presenter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swiper)
    SwipeRefreshLayout swiper;

    @BindView(R.id.loader)
    AVLoadingIndicatorView loader;
    @BindView(R.id.pagenationLoader)
    AVLoadingIndicatorView pagenationLoader;

    PlaylistAdapter adapter;
    String next_page = null;
    /**
     * The same list object is handed to the adapter, so it must be changed in place, not
     * reassigned, for the adapter to see new data.
     */
    List<Item> mlist = new ArrayList<>();

    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public int myLayout() {
        return R.layout.fragment_playlist;
    }

    @Override
    public void activityCreated() {
        // The presenter is built first and setupViews runs before requestData, so both the
        // presenter and the adapter exist when a response arrives.
        presenter = new PlayListPresenter(getActivity(), this);

        setupViews();
        requestData();

        swiper.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestData();
            }
        });
    }

    private void setupViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        adapter = new PlaylistAdapter(getActivity(), mlist);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void requestData() {
        // the full-screen loader is only shown when the swipe indicator isn't already visible
        if (swiper.isRefreshing()) {
        } else {
            loader.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        // An empty token asks for the first page, so the first load and every refresh start from
        // the top.
        presenter.requestData("");
    }

    @Override
    public void onDataResponse(List<Item> list, String nextPageToken) {
        loader.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // Stops the swipe indicator whichever path started the request.
        swiper.setRefreshing(false);

        // Clearing and refilling keeps the adapter's reference to mlist valid; an empty list from
        // the presenter leaves the screen empty.
        mlist.clear();
        mlist.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDataError(String message) {
        loader.setVisibility(View.GONE);
        swiper.setRefreshing(false);
    }
}
