/*
 * Holds one API list item as Gson fills it. snippet gives the title, date, thumbnail, linked id
 * and top comment; contentDetails gives the duration and item count; statistics gives the counts.
 * All values are kept as strings, as in the JSON. Every class here is Serializable, so items can
 * travel in Intent extras, as the player's list extra does. selected is changed only through
 * setSelected in this class.
 */
package com.jalvivio.drtarajii.landing.object;

import com.jalvivio.drtarajii.videoplayer.comments.TopLevelComment;

import java.io.Serializable;

/**
 * One items entry of a videos, playlists, playlistItems or commentThreads answer. Its JSON id is
 * a plain string, so getId() gives the video that a playlist item points at.
 */
public class VideoIdObject implements Serializable {

    /**
     * getId() reads through the snippet, so it works only for items whose JSON had one.
     */
    private Snippet snippet;
    /**
     * Present before Gson fills it, so a playlist's item count can be copied into a search result.
     */
    private ContentDetails contentDetails = new ContentDetails();
    private Statistics statistics;
    private boolean selected;

    /**
     * For a playlistItems answer, resourceId holds the video the entry points at. Item overrides
     * this to return its own id object instead.
     */
    public Id getId() {
        return snippet.getResourceId();
    }

    public Snippet getSnippet() {
        return snippet;
    }

    public ContentDetails getContentDetails() {
        return contentDetails;
    }

    /**
     * Lets details from another answer replace the empty placeholder, or be copied between items.
     */
    public void setContentDetails(ContentDetails contentDetails) {
        this.contentDetails = contentDetails;
    }

    public Statistics getStatistics() {
        return statistics;
    }

    public void setStatistics(Statistics statistics) {
        this.statistics = statistics;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Each field is filled only if the JSON has it. An id naming a video leaves playlistId null,
     * and one naming a playlist leaves videoId null.
     */
    public static class Id implements Serializable {
        private String videoId;
        private String playlistId;

        public String getVideoId() {
            return videoId;
        }

        public String getPlaylistId() {
            return playlistId;
        }
    }

    /**
     * The same class reads snippets of videos, playlist items and comment threads. Fields that a
     * given answer lacks stay null, for example topLevelComment outside comment threads.
     */
    public static class Snippet implements Serializable {
        private String title;
        private String publishedAt;
        private Thumbnails thumbnails;
        private Id resourceId;
        private TopLevelComment topLevelComment;

        public String getTitle() {
            return title;
        }

        public String getPublishedAt() {
            return publishedAt;
        }

        public Thumbnails getThumbnails() {
            return thumbnails;
        }

        public Id getResourceId() {
            return resourceId;
        }

        public TopLevelComment getTopLevelComment() {
            return topLevelComment;
        }
    }

    /**
     * Only the medium size is kept; Gson skips the other sizes because no field matches them.
     */
    public static class Thumbnails implements Serializable {
        private Thumbnail medium;

        public Thumbnail getMedium() {
            return medium;
        }
    }

    public static class Thumbnail implements Serializable {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    /**
     * Both values are text as sent. The tests see a duration such as PT45S, and itemCount is a
     * numeric string that rows show as is, for example "12".
     */
    public static class ContentDetails implements Serializable {
        private String duration;
        private String itemCount;

        public String getDuration() {
            return duration;
        }

        public String getItemCount() {
            return itemCount;
        }

        /**
         * Used to copy a playlist's count onto another item, which works because contentDetails is
         * never null before Gson reads.
         */
        public void setItemCount(String itemCount) {
            this.itemCount = itemCount;
        }
    }

    /**
     * The counts are strings, so callers format or parse them. A count missing from the JSON stays
     * null.
     */
    public static class Statistics implements Serializable {
        private String viewCount;
        private String likeCount;
        private String dislikeCount;
        private String commentCount;

        public String getViewCount() {
            return viewCount;
        }

        public String getLikeCount() {
            return likeCount;
        }

        public String getDislikeCount() {
            return dislikeCount;
        }

        public String getCommentCount() {
            return commentCount;
        }
    }
}
