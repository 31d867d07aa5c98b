package uz.i_tv.core_old.model;

import dd.c_2;

import java.io.Serializable;

/**
 * Singer summary with album and single counts.
 */
public class Singer implements Serializable {
    @c_2("albums_count")
    private int albums_count;
    @c_2("artist_genres")
    private String artist_genres;
    @c_2("id")
    private String id;
    @c_2("poster")
    private String poster;
    @c_2("singles_count")
    private int singles_count;
    @c_2("title")
    private String title;

    public int getAlbums_count() {
        return albums_count;
    }

    public String getArtist_genres() {
        return artist_genres;
    }

    public String getId() {
        return id;
    }

    public String getPoster() {
        return poster;
    }

    /**
     * A title over 10 characters becomes its first 9 plus "...", so "Abcdefghijk" gives
     * "Abcdefghi...". Null or empty gives "".
     */
    public String getShortTitle() {
        if (title == null || title.isEmpty()) return "";
        if (title.length() > 10) return title.substring(0, 9) + "...";
        return title;
    }

    public int getSingles_count() {
        return singles_count;
    }

    public String getTitle() {
        return title;
    }
}
