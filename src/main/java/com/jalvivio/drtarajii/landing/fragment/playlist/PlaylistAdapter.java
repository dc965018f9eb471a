/*
 * Turns the shared list of Item objects into playlist rows and opens a playlist's videos when a
 * row is tapped. Rows are inflated from row_playlist and held in PlayListView; each bind reads the
 * thumbnail, item count, title and publish date from its item. The list is the one the fragment
 * refills, so getItemCount follows its size after each notify.
 */
package com.jalvivio.drtarajii.landing.fragment.playlist;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvivio.drtarajii.R;
import com.jalvivio.drtarajii.base.BaseAdapter;
import com.jalvivio.drtarajii.landing.fragment.playlist.playlistvideoslisting.PlaylistVideoListingActivity;
import com.jalvivio.drtarajii.landing.object.Item;

import java.util.List;

public class PlaylistAdapter extends BaseAdapter<Item> {

    public PlaylistAdapter(Activity a, List<Item> mItemList) {
        this.activity = a;
        this.mItemList = mItemList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_playlist, parent, false);
        return new PlayListView(row);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates PlayListView holders.
        PlayListView playListView = (PlayListView) holder;

        Item obj = mItemList.get(position);

        playListView.setupViews(
                obj.getSnippet().getThumbnails().getMedium().getUrl(),
                obj.getContentDetails().getItemCount(),
                obj.getSnippet().getTitle(),
                obj.getSnippet().getPublishedAt());


        // Set on every bind so a recycled row opens the item it now shows.
        playListView.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, PlaylistVideoListingActivity.class);
                // The next screen gets the playlist id and title under the keys "playlistid" and
                // "playlistname".
                intent.putExtra("playlistid", obj.getId().getPlaylistId());
                intent.putExtra("playlistname", obj.getSnippet().getTitle());
                activity.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }
}
