/*
 * Turns each VideoIdObject of the shared list into a row_video_view row, and a tap opens
 * VideoPlayerActivity at that row. The list is kept by reference, so the activity's changes appear
 * after it notifies the adapter.
 */
package com.jalvivio.drtarajii.landing.fragment.playlist.playlistvideoslisting;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvivio.drtarajii.R;
import com.jalvivio.drtarajii.base.BaseAdapter;
import com.jalvivio.drtarajii.landing.fragment.videos.VideoView;
import com.jalvivio.drtarajii.landing.object.VideoIdObject;
import com.jalvivio.drtarajii.videoplayer.VideoPlayerActivity;

import java.io.Serializable;
import java.util.List;

public class PlaylistVideoListingAdapter extends BaseAdapter<VideoIdObject> {

    public PlaylistVideoListingAdapter(List<VideoIdObject> list, Activity activityContext) {
        this.activity = activityContext;
        mItemList = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.row_video_view, parent, false);

        return new VideoView(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {


        VideoView view = (VideoView) holder;
        VideoIdObject model = mItemList.get(position);

        // Reads content details, statistics, snippet and the medium thumbnail of every item. The
        // presenter fills the first two and keeps only items with thumbnails before the view
        // receives them.
        view.setupViews(model.getContentDetails().getDuration(),
                model.getSnippet().getTitle(),
                model.getStatistics().getViewCount(),
                model.getSnippet().getPublishedAt(),
                model.getSnippet().getThumbnails().getMedium().getUrl());

        view.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(activity, VideoPlayerActivity.class);
                // Passes the whole list and the tapped position so the player gets every loaded
                // video. The cast needs the list to be Serializable, which the activity's
                // ArrayList is.
                intent.putExtra("list", (Serializable) mItemList);
                intent.putExtra("position", position);
                activity.startActivity(intent);

            }
        });


    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }
}
