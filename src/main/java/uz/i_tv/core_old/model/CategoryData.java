package uz.i_tv.core_old.model;

import dd.c_2;

import java.io.Serializable;
import java.util.ArrayList;

public class CategoryData implements Serializable {

    @c_2("categories")
    private ArrayList<Category> categories;

    /**
     * Returns the stored list itself, which is null when it was never set.
     */
    public ArrayList<Category> getCategories() {
        return categories;
    }

}
