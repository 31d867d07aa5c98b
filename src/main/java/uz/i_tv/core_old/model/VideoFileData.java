/*
 * Wraps the 'file' object of a response as one VideoFile, read directly from the public field.
 */
package uz.i_tv.core_old.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class VideoFileData {
    @SerializedName("file")
    public VideoFile files;
}
