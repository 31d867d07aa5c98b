/*
 * Purchase-update listener that BillingController registers on each billing client it builds.
 */
package app.billing;

import com.android.billingclient.api.PurchasesUpdatedListener;

class PurchaseUpdateListener implements PurchasesUpdatedListener {
}
