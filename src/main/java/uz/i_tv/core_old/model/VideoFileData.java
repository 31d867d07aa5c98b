package uz.i_tv.core_old.model;

import androidx.annotation.Keep;

import dd.c_2;

/**
 * Holds one VideoFile in the public files field, which callers read directly.
 */
@Keep
public class VideoFileData {
    @c_2("file")
    public VideoFile files;
}
