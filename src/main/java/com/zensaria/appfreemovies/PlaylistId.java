/*
 * Playlist identifier type that only passes its id to YouTubeId.
 */
package com.zensaria.appfreemovies;

public class PlaylistId extends YouTubeId {
    public PlaylistId(String pId) {
        super(pId);
    }
}
