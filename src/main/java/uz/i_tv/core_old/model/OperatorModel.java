/*
 * One operator entry mapped by Gson from the id, identify and files keys. Its fields are
 * package-private and each has a getter and a setter, so the object can also be filled by hand.
 */
package uz.i_tv.core_old.model;

import com.google.gson.annotations.SerializedName;

public class OperatorModel {
    @SerializedName("id")
    int id;
    @SerializedName("identify")
    String identify;

    @SerializedName("files")
    Files files;

    public Files getFiles() {
        return files;
    }

    public int getId() {
        return id;
    }

    public String getIdentify() {
        return identify;
    }

    public void setFiles(Files files) {
        this.files = files;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdentify(String identify) {
        this.identify = identify;
    }
}
