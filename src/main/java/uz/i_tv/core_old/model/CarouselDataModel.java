package uz.i_tv.core_old.model;

import dd.c_2;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The list has no initial value and stays null until it is assigned.
 */
public class CarouselDataModel implements Serializable {

    @c_2("carousel")
    public ArrayList<CarouselModel> carouselModels;
}
