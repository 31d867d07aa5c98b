/*
 * Holds what a billing connection callback needs: the config stored in BillingController, both of
 * its executors, the client being connected, the controller that built it and a session wrapping
 * that same client. BillingController.b creates a new instance for each connection it starts and
 * passes it straight to startConnection, so each attempt gets its own set of references.
 */
package app.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.yandex.metrica.impl.ob.p_2;
import com.yandex.metrica.impl.ob.q_2;

import java.util.concurrent.Executor;

class BillingConnectionListener implements BillingClientStateListener {

    @NonNull
    private final p_2 config;
    @NonNull
    private final Executor ioExecutor;
    @NonNull
    private final Executor callbackExecutor;
    /**
     * The same client whose startConnection call received this listener, so the callback and the
     * session act on one connection.
     */
    @NonNull
    private final BillingClient client;
    @NonNull
    private final q_2 controller;
    @NonNull
    private final BillingSession session;

    BillingConnectionListener(@NonNull p_2 config, @NonNull Executor ioExecutor, @NonNull Executor callbackExecutor, @NonNull BillingClient client, @NonNull q_2 controller, @NonNull BillingSession session) {
        this.config = config;
        this.ioExecutor = ioExecutor;
        this.callbackExecutor = callbackExecutor;
        this.client = client;
        this.controller = controller;
        this.session = session;
    }

}
