/*
 * Feeds a RecyclerView of video comments. Each row inflates row_comments into a CommentsView.
 * Binding takes the top-level comment of the item at that position and passes its author name,
 * display text, profile image URL and publish time to CommentsView.setupView. The list and
 * activity are stored in fields inherited from BaseAdapter, and the row count is the list size.
 */
package com.jalvivio.drtarajii.videoplayer.comments;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvivio.drtarajii.R;
import com.jalvivio.drtarajii.base.BaseAdapter;
import com.jalvivio.drtarajii.landing.object.VideoIdObject;

import java.util.List;

public class CommentsAdapter extends BaseAdapter<VideoIdObject> {

    public CommentsAdapter(List<VideoIdObject> mItemList, Activity activity) {
        this.mItemList = mItemList;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.row_comments, parent, false);
        return new CommentsView(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommentsView commentsView = (CommentsView) holder;
        // Each item must have a snippet holding a top-level comment; this chain of getters is not
        // null-checked.
        TopLevelComment comment = mItemList.get(position).getSnippet().getTopLevelComment();
        commentsView.setupView(comment.getSnippet().getAuthorDisplayName(),
                comment.getSnippet().getTextDisplay(),
                comment.getSnippet().getAuthorProfileImageUrl(),
                comment.getSnippet().getPublishedAt());
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }
}
