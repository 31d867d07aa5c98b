package uz.i_tv.core_old.model;

import java.io.Serializable;

/**
 * One payment type the server offers.
 */
public class PaymentMethod implements Serializable {
}
