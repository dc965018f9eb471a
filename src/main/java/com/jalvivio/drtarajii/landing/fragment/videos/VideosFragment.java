/*
 * Shows a paged, pull-to-refresh list of videos and reacts to the presenter's callbacks. A fresh
 * load replaces the list, while a scroll near the end appends the next page using the saved token.
 * mlist is shared with the adapter, and the two flags tell onResponse whether to replace or append
 * and whether a request is still running.
 */
package com.jalvivio.drtarajii.landing.fragment.videos;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.jalvivio.drtarajii.R;
import com.jalvivio.drtarajii.base.BaseFragment;
import com.jalvivio.drtarajii.landing.object.Item;
import com.jalvivio.drtarajii.utils.PaginationScrollListener;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class VideosFragment extends BaseFragment implements VideosContractor.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swiper)
    SwipeRefreshLayout swiper;

    @BindView(R.id.pagenationLoader)
    AVLoadingIndicatorView pagenationLoader;
    @BindView(R.id.loader)
    AVLoadingIndicatorView loader;

    VideosAdapter adapter;
    VideosPresenter presenter;

    /**
     * Holds the token for the next page. It stays null until the first answer arrives, and a null
     * token from the server stops further paging.
     */
    String next_page=null;
    List<Item> mlist = new ArrayList<>();
    /**
     * When true, onResponse appends the items. When false, it replaces the whole list.
     */
    boolean isPagenation =false;
    /**
     * Stops the scroll listener from starting another page load while one is pending. A refresh
     * does not check this flag.
     */
    boolean requestOnProgress = false;

    @Override
    public int myLayout() {
        return R.layout.fragment_videos;
    }

    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public void activityCreated() {
        presenter = new VideosPresenter(getActivity(), this);
        setupViews();
        requestData();
        swiper.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestData();
            }
        });

    }

    private void requestMoreData() {
        pagenationLoader.setVisibility(android.view.View.VISIBLE);
        isPagenation = true;
        requestOnProgress = true;
        presenter.requestData(next_page);
    }

    private void requestData() {
        // While the swipe spinner is already showing, the list stays visible and the full-screen
        // loader is skipped.
        if(!swiper.isRefreshing()){
            recyclerView.setVisibility(android.view.View.GONE);
            loader.setVisibility(android.view.View.VISIBLE);
        }
        isPagenation = false;
        requestOnProgress = true;
        // An empty token asks for the first page.
        presenter.requestData("");
    }

    private void setupViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivityContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new VideosAdapter(getActivity(), mlist);
        recyclerView.setAdapter(adapter);
        // Called on the still empty list, so the view starts with zero rows.
        adapter.notifyDataSetChanged();
        recyclerView.addOnScrollListener(new PaginationScrollListener(layoutManager) {
            @Override
            protected void loadMoreItems() {
                // Paging starts only with a token in hand, at least 10 rows shown and no request
                // running. For example, a first page of 8 items never triggers a further load.
                if (next_page!=null && mlist.size()>=10&& !requestOnProgress)
                    requestMoreData();
            }

            @Override
            public int getTotalPageCount() {
                return mlist.size();
            }

            @Override
            public boolean isLastPage() {
                // Both overrides return false, so the only gating is the check inside
                // loadMoreItems.
                return false;
            }

            @Override
            public boolean isLoading() {
                return false;
            }
        });

    }

    @Override
    public void onResponse(List<Item> list, String nextPage) {
        recyclerView.setVisibility(android.view.View.VISIBLE);
        swiper.setRefreshing(false);
        loader.setVisibility(android.view.View.GONE);
        pagenationLoader.setVisibility(android.view.View.GONE);
        requestOnProgress = false;
        // Clearing happens before addAll, so a refresh of 20 items followed by a reply of 20
        // leaves 20 rows, not 40.
        if(!isPagenation)
            mlist.clear();
        mlist.addAll(list);
        // The token is replaced on each answer, including a refresh, so paging continues from the
        // newest first page.
        next_page = nextPage;
        adapter.notifyDataSetChanged();

    }


    @Override
    public void onFailure(String message) {
        // Hides all loaders and clears the busy flag so scrolling can try again. The list and
        // next_page keep their previous values.
        swiper.setRefreshing(false);
        pagenationLoader.setVisibility(android.view.View.GONE);
        loader.setVisibility(android.view.View.GONE);
        requestOnProgress = false;
    }
}
