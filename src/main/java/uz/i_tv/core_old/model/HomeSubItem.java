/*
 * One entry inside a home-screen row, deserialized by Gson. It carries an id, a title, params,
 * artwork and playback files, a label, an external URL, content, module and file ids, a year and a
 * statement value. ConcertPreview copies its shared display fields, label included, to build a
 * BaseModel. Countries and genres arrive as preformatted strings rather than lists. Nothing can be
 * changed after parsing.
 */
package uz.i_tv.core_old.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomeSubItem implements Serializable {

    /**
     * Action codes numbered 0 to 5 for the kinds of destination an entry can open, from an
     * external URL to a channel.
     */
    public static final int
            HOME_ITEM_ACTION_URL = 0,
            HOME_ITEM_ACTION_MOVIE_PAGE = 1,
            HOME_ITEM_ACTION_ONLINE_CONCERT_PAGE = 2,
            HOME_ITEM_ACTION_ONLINE_CINEMA_PAGE = 3,
            HOME_ITEM_ACTION_MOBILE_TV = 4,
            HOME_ITEM_ACTION_CHANNEL = 5;


    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("params")
    private Params params;

    @SerializedName("external_url")
    private String externalUrl;

    @SerializedName("label")
    private String label;

    @SerializedName("files")
    private Files files;

    @SerializedName("content_id")
    private int contentId;

    @SerializedName("module_id")
    private int moduleId;

    @SerializedName("module_type")
    private int moduleType;

    @SerializedName("file_id")
    private int fileId;

    @SerializedName("year")
    private int year;

    @SerializedName("statement")
    private int statement;

    /**
     * Maps countries_str and genres_str as single display strings, read back through getCountries
     * and getGenres.
     */
    @SerializedName("countries_str")
    private String countries;

    @SerializedName("genres_str")
    private String genres;

    public int getContentId() {
        return contentId;
    }

    public String getCountries() {
        return countries;
    }

    public String getExternalUrl() {
        return externalUrl;
    }

    public int getFileId() {
        return fileId;
    }

    public Files getFiles() {
        return files;
    }

    public String getGenres() {
        return genres;
    }

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public int getModuleId() {
        return moduleId;
    }

    public int getModuleType() {
        return moduleType;
    }

    public Params getParams() {
        return params;
    }

    public int getStatement() {
        return statement;
    }

    public String getTitle() {
        return title;
    }

    public int getYear() {
        return year;
    }
}
