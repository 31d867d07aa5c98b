/*
 * Pairs a quality label with the id of the file that carries it, read from 'quality' and
 * 'file_id'. Setters let code fill both in without JSON.
 */
package uz.i_tv.core_old.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class VideoFormat implements Serializable {
    @SerializedName("quality")
    private String quality;
    @SerializedName("file_id")
    private int fileId;

    public int getFileId() {
        return fileId;
    }

    public String getQuality() {
        return quality;
    }

    public void setFileId(int fileId) {
        this.fileId = fileId;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }
}
