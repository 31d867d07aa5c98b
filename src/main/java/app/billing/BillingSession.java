/*
 * Pairs a billing client with an initially empty set of listeners and a Handler for posting work.
 * The one-argument constructor ties the Handler to the main looper; the two-argument one lets a
 * caller supply a different Handler.
 */
package app.billing;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;

import java.util.HashSet;
import java.util.Set;

class BillingSession {

    @NonNull
    private final BillingClient client;
    @NonNull
    private final Set<Object> listeners;
    @NonNull
    private final Handler handler;

    BillingSession(@NonNull BillingClient client) {
        this(client, new Handler(Looper.getMainLooper()));
    }


    BillingSession(@NonNull BillingClient client, @NonNull Handler handler) {
        this.client = client;
        this.listeners = new HashSet<Object>();
        this.handler = handler;
    }



}
