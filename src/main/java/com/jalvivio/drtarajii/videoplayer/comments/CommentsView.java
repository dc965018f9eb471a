/*
 * Holds one comment row. The constructor binds the four child views through ButterKnife, and
 * setupView then fills them: the name and text are set directly, Glide loads the avatar, and the
 * publish time is turned into relative time.
 */
package com.jalvivio.drtarajii.videoplayer.comments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalvivio.drtarajii.R;
import com.jalvivio.drtarajii.utils.Config;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;

public class CommentsView extends RecyclerView.ViewHolder {

    View rootView;

    @BindView(R.id.tv_username)
    TextView tv_username;

    @BindView(R.id.tv_posted_date)
    TextView tv_posted_date;

    @BindView(R.id.tv_comments)
    TextView tv_comments;

    @BindView(R.id.img_profile)
    CircleImageView img_profile;


    public CommentsView(@NonNull View itemView) {
        super(itemView);
        rootView = itemView;
        // Binding must happen before setupView is called, because the annotated view fields are
        // null until then.
        ButterKnife.bind(this, rootView);
    }


    public void setupView(String author, String text, String profile, String publishedDate){
        tv_username.setText(author);
        tv_comments.setText(text);
        Glide.with(rootView.getContext()).load(profile).into(img_profile);

        try {
            // If Config.getTimeAgo cannot parse the publish string, the row shows the raw string
            // as received instead.
            tv_posted_date.setText(Config.getTimeAgo(publishedDate));
        } catch (ParseException e) {
            tv_posted_date.setText(publishedDate);
        }
    }
}
