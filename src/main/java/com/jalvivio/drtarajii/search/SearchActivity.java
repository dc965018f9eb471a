/*
 * Runs a keyword search screen: typed text goes to a SearchPresenter, which calls back into
 * onSearchResponse or onSearchError, and those callbacks switch between the list, the loading
 * indicator and the pull-to-refresh spinner. The adapter shows the same mlist object this activity
 * fills, so results appear by changing mlist in place and notifying the adapter. The search icon
 * and pull-to-refresh both start the same search() path.
 */
package com.jalvivio.drtarajii.search;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvivio.drtarajii.R;
import com.jalvivio.drtarajii.base.BaseActivity;
import com.jalvivio.drtarajii.landing.object.VideoIdObject;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements SearchContractor.View {

    @BindView(R.id.swiper)
    SwipeRefreshLayout swiper;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loader)
    AVLoadingIndicatorView loader;
    @BindView(R.id.et_search)
    EditText et_search;

    /**
     * Page token sent with each search; search() resets it to empty before every request, so each
     * request asks for the first page.
     */
    String next_page = "";

    /**
     * Shared with SearchAdapter by reference; change its contents in place rather than assigning a
     * new list, or the adapter keeps showing the old one.
     */
    List<VideoIdObject> mlist = new ArrayList<>();
    SearchAdapter adapter;
    SearchPresenter presenter;

    @Override
    protected void activityCreated() {
        pageTitle("", false);
        presenter = new SearchPresenter(this, this);
        setupViews();

        swiper.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh with an empty box starts no request, so the spinner is stopped here
                // instead of being left running.
                if(et_search.getText().toString().length() != 0)
                {
                    search();
                }
                else
                {
                    swiper.setRefreshing(false);
                }
            }
        });
    }

    private void setupViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        adapter = new SearchAdapter(mlist, this);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


    @OnClick(R.id.img_search)
    public void search() {

        if(et_search.getText().toString().length() != 0)
        {
            // During pull-to-refresh the swipe spinner already shows progress, so the list is
            // hidden and the full loader shown only for icon-started searches.
            if (!swiper.isRefreshing()) {
                recyclerView.setVisibility(View.GONE);
                loader.setVisibility(View.VISIBLE);
            }
            next_page = "";
            presenter.searchVideos(et_search.getText().toString(), next_page);
        }

    }


    @Override
    public void onSearchResponse(List<VideoIdObject> response, String nextPage) {
        recyclerView.setVisibility(View.VISIBLE);
        loader.setVisibility(View.GONE);
        swiper.setRefreshing(false);

        // Clearing before addAll makes a new search replace earlier results rather than append to
        // them; an empty response leaves an empty list.
        mlist.clear();
        mlist.addAll(response);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSearchError(String message) {
        recyclerView.setVisibility(View.GONE);
        loader.setVisibility(View.GONE);
        swiper.setRefreshing(false);
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public int myLayout() {
        return R.layout.activity_search;
    }

    @OnClick(R.id.backer)
    public void close()
    {
        finish();
    }

}
