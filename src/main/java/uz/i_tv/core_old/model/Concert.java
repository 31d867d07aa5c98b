package uz.i_tv.core_old.model;

import dd.c_2;

import java.util.List;

/**
 * Adds description, price text, speakers and a start value held as a long to the BaseModel fields.
 */
public class Concert extends BaseModel{

    @c_2("description")
    private String description;

    @c_2("price_str")
    private String price;

    @c_2("speakers")
    private List<Person> speakers;

    @c_2("starts")
    private long startDate;

    public String getDescription() {
        return description;
    }

    public String getPrice() {
        return price;
    }

    public List<Person> getSpeakers() {
        return speakers;
    }

    public long getStartDate() {
        return startDate;
    }
}
