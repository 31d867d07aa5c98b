/*
 * Holds a list of channels with a cursor into it, plus the id of the module it belongs to.
 * getCurrentChannel reads the element at the cursor, and nextNext and prevChannel move the cursor
 * with wrap-around, so repeated calls cycle through the list.
 */
package uz.i_tv.core_old.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

@Keep
public class TVChannelWrapper implements Serializable {
    @SerializedName("index")
    int index;
    /**
     * Typed as Object, but getCurrentChannel casts the element at index to TVChannelPreviewNew, so
     * any other element there throws ClassCastException.
     */
    @SerializedName("channels")
    ArrayList<Object> channels;
    private int moduleId;

    public TVChannelWrapper(int moduleId, ArrayList<Object> channels, int index) {
        this.moduleId = moduleId;
        this.index = index;
        this.channels = channels;
    }


    public ArrayList<Object> getChannels() {
        return channels;
    }

    public TVChannelPreviewNew getCurrentChannel() {
        return (TVChannelPreviewNew) getChannels().get(index);
    }

    public int getIndex() {
        return index;
    }

    public int getModuleId() {
        return moduleId;
    }

    /**
     * Advances and wraps from the last index to 0; with 3 channels, index 2 becomes 0 and index 0
     * becomes 1.
     */
    public void nextNext() {
        if (index == getChannels().size() - 1) {
            index = 0;
            return;
        }
        index = index + 1;
    }

    /**
     * Steps back and wraps from 0, or any negative index, to the last index; with 3 channels,
     * index 0 becomes 2. On an empty list the index becomes -1.
     */
    public void prevChannel() {
        if (index <= 0) {
            index = getChannels().size() - 1;
            return;
        }
        index = index - 1;
    }

    public void setChannels(ArrayList<Object> channels) {
        this.channels = channels;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setModuleId(int slider) {
        moduleId = slider;
    }
}
