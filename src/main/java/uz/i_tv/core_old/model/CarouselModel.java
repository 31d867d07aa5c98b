/*
 * One carousel entry mapped by Gson into public fields: content, item and module ids, module type,
 * a statement value, files and an external URL. Numeric fields are 0 when the JSON omits them.
 */
package uz.i_tv.core_old.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CarouselModel implements Serializable {

    @SerializedName("content_id")
    public long contentId;

    @SerializedName("module_type")
    public int moduleType;

    @SerializedName("statement")
    public int statement;

    @SerializedName("module_id")
    public int moduleId;

    @SerializedName("files")
    public Files files;

    @SerializedName("external_url")
    public String externalUrl;

    @SerializedName("item_id")
    public long itemId;
}
