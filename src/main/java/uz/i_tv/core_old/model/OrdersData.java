/*
 * Gson holder for the "orders" array; getOrders returns null when the key is absent.
 */
package uz.i_tv.core_old.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class OrdersData implements Serializable {
    @SerializedName("orders")
    private ArrayList<Order> orders;

    public ArrayList<Order> getOrders() {
        return orders;
    }
}
