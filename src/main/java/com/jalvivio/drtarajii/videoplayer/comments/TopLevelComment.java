/*
 * Holds the comment that opens a thread, as Gson reads it from a commentThreads snippet. It is
 * Serializable because VideoIdObject.Snippet refers to it.
 */
package com.jalvivio.drtarajii.videoplayer.comments;

import java.io.Serializable;

/**
 * The comment that opens a comment thread.
 */
public class TopLevelComment implements Serializable {

    private Snippet snippet;

    public Snippet getSnippet() {
        return snippet;
    }

    /**
     * The four fields are strings as sent; any field absent from the JSON stays null.
     */
    public static class Snippet implements Serializable {
        private String authorDisplayName;
        private String authorProfileImageUrl;
        private String textDisplay;
        private String publishedAt;

        public String getAuthorDisplayName() {
            return authorDisplayName;
        }

        public String getAuthorProfileImageUrl() {
            return authorProfileImageUrl;
        }

        public String getTextDisplay() {
            return textDisplay;
        }

        public String getPublishedAt() {
            return publishedAt;
        }
    }
}
