/*
 * Holds one app section as read from JSON by Gson (title, files, categories, id, type and
 * description) and defines two separate groups of integer codes for sections. Instances come
 * either from Gson or from the three constructors, which set only id, title and type and leave the
 * other fields null or zero. After creation, only categories can be changed, through
 * setCategories.
 */
package uz.i_tv.core_old.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Module implements Serializable {
    @SerializedName("title")
    private String title;
    @SerializedName("files")
    private Files files;
    private ArrayList<Category> categories;
    @SerializedName("id")
    private int id;
    @SerializedName("type")
    private int type;
    @SerializedName("description")
    private String description;

    // MODULES
    public static final int MODULE_HOME = 0;
    /**
     * Codes in this first group differ from each other but do not line up with the *_ID group
     * below. For example, MODULE_MUSIC is 4 while MODULE_MUSIC_ID is 5, so a value must be
     * compared only against constants from its own group.
     */
    public static final int MODULE_TV = 1;
    public static final int MODULE_CINEMA = 2;
    public static final int MODULE_MUSIC_VIDEO = 3;
    public static final int MODULE_MUSIC = 4;
    public static final int MODULE_CONCERT = 5;
    public static final int MODULE_PROFILE = 6;
    public static final int MODULE_IKIDS = 9;
    public static final int MODULE_SEARCH = 10;
    public static final int MODULE_ONLINE_CINEMA = 8;

    public static final int MODULE_HISTORY_ID = 4;

    public static final int MODULE_IKIDS_ID = 16;

    public static final int MODULE_SEARCH_ID = 17;

    public static final int MODULE_CINEMA_ID = 2;
    public static final int MODULE_MUSIC_VIDEO_ID = 3;
    public static final int MODULE_MUSIC_ID = 5;
    public static final int MODULE_CONCERT_ID = 6;
    public static final int MODULE_FUTBOL_ID = 7;
    public static final int MODULE_ONLINE_CINEMA_ID = 15;
    public static final int MODULE_TV_ID = 1;
    public static final int MODULE_UZVIDEO_ID = 8;
    public static final int MODULE_SETTINGS_ID = -1;
    public static final int MODULE_MOBILE_TV_ID = -2;
    public static final int MODULE_PROFILE_ID = 13;
    public static final int MODULE_LESSONS_ID = 18;
    public static final int MODULE_PRESS_ID = 11;
    public static final int MODULE_MUSLIM_ID = 12;
    public static final int MODULE_MAIN_PAGE_ID = 0;

    /**
     * Leaves title null and type at 0, the same value as MODULE_HOME, so getType() reports 0 for
     * modules built this way.
     */
    public Module(int id) {
        this.id = id;
    }

    public ArrayList<Category> getCategories() {
        return categories;
    }

    public String getDescription() {
        return description;
    }

    public Files getFiles() {
        return files;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setCategories(ArrayList<Category> categories) {
        this.categories = categories;
    }

    public Module(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public Module(int id, int type, String title) {
        this.id = id;
        this.type = type;
        this.title = title;
    }
}
