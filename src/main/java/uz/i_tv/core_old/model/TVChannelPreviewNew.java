/*
 * Extends BaseModel with the programme now airing, read from 'current_obj'. It can be built empty
 * for Gson or copied from a HomeSubItem, and it compares by id, so contains and indexOf match
 * previews of the same channel.
 */
package uz.i_tv.core_old.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class TVChannelPreviewNew extends BaseModel {

    @SerializedName("current_obj")
    private CurrentEpg current_obj;

    public TVChannelPreviewNew() {
    }

    /**
     * Copies id, title, params, files and label from the home item; the current programme is not
     * copied and stays null.
     */
    public TVChannelPreviewNew(HomeSubItem item) {
        setId(item.getId());
        setTitle(item.getTitle());
        setParams(item.getParams());
        setFiles(item.getFiles());
        setLabel(item.getLabel());
    }

    /**
     * Two previews are equal when their getId values compare equal with ==; any other object falls
     * back to BaseModel's equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof TVChannelPreviewNew) {
            return ((TVChannelPreviewNew) obj).getId() == getId();
        }
        return super.equals(obj);
    }

    public CurrentEpg getCurrentEpg() {
        return current_obj;
    }

    @Override
    public String getShortTitle() {
        if (getTitle() == null || getTitle().isEmpty()) return "";
        if (getTitle().length() > 10) return getTitle().substring(0, 9) + "...";
        return getTitle();
    }

}
