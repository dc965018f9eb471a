/*
 * Shows each VideoIdObject as a row_video_view row held by a VideoView, filled with the object's
 * duration, title, view count, publish date and medium thumbnail URL.
 */
package com.jalvivio.drtarajii.search;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvivio.drtarajii.R;
import com.jalvivio.drtarajii.base.BaseAdapter;
import com.jalvivio.drtarajii.landing.fragment.videos.VideoView;
import com.jalvivio.drtarajii.landing.object.VideoIdObject;

import java.util.List;

public class SearchAdapter extends BaseAdapter<VideoIdObject> {

    public SearchAdapter(List<VideoIdObject> mItemList, Activity a) {
        // Keeps the caller's list object itself, so changes the activity makes to that list show
        // up after a notify call.
        this.mItemList = mItemList;
        this.activity = a;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_video_view, parent, false);
        return new VideoView(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever builds VideoView holders.
        VideoView videoView = (VideoView) holder;
        VideoIdObject object = mItemList.get(position);
        // Each object must carry contentDetails, statistics and a snippet with a medium thumbnail;
        // the presenter's detail request asks for exactly those parts.
        videoView.setupViews(object.getContentDetails().getDuration(),
                object.getSnippet().getTitle(),
                object.getStatistics().getViewCount(),
                object.getSnippet().getPublishedAt(),
                object.getSnippet().getThumbnails().getMedium().getUrl());
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }
}
