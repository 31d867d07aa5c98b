/*
 * Screen that lists orders and lets the user add one through a dialog. Once the views are bound,
 * initView builds the presenter, sets up the list and starts the first load. The presenter reports
 * back through showOrders, and submitOrder forwards a new order to the presenter. Rows are only
 * ever appended to the adapter, so a refresh has to clear it before reloading.
 */
package uz.i_tv.player.mobile.activities.table_of_orders.view;

import androidx.recyclerview.widget.LinearLayoutManager;
import android.widget.Button;

import cz.kinst.jakub.view.SimpleStatefulLayout;

import java.util.ArrayList;

import uz.i_tv.player.R;
import uz.i_tv.player.mobile.activities.BaseActivityWithToolbarAndBackButton;
import uz.i_tv.player.mobile.activities.table_of_orders.model.TableOfOrdersModel;
import uz.i_tv.player.mobile.activities.table_of_orders.presenter.TableOfOrdersPresenter;
import uz.i_tv.player.mobile.activities.table_of_orders.presenter.TableOfOrdersPresenterImpl;
import uz.i_tv.player.mobile.adapters.OrdersAdapter;
import uz.i_tv.player.mobile.dialogs.AddOrderDialog;
import uz.i_tv.player.mobile.dialogs.AddOrderDialog_;
import uz.i_tv.player.mobile.dialogs.FullOrderDialog_;
import uz.itv.core.customview.ResponsiveRecyclerView;
import uz.itv.core.listeners.CouponClickListener;
import uz.i_tv.core_old.model.Order;
import uz.itv.core.utils.NetworkUtils;

public class TableOfOrdersActivity extends BaseActivityWithToolbarAndBackButton implements TableOfOrdersView, AddOrderDialog.OnItemClickListener, CouponClickListener {

    public SimpleStatefulLayout statefulView;

    public Button stateRetryButton;

    ResponsiveRecyclerView ordersList;

    OrdersAdapter adapter;
    TableOfOrdersPresenter presenter;

    /**
     * Must run after statefulView, stateRetryButton and ordersList are assigned, because it uses
     * the retry button and the list. The retry button repeats the same network-checked load.
     */
    void initView() {
        setToolbarTitle(getResources().getString(R.string.table_of_order));
        presenter = new TableOfOrdersPresenterImpl(this, new TableOfOrdersModel(this));
        stateRetryButton.setOnClickListener(view -> {
            loadOrders();
        });

        setupList();
        loadOrders();
    }

    void setupList() {
        adapter = new OrdersAdapter(this);
        adapter.setListener(this);

        ordersList.setLayoutManager(new LinearLayoutManager(this));
        ordersList.setAdapter(adapter);
    }

    /**
     * With no network the presenter is skipped and the stateful layout's c() is called instead.
     * With a network, the load is skipped only while presenter is still null, that is, before
     * initView.
     */
    void loadOrders() {
        // if network available
        if (NetworkUtils.isNetworkAvailable(this)) {
            if (presenter != null)
                presenter.loadOrders();
        } else {
            statefulView.c();
        }
    }

    void showOrderDialog() {
        // This activity is passed as the dialog's listener.
        AddOrderDialog_.builder()
            .build()
            .setListener(this)
            .show(getFragmentManager(), "FullOrderDialog_");
    }

    @Override
    public void onItemClick(Object item) {
        if (item != null) {
            FullOrderDialog_.builder().order((Order) item).build().show(getFragmentManager(), "FullOrderDialog_");
        }
    }

    @Override
    public void showOrders(ArrayList list) {
        if (list != null && adapter  != null) {
            if (list.isEmpty() && adapter.getItemCount() == 0) {
                // list is empty
                if (statefulView != null)
                    statefulView.d();
            } else {
                //show content
                if (adapter.getItemCount() == 0 && statefulView != null)
                    statefulView.b();

                adapter.addItems(list);
            }
        }
    }

    @Override
    public void onRefresh() {
        if (adapter != null && presenter != null) {
            adapter.clear();

            presenter.loadOrders();
        }
    }

    @Override
    public void submitOrder(String itemId, String itemType, String paymentService) {
        if (presenter != null) {
            presenter.addOrder(itemId, itemType, paymentService);
        }
    }
}
