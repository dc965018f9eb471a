/*
 * Lists the playlist videos shown beside the player. Each row inflates row_navigation_view into a
 * NavigationViewHolder. Binding passes the thumbnail URL, raw duration, title, view count and
 * publish time to setupViews, then shows or hides the playing marker according to the item's
 * selected flag. A tap on an unselected row calls VideoPlayerPresenter.onNavigationClick with that
 * row's position.
 */
package com.jalvivio.drtarajii.videoplayer.navigationplaylist;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvivio.drtarajii.R;
import com.jalvivio.drtarajii.base.BaseAdapter;
import com.jalvivio.drtarajii.landing.object.VideoIdObject;
import com.jalvivio.drtarajii.videoplayer.VideoPlayerPresenter;

import java.util.List;

public class NavigationAdapter extends BaseAdapter<VideoIdObject>{

    VideoPlayerPresenter presenter;

    public NavigationAdapter(List<VideoIdObject> mItemList, Activity activity, VideoPlayerPresenter presenter) {
        this.mItemList = mItemList;
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.row_navigation_view, parent, false);
        return new NavigationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        NavigationViewHolder playlistViewHolder = (NavigationViewHolder) holder;
        VideoIdObject item = mItemList.get(position);
        // Marks this holder as not returnable to the recycled pool, so a holder set up for one row
        // is not handed over to another row.
        playlistViewHolder.setIsRecyclable(false);
        playlistViewHolder.setupViews(item.getSnippet().getThumbnails().getMedium().getUrl(),
                item.getContentDetails().getDuration(),
                item.getSnippet().getTitle(),
                item.getStatistics().getViewCount(), item.getSnippet().getPublishedAt());

        if (mItemList.get(position).isSelected()) {
            playlistViewHolder.setSelected();
        }else {
            playlistViewHolder.setNotSelected();
        }

        // The listener is attached only to unselected rows, so tapping the currently selected
        // video does not reach the presenter. The final position is captured at bind time and is
        // the value the presenter receives.
        if (!mItemList.get(position).isSelected()) {
            playlistViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenter.onNavigationClick(position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }
}
