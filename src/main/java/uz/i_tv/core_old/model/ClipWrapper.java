package uz.i_tv.core_old.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Playlist cursor that holds a list of clips and an index that wraps at both ends.
 */
public class ClipWrapper implements Serializable {

    @SerializedName("clips")
    private ArrayList<Object> clips;

    private int index;

    /**
     * Stores the given list itself without copying it, and takes the index unchecked.
     */
    public ClipWrapper(int index, ArrayList clips) {
        this.clips = clips;
        this.index = index;
    }

    public ClipWrapper(BaseModel baseModel){
        clips = new ArrayList<>();
        clips.add(baseModel);
        index = 0;
    }

    public ArrayList<Object> getClips() {
        return clips;
    }

    /**
     * Casts the element at index, so every element must be a BaseModel; an empty list throws.
     */
    public BaseModel getCurrentVideo() {
        return (BaseModel) clips.get(index);
    }

    public int getIndex() {
        return index;
    }

    /**
     * Wraps to the first clip after the last: with 3 clips, index 2 becomes 0.
     */
    public void nextVideo() {
        if (index == getClips().size() - 1) {
            index = 0;
        } else {
            index++;
        }
    }

    /**
     * Wraps from the first clip to the last: with 3 clips, index 0 becomes 2.
     */
    public void previousVideo() {
        if (index <= 0) {
            index = getClips().size() - 1;
        } else {
            index--;
        }
    }
}
