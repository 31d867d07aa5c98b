/*
 * Holds a playable list of episodes with a cursor index, plus the module, content and file ids, a
 * season title and a resume position in seconds. The convertMovie factories wrap a single title as
 * a one-element list holding a Seria at index 0; series callers pass a prepared list and a start
 * index instead. nextEpisodeExist, increaseIndex and prevEpisode move the index, and
 * getCurrentEpisode reads the element at it. The Keep annotation stops code shrinking from
 * renaming or removing it.
 */
package uz.i_tv.core_old.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

@Keep
public class EpisodeWrapper implements Serializable {

    @SerializedName("moduleId")
    private int moduleId;
    @SerializedName("contentId")
    private int contentId;
    @SerializedName("fileId")
    private int fileId;
    @SerializedName("seconds")
    private int seconds;
    @SerializedName("video_url")
    private String videoUrl;
    @SerializedName("index")
    private int index;
    @SerializedName("seasonTitle")
    private String seasonTitle;
    /**
     * Typed as Object but cast to Seria by getCurrentEpisode, so any other element type at the
     * cursor throws ClassCastException.
     */
    @SerializedName("episodes")
    private ArrayList<Object> episodes;

    /**
     * Passes seasonNumber into the module id slot and the movie title into the season title. The
     * single-episode list is built from the video file's URL and seconds.
     */
    public static EpisodeWrapper convertMovie(int seasonNumber, Movie movie, VideoFile videoFile) {
        return new EpisodeWrapper(seasonNumber, movie.getId(), videoFile.getFileId(), movie.getTitle(), videoFile.getVideoUrl(), videoFile.getSeconds());
    }

    public static EpisodeWrapper convertMovie(int seasonNumber, Movie movie, int fileId, Files files) {
        return new EpisodeWrapper(seasonNumber, movie.getId(), fileId, movie.getTitle(), files, files.getSeconds());
    }

    public EpisodeWrapper() {

    }

    /**
     * Appends to the existing list, so a constructor or setEpisodes must have created the list
     * first.
     */
    public void addEpisodes(ArrayList<Seria> episodes) {
        this.episodes.addAll(episodes);
    }

    public int getContentId() {
        return contentId;
    }

    /**
     * Returns null when the list is missing or the index is at or past its end.
     */
    public Seria getCurrentEpisode() {
        if (episodes != null && episodes.size() > index) {
            return (Seria) episodes.get(index);
        } else {
            return null;
        }
    }

    public ArrayList<Object> getEpisodes() {
        return episodes;
    }

    public int getFileId() {
        return fileId;
    }

    public int getIndex() {
        return index;
    }

    public int getModuleId() {
        return moduleId;
    }

    public String getSeasonTitle() {
        return seasonTitle;
    }

    public int getSeconds() {
        return seconds;
    }

    public void increaseIndex() {
        this.index++;
    }

    /**
     * Also advances the index when a later episode exists. With 3 episodes, index 1 moves to 2 and
     * the method returns true; index 2 stays put and it returns false.
     */
    public boolean nextEpisodeExist() {
        boolean exist = index != getEpisodes().size() - 1;
        if (exist){
            this.index++;
        }
        return exist;
    }

    /**
     * Keeps the index from going below zero.
     */
    public void prevEpisode() {
        if (index > 0) {
            index--;
        }else {
            index = 0;
        }
    }

    /**
     * Overwrites the element at the cursor in place, so the index must be within the list.
     */
    public void resetCurrentEpisode(Seria seria) {
        episodes.set(index, seria);
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public void setEpisodes(ArrayList<Object> episodes) {
        this.episodes = episodes;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setSeasonTitle(String seasonTitle) {
        this.seasonTitle = seasonTitle;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public EpisodeWrapper(int moduleId, int contentId, int fileId, String seasonTitle, Files files, int seconds) {
        this.moduleId = moduleId;
        this.contentId = contentId;
        this.fileId = fileId;
        this.seconds = seconds;
        this.videoUrl = files.getVideoUrl();
        index = 0;
        this.seasonTitle = seasonTitle;
        this.episodes = new ArrayList<>();
        episodes.add(new Seria(fileId, seasonTitle, files, seconds));
    }

    /**
     * Takes the list as given and uses seasonNumber as the starting cursor index.
     */
    public EpisodeWrapper(int seasonNumber, int moduleId, int contentId,String seasonTitle, int fileId, int seconds, ArrayList<Object> episodes){
        this.seasonTitle = seasonTitle;
        this.contentId = contentId;
        this.index = seasonNumber;
        this.moduleId = moduleId;
        this.fileId = fileId;
        this.seconds = seconds;
        this.episodes = episodes;
    }

    public EpisodeWrapper(int moduleId, int contentId, int fileId, String seasonTitle, String videoUrl, int seconds) {
        this.moduleId = moduleId;
        this.contentId = contentId;
        this.fileId = fileId;
        this.seconds = seconds;
        this.videoUrl = videoUrl;
        index = 0;
        this.seasonTitle = seasonTitle;
        this.episodes = new ArrayList<>();
        episodes.add(new Seria(fileId, seasonTitle, videoUrl, seconds));
    }
}
