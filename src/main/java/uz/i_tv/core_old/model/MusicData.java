package uz.i_tv.core_old.model;

import dd.c_2;

import java.util.ArrayList;

public class MusicData{
    /**
     * Neither list is initialized, so both getters may return null.
     */
    @c_2("tracks")
     private ArrayList<Track> tracks;
    @c_2("albums")
     private ArrayList<Album> albums;

    public ArrayList<Album> getAlbums() {
        return albums;
    }

    public ArrayList<Track> getTracks() {
        return tracks;
    }
}
