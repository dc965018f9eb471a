/*
 * Fills one playlist row. setupViews loads the thumbnail with Glide and formats the duration, view
 * count and age. setSelected and setNotSelected toggle the playing label and the highlight view,
 * and the adapter calls one of them on every bind. The fields are set by ButterKnife.bind in the
 * constructor, which must run before any of these methods.
 */
package com.jalvivio.drtarajii.videoplayer.navigationplaylist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalvivio.drtarajii.R;
import com.jalvivio.drtarajii.utils.Config;
import com.jalvivio.drtarajii.utils.YoutubeTimeFormatter;

import java.text.ParseException;

public class NavigationViewHolder extends RecyclerView.ViewHolder {

    View view;

    @BindView(R.id.tv_playing)
    TextView tv_playing;

    @BindView(R.id.img_video)
    ImageView img_video;

    @BindView(R.id.tv_video_duration)
    TextView tv_video_duration;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_views_count)
    TextView tv_views_count;

    @BindView(R.id.tv_timeago)
    TextView tv_timeago;

    @BindView(R.id.selected_view)
    View selected_view;

    public NavigationViewHolder(@NonNull View itemView) {
        super(itemView);
        view = itemView;
        ButterKnife.bind(this, view);
    }

    public void setupViews(String thumbnail, String duration, String title, String viewsCount, String timeAgo){
        Glide.with(view.getContext()).load(thumbnail).into(img_video);
        try {
            // The raw duration is parsed to milliseconds and then formatted; on a ParseException
            // the duration text is left as it was.
            tv_video_duration.setText(YoutubeTimeFormatter.formatMillis(YoutubeTimeFormatter.getDuration(duration)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        tv_title.setText(title);
        // viewsCount must be a decimal integer string, because a NumberFormatException from
        // Long.parseLong is not caught here. The parsed number is formatted by Config.withSuffix,
        // and " Views" is appended.
        tv_views_count.setText(Config.withSuffix(Long.parseLong(viewsCount)) + " Views");

        try {
            tv_timeago.setText(Config.getTimeAgo(timeAgo));
        } catch (ParseException e) {
            // Unlike the duration, an unparseable publish time still fills the field, with a fixed
            // fallback text.
            tv_timeago.setText("Moments ago.");
        }
    }

    public void setSelected(){
        tv_playing.setVisibility(View.VISIBLE);
        selected_view.setVisibility(View.VISIBLE);
    }

    /**
     * GONE rather than INVISIBLE lets the layout reclaim the space of both views.
     */
    public void setNotSelected(){
        tv_playing.setVisibility(View.GONE);
        selected_view.setVisibility(View.GONE);
    }
}
