/*
 * Keeps the settings, updates and records objects and the two executors given at construction, and
 * returns them through its interface getters. A config stored with a(p_2) is a precondition for
 * b(): while none has been stored, b() does nothing. Once a config exists, b() moves to the
 * callback executor, builds a billing client with pending purchases enabled, and starts its
 * connection. The connection listener receives this controller, the config and a fresh
 * BillingSession for that client.
 */
package app.billing;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.yandex.metrica.impl.ob.p_2;
import com.yandex.metrica.impl.ob.q_2;
import com.yandex.metrica.impl.ob.r_2;
import com.yandex.metrica.impl.ob.s_2;
import com.yandex.metrica.impl.ob.t_2;
import com.yandex.metrica.impl.ob.v_2;

import java.util.concurrent.Executor;

import tasks.TaskRunnable;

public class BillingController implements r_2, q_2 {

    @NonNull
    private final Context context;

    @NonNull
    private final Executor ioExecutor;
    @NonNull
    private final Executor callbackExecutor;
    @NonNull
    private final s_2 settings;
    @NonNull
    private final v_2 updates;
    @NonNull
    private final t_2 records;

    /**
     * Null until a(p_2) is first called; b() checks it before starting any connection.
     */
    @Nullable
    private p_2 config;

    public BillingController(
            @NonNull Context context,
            @NonNull Executor ioExecutor,
            @NonNull Executor callbackExecutor,
            @NonNull s_2 settings,
            @NonNull v_2 updates,
            @NonNull t_2 records) {
        this.context = context;
        this.ioExecutor = ioExecutor;
        this.callbackExecutor = callbackExecutor;
        this.settings = settings;
        this.updates = updates;
        this.records = records;
    }

    @Override
    public synchronized void a(@NonNull p_2 config) {
        this.config = config;
    }

    @Override
    public void b() {
        // Reading the field once into a final local lets the task use the config seen at call
        // time, even if a(p_2) replaces it before the task runs.
        final p_2 config = this.config;
        if (config != null) {
            callbackExecutor.execute(new TaskRunnable() {
                @Override
                public void runTask() {
                    // A new client is built on every b() call that has a config; none is kept in a
                    // field, so only the listener and session hold on to it.
                    final BillingClient client = BillingClient.newBuilder(context)
                            .setListener(new PurchaseUpdateListener())
                            .enablePendingPurchases()
                            .build();

                    // The listener gets this controller as its q_2 and a new session wrapping the
                    // same client that is being connected.
                    client.startConnection(new BillingConnectionListener(config, ioExecutor, callbackExecutor, client, BillingController.this, new BillingSession(client)));
                }
            });
        }
    }

    @NonNull
    @Override
    public t_2 d() {
        return records;
    }

    @NonNull
    @Override
    public Executor a() {
        return ioExecutor;
    }

    @NonNull
    @Override
    public Executor c() {
        return callbackExecutor;
    }

    @NonNull
    @Override
    public s_2 e() {
        return settings;
    }

    @NonNull
    @Override
    public v_2 f() {
        return updates;
    }
}
