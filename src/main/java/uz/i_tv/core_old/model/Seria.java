/*
 * Holds one series episode: Gson fills duration, episode, season_id and seconds from the matching
 * JSON keys, while id, title and files are kept in BaseModel. The two constructors build an
 * episode in code instead, setting those inherited values through BaseModel's setters and storing
 * the played position in seconds.
 */
package uz.i_tv.core_old.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Seria extends BaseModel {
    @SerializedName("duration")
    private int duration;

    @SerializedName("episode")
    private String episode;

    @SerializedName("season_id")
    private String seasonId;

    @SerializedName("seconds")
    private int seconds;

    /**
     * Wraps the bare url in a new Files object, giving the same shape as the Files overload below.
     */
    public Seria(int id, String title, String url, int playedSeconds) {
        setFileId(id);
        setTitle(title);
        setFiles(new Files(url));
        this.seconds = playedSeconds;
    }

    public int getDuration() {
        return duration;
    }

    public String getEpisode() {
        return episode;
    }

    public String getSeasonId() {
        return seasonId;
    }

    public int getSeconds() {
        return seconds;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public Seria(int id, String title, Files files, int playedSeconds) {
        setFileId(id);
        setTitle(title);
        setFiles(files);
        this.seconds = playedSeconds;
    }

}
