package uz.i_tv.core_old.model;

import dd.c_2;

import java.io.Serializable;

/**
 * Public fields with no accessors. contentId and itemId are long, while the module fields are int.
 */
public class CarouselModel implements Serializable {

    @c_2("content_id")
    public long contentId;

    @c_2("module_type")
    public int moduleType;

    @c_2("statement")
    public int statement;

    @c_2("module_id")
    public int moduleId;

    @c_2("files")
    public Files files;

    @c_2("external_url")
    public String externalUrl;

    @c_2("item_id")
    public long itemId;
}
