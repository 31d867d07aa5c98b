package uz.i_tv.core_old.model;

import dd.c_2;

import java.io.Serializable;
import java.util.List;

/**
 * Wraps the list of available payment methods.
 */
public class TypesData implements Serializable {
    @c_2("types")
    private List<PaymentMethod> paymentMethods;

    public List<PaymentMethod> getPaymentMethods() {
        return paymentMethods;
    }
}
