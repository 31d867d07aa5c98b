package uz.i_tv.core_old.model;

import dd.c_2;

import java.io.Serializable;

public class SaleOption implements Serializable {

    /**
     * The cost is kept as a string. Nothing here converts it to a number.
     */
    @c_2("cost")
    private String cost;

    @c_2("type")
    private String type;

    @c_2("name")
    private String name;

    /**
     * The input flag is an int, not a boolean. It has no default beyond 0.
     */
    @c_2("enable_input")
    private int enable_input;

    @c_2("input_text")
    private String input_text;

    public String getCost() {
        return cost;
    }

    public int getEnable_input() {
        return enable_input;
    }

    public String getInput_text() {
        return input_text;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
