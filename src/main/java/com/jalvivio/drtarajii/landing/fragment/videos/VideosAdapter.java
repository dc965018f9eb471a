/*
 * Shows video items as rows in a RecyclerView and opens the player when a row is tapped. The list
 * is held by reference, so whoever owns it changes the contents and then calls a notify method.
 * Binding pulls duration, statistics, snippet and thumbnail data out of each Item and hands them
 * to VideoView as strings.
 */
package com.jalvivio.drtarajii.landing.fragment.videos;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvivio.drtarajii.R;
import com.jalvivio.drtarajii.base.BaseAdapter;
import com.jalvivio.drtarajii.landing.object.Item;
import com.jalvivio.drtarajii.videoplayer.VideoPlayerActivity;

import java.io.Serializable;
import java.util.List;

public class VideosAdapter extends BaseAdapter<Item> {
    /**
     * Stores into fields inherited from BaseAdapter. The list is not copied, so clear and addAll
     * on the caller's list show up here after a notify call.
     */
    public VideosAdapter(Activity activity, List<Item> mItemList) {
        this.activity = activity;
        this.mItemList = mItemList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_video_view, parent, false);
        return new VideoView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        VideoView videoView = (VideoView) holder;
        Item item = mItemList.get(position);
        // Every getter in these chains must return non-null. Content details and statistics are
        // filled by a second request before the list reaches the adapter.
        videoView.setupViews(item.getContentDetails().getDuration(), item.getSnippet().getTitle(), item.getStatistics().getViewCount(), item.getSnippet().getPublishedAt(), item.getSnippet().getThumbnails().getMedium().getUrl());
        videoView.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, VideoPlayerActivity.class);
                // The whole list goes into the intent together with the tapped index, so the
                // player can move between videos. The cast requires a Serializable list, which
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
