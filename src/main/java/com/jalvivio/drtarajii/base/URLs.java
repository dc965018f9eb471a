/*
 * Holds YouTube Data API request URLs for one channel. Each URL is built once from CHANNEL_ID and
 * GOOGLE_YOUTUBE_API_KEY when the class loads, so reassigning those fields afterwards leaves the
 * built URLs unchanged.
 */
package com.jalvivio.drtarajii.base;

public class URLs {

    /**
     * Both values must be set here in source for the URLs below to include them.
     */
    public static String CHANNEL_ID = "YOUR_CHANNEL_ID";

    public static String GOOGLE_YOUTUBE_API_KEY = "YOUR_API_KEY";

    /**
     * Asks for at most 20 of the channel's videos, newest first.
     */
    public static String GET_VIDEOS_LIST = "https://www.googleapis.com/youtube/v3/search?part=snippet" +
            "&type=video" +
            "&order=date" +
            "&channelId=" + CHANNEL_ID +
            "&maxResults=20" +
            "&key=" + GOOGLE_YOUTUBE_API_KEY;

    /**
     * URLs ending in an open parameter such as id=, videoId=, q= or playlistId= expect the caller
     * to append that value.
     */
    public static String VIDEO_DETAIL_URL = "https://www.googleapis.com/youtube/v3/videos?id=";

    public static String GET_PLAYLIST = "https://www.googleapis.com/youtube/v3/search?part=snippet" +
            "&type=playlist" +
            "&order=date" +
            "&channelId=" + CHANNEL_ID +
            "&maxResults=20" +
            "&key=" + GOOGLE_YOUTUBE_API_KEY;

    public static String PLAYLIST_DETAILS = "https://www.googleapis.com/youtube/v3/playlists?" +
            "part=contentDetails&" +
            "key=" + GOOGLE_YOUTUBE_API_KEY + "&" +
            "id=";

    public static String GET_CHANNEL_DETAIL = "https://www.googleapis.com/youtube/v3/channels?" +
            "part=snippet,statistics" +
            "&id=" + CHANNEL_ID +
            "&key=" + GOOGLE_YOUTUBE_API_KEY;

    public static String GET_COMMENTS = "https://www.googleapis.com/youtube/v3/commentThreads?" +
            "part=snippet&key=" + GOOGLE_YOUTUBE_API_KEY +
            "&videoId=";

    public static String SEARCH_VIDEOS = "https://www.googleapis.com/youtube/v3/search?part=id&channelId=" + CHANNEL_ID + "" +
            "&type=video&key=" + GOOGLE_YOUTUBE_API_KEY +
            "&q=";

    public static String GET_PLAYLIST_VIDEOS = "https://www.googleapis.com/youtube/v3/playlistItems?" +
            "part=snippet" +
            "&maxResults=50" +
            "&key=" + GOOGLE_YOUTUBE_API_KEY +
            "&playlistId=";


}
