/*
 * Gson holder for the "tracks" and "albums" arrays of a music response; either getter returns null
 * when its key is missing.
 */
package uz.i_tv.core_old.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MusicData{
    @SerializedName("tracks")
     private ArrayList<Track> tracks;
    @SerializedName("albums")
     private ArrayList<Album> albums;

    public ArrayList<Album> getAlbums() {
        return albums;
    }

    public ArrayList<Track> getTracks() {
        return tracks;
    }
}
