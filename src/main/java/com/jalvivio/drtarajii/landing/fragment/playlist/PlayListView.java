/*
 * Holds one playlist row and fills it: setupViews loads the thumbnail with Glide, center-cropped,
 * sets the count and title text, and shows the publish date as relative time through
 * Config.getTimeAgo.
 */
package com.jalvivio.drtarajii.landing.fragment.playlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalvivio.drtarajii.R;
import com.jalvivio.drtarajii.utils.Config;

import java.text.ParseException;

public class PlayListView extends RecyclerView.ViewHolder {

    @BindView(R.id.img_playlist)
    ImageView img_playlist;

    @BindView(R.id.tv_video_count)
    TextView tv_video_count;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_published_date)
    TextView tv_published_date;

    /**
     * Kept so Glide can take its context from the row.
     */
    View rv;

    public PlayListView(@NonNull View row) {
        super(row);
        rv = row;
        // Binds the annotated fields to the views inside this row.
        ButterKnife.bind(this, row);
    }


    public void setupViews(String imgurl, String videocount, String title, String published_date) {

        Glide.with(rv.getContext()).load(imgurl).apply(RequestOptions.centerCropTransform()).into(img_playlist);

        tv_video_count.setText(videocount);
        tv_title.setText(title);

        try {
            tv_published_date.setText(Config.getTimeAgo(published_date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
