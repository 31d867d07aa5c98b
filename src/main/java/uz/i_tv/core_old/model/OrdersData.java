package uz.i_tv.core_old.model;

import dd.c_2;

import java.io.Serializable;
import java.util.ArrayList;

public class OrdersData implements Serializable {
    /**
     * There is no initializer, so getOrders may return null.
     */
    @c_2("orders")
    private ArrayList<Order> orders;

    public ArrayList<Order> getOrders() {
        return orders;
    }
}
