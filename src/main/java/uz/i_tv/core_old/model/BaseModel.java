/*
 * Gson-mapped content record built on PaidContent: identifiers, descriptive strings, nested Params
 * and Files, and a year. Beyond plain accessors, it offers a line-broken title for tiles and the
 * year as text. @Keep asks the shrinker to retain the class so that reflection-based Gson mapping
 * still finds it.
 */
package uz.i_tv.core_old.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class BaseModel extends PaidContent {

    @SerializedName("file_id")
    private int fileId;

    @SerializedName("id")
    private int id;

    @SerializedName("label")
    private String label;

    @SerializedName("params")
    private Params params;

    @SerializedName("files")
    private Files files;

    @SerializedName("module_id")
    private int moduleId;

    @SerializedName("countries_str")
    private String countries;

    @SerializedName("genres_str")
    private String genres;

    @SerializedName("title")
    private String title;

    /**
     * Stays 0 when the JSON has no year.
     */
    @SerializedName("year")
    private int year;

    public String getCountries() {
        return countries;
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

    public Params getParams() {
        return params;
    }

    /**
     * Splits the title on single spaces and appends a line break after each word longer than four
     * characters and a space after shorter ones, so the result always ends with a separator. For
     * example, "The Great Escape" gives "The Great\nEscape\n". Consecutive spaces produce empty
     * words, each followed by a space. A null or empty title gives "".
     */
    public String getShortTitle() {
        if (title != null && !title.isEmpty()) {
            String[] split = title.split(" ");
            StringBuilder stringBuilder = new StringBuilder();
            for (String word : split) {
                stringBuilder.append(word);
                if (word.length() > 4) {
                    stringBuilder.append("\n");
                } else {
                    stringBuilder.append(" ");
                }
            }

            return stringBuilder.toString();
        }
        return "";

    }

    public String getTitle() {
        return title;
    }

    public int getYear() {
        return year;
    }

    /**
     * Gives "0" when the year was missing, since the int defaults to 0.
     */
    public String getYearString() {
        return String.valueOf(year);
    }

    public void setCountries(String countries) {
        this.countries = countries;
    }

    public void setFileId(int fileId) {
        this.fileId = fileId;
    }

    public void setFiles(Files files) {
        this.files = files;
    }

    public void setGenres(String genres) {
        this.genres = genres;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public void setParams(Params params) {
        this.params = params;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setYear(int year) {
        this.year = year;
    }

    /**
     * Leaves out label and anything held by PaidContent.
     */
    @Override
    public String toString() {
        return "BaseModel{" +
                "id=" + id +
                ", fileId=" + fileId +
                ", title='" + title + '\'' +
                ", params=" + params +
                ", files=" + files +
                ", year=" + year +
                ", countries='" + countries + '\'' +
                ", genres='" + genres + '\'' +
                ", moduleId=" + moduleId +
                '}';
    }
}
