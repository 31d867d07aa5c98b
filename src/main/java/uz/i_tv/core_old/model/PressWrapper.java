/*
 * Holds a list of press items plus a current index and moves through the list in a loop. The index
 * is never checked against the list size, so getCurrentVideo throws if the index is out of range;
 * it also casts the current element to PressPreview.
 */
package uz.i_tv.core_old.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PressWrapper implements Serializable {

    @SerializedName("press")
    private ArrayList<Object> press;
    private int index;

    public PressWrapper(ClipPreview clipPreview) {
        press = new ArrayList<>();
        press.add(clipPreview);
        index = 0;
    }

    /**
     * Keeps the passed list itself rather than a copy, so later changes to that list show up here.
     */
    public PressWrapper(int index, ArrayList pl) {
        this.press = pl;
        this.index = index;
    }

    public PressPreview getCurrentVideo() {
        return (PressPreview) press.get(index);
    }

    public int getIndex() {
        return index;
    }

    public ArrayList<Object> getPressList() {
        return press;
    }

    /**
     * Wraps from the last index to 0; with three items, index 2 becomes 0.
     */
    public void nextVideo() {
        if (index == getPressList().size() - 1) {
            index = 0;
        } else {
            index += 1;
        }
    }

    /**
     * Wraps from 0 to the last index; with three items, index 0 becomes 2. On an empty list the
     * index becomes -1.
     */
    public void previousVideo() {
        if (index <= 0) {
            index = getPressList().size() - 1;
        } else {
            index -= 1;
        }
    }
}
