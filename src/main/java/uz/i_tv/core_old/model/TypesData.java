/*
 * Wraps the 'types' array of a response as a list of payment methods; the list stays null if the
 * key is absent.
 */
package uz.i_tv.core_old.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TypesData implements Serializable {
    @SerializedName("types")
    private List<PaymentMethod> paymentMethods;

    public List<PaymentMethod> getPaymentMethods() {
        return paymentMethods;
    }
}
