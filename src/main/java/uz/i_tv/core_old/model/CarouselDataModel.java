/*
 * Gson holder that reads the "carousel" array into a public list of CarouselModel items.
 */
package uz.i_tv.core_old.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CarouselDataModel implements Serializable {

    @SerializedName("carousel")
    public ArrayList<CarouselModel> carouselModels;
}
