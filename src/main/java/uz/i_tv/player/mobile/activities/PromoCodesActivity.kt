/*
 * Shows the user's coupons in a list and opens a dialog for adding a promo code. onCreate links
 * the interactor to this activity, builds the adapter and starts the first load. The retry button
 * and refreshCoupons both go back through loadCoupons, which asks the interactor only while the
 * device is connected. showCoupons picks a state for the stateful layout from the incoming list
 * and the adapter's current size, then passes the list to the adapter.
 */
package uz.i_tv.player.mobile.activities

import android.os.Bundle
import com.google.android.material.floatingactionbutton.FloatingActionButton
import androidx.recyclerview.widget.LinearLayoutManager
import android.widget.Button
import cz.kinst.jakub.view.SimpleStatefulLayout
import java.util.ArrayList
import uz.i_tv.player.R
import uz.i_tv.player.mobile.adapters.CouponsAdapter
import uz.i_tv.player.mobile.dialogs.promocode.CouponsView
import uz.i_tv.player.mobile.dialogs.promocode.PromoCodeDialog
import uz.itv.core.listeners.CouponClickListener
import uz.itv.core.customview.ResponsiveRecyclerView
import uz.itv.core.domain.coupons.interactor.CouponsInteractor
import uz.itv.core.domain.coupons.interactor.CouponsContract.CouponsLoadListener
import uz.itv.core.utils.NetworkUtils
import uz.itv.core.utils.Toaster
import uz.itv.core.model.Coupon

class PromoCodesActivity : BaseActivityWithToolbarAndBackButton(), CouponsView, CouponClickListener, CouponsLoadListener {

    private lateinit var couponsInteractorImpl: CouponsInteractor
    private var adapter: CouponsAdapter? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_promo_codes)
        setToolbarTitle(getString(R.string.promo_codes))
        // The interactor and its listener are set before any loadCoupons call, so a load never
        // starts without a receiver.
        couponsInteractorImpl = CouponsInteractor(this)
        couponsInteractorImpl.setListener(this)

        findViewById<Button>(R.id.stateRetryButton).setOnClickListener {
            loadCoupons()
        }

        findViewById<FloatingActionButton>(R.id.fabAdd).setOnClickListener {
            showPromoDialog()
        }

        // initAdapter runs before the first load because showCoupons returns early while adapter
        // is null, which would drop any result.
        initAdapter()
        loadCoupons()
    }


    override fun onEventReceived(event: Any?) {
        // Coupon clicks need no handling here
    }

    private fun initAdapter() {
        adapter = CouponsAdapter(this, findViewById(R.id.rcCoupons))
        adapter!!.setClickListener(this)
        findViewById<ResponsiveRecyclerView>(R.id.rcCoupons).apply {
            layoutManager = LinearLayoutManager(this@PromoCodesActivity)
            adapter = this@PromoCodesActivity.adapter
        }
    }

    private fun showPromoDialog() {
        val fragment = PromoCodeDialog()
        // The dialog gets this activity as its listener, and show is called on whatever
        // setListener returns.
        fragment.setListener(this).show(fragmentManager, "tag")
    }

    override fun refreshCoupons() {
        // Clearing first makes itemCount zero, so showCoupons treats the reload like a first load
        // and applies its empty or content state again.
        adapter?.clear()
        loadCoupons()
    }


    private fun loadCoupons() {
        if (NetworkUtils.isConnected(this)) {
            couponsInteractorImpl.loadCoupons()
        } else {
            findViewById<SimpleStatefulLayout>(R.id.statefulView).c()
        }
    }

    override fun showCoupons(coupons: ArrayList<Coupon>?) {
        if (coupons == null || adapter == null) {
            return
        }
        // For an empty list with zero items, d() is called and the adapter is left untouched. For
        // three coupons with zero items, b() is called and then setItems runs. When items are
        // already present, only setItems runs.
        if (coupons.isEmpty() && adapter!!.itemCount == 0) {
            findViewById<SimpleStatefulLayout>(R.id.statefulView)?.d()
            return
        } else if (adapter!!.itemCount == 0) {
            findViewById<SimpleStatefulLayout>(R.id.statefulView)?.b()
        }
        adapter!!.setItems(coupons)
    }

    override fun showToast(toast: String?) {
        Toaster.show(toast, this@PromoCodesActivity)
    }
}
