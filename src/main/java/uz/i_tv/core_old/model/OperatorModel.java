package uz.i_tv.core_old.model;

import dd.c_2;

/**
 * Fields are package-private and have setters, so values can change after loading.
 */
public class OperatorModel {
    @c_2("id")
    int id;
    @c_2("identify")
    String identify;

    @c_2("files")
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
