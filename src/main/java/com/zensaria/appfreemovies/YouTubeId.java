/*
 * Holds one string id, set by the constructor and read through getId.
 */
package com.zensaria.appfreemovies;

public class YouTubeId {
    private String id;

    public YouTubeId(String pId) {
        id = pId;
    }

    public String getId() {
        return id;
    }
}
