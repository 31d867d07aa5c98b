/*
 * One program-guide entry mapped by Gson, with a title, a time label, a duration and start/end
 * timestamps in seconds. Several getters fill gaps instead of returning the raw field: the
 * duration falls back to the timestamp span, the time label falls back to a dash, and millisecond
 * timestamps are derived from the second fields. Fields without SerializedName map by their own
 * field names under Gson's default naming.
 */
package uz.i_tv.core_old.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EpgItem implements Serializable {

    private String category;
    private String descr;
    @SerializedName("duration")
    private int duration;
    @SerializedName("time")
    private String time;
    private long time_start_unix;
    @SerializedName("title")
    private String title = "-";
    private boolean is_current;
    @SerializedName("archive")
    private boolean archive;
    @SerializedName("timestamp_end")
    private long timestampEndSeconds;
    @SerializedName("timestamp_start")
    private long timestampStartSeconds;

    public String getCategory() {
        return category;
    }

    public String getDescr() {
        return descr;
    }

    /**
     * Returns the stored duration unless it is zero. Otherwise it returns the end minus the start
     * in seconds, cast to int: start 1000 and end 4600 give 3600.
     */
    public int getDuration() {
        return duration == 0 ? (int) (timestampEndSeconds - timestampStartSeconds) : duration;
    }

    /**
     * Returns a dash for a null or empty time, so callers always get printable text.
     */
    public String getTime() {
        return time == null || time.isEmpty() ? "-" : time;
    }

    public long getTime_start_unix() {
        return time_start_unix;
    }

    /**
     * Multiplies the seconds timestamp by 1000 for millisecond-based APIs: 1700 seconds become
     * 1700000.
     */
    public long getTimestampEndMillis() {
        return timestampEndSeconds * 1000;
    }

    public long getTimestampEndSeconds() {
        return timestampEndSeconds;
    }

    public long getTimestampStartMillis() {
        return timestampStartSeconds * 1000;
    }

    public long getTimestampStartSeconds() {
        return timestampStartSeconds;
    }

    public String getTitle() {
        return title;
    }

    /**
     * With a time present, returns the time, a space and the title, so 20:00 and News give "20:00
     * News". Without a time it returns only the title, and unlike getTime it adds no dash.
     */
    public String getTitleWithTime() {
        if (time == null || time.isEmpty()) {
            return title;
        } else {
            return time + " " + title;
        }
    }

    public boolean isArchive() {
        return archive;
    }

    public boolean is_current() {
        return is_current;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setIs_current(boolean is_current) {
        this.is_current = is_current;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTime_start_unix(long time_start_unix) {
        this.time_start_unix = time_start_unix;
    }

    public void setTimestampEndSeconds(long timestampEndSeconds) {
        this.timestampEndSeconds = timestampEndSeconds;
    }

    public void setTimestampStartSeconds(long timestampStartSeconds) {
        this.timestampStartSeconds = timestampStartSeconds;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
