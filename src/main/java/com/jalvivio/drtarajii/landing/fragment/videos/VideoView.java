/*
 * Holds the widgets of one video row and fills them from plain strings: duration, title, view
 * count, publish time and thumbnail URL. The widgets are looked up once, when the holder is built,
 * and then reused each time the row is bound.
 */
package com.jalvivio.drtarajii.landing.fragment.videos;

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
import com.jalvivio.drtarajii.utils.YoutubeTimeFormatter;

import java.text.ParseException;

public class VideoView extends RecyclerView.ViewHolder {
    View view;
    @BindView(R.id.tv_video_duration)
    TextView tv_video_duration;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_views_count)
    TextView tv_views_count;
    @BindView(R.id.tv_timeago)
    TextView tv_timeago;
    @BindView(R.id.img_video)
    ImageView img_video;

    public VideoView(@NonNull View itemView) {
        super(itemView);
        this.view =itemView;
        // Fills the five annotated fields from itemView through the matching binding class, so
        // setupViews must not run before this.
        ButterKnife.bind(VideoView.this,view);
    }

    public void setupViews(String duration, String title, String views, String timeago, String imageUrl){
        try {
            // The duration text is turned into milliseconds and then formatted. If parsing fails,
            // the row shows 00:00 instead.
            tv_video_duration.setText(YoutubeTimeFormatter.formatMillis(YoutubeTimeFormatter.getDuration(duration)));

        } catch (ParseException e) {
            tv_video_duration.setText("00:00");
        }

        tv_title.setText(title);
        // views must hold a decimal integer for parseLong. The parsed count is shortened by
        // withSuffix and followed by " Views".
        tv_views_count.setText(Config.withSuffix(Long.parseLong(views))+" Views");
        try {
            // A publish time that cannot be parsed falls back to the text "Moments ago".
            tv_timeago.setText(Config.getTimeAgo(timeago));
        } catch (ParseException e) {
            tv_timeago.setText("Moments ago");
        }
        // Loads the thumbnail center-cropped into the image view, with the request tied to this
        // row's context.
        Glide.with(view.getContext()).load(imageUrl).apply(RequestOptions.centerCropTransform()).into(img_video);

    }
}
