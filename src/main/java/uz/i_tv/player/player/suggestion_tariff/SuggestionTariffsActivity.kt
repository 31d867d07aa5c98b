/*
 * Lists tariffs suggested for one item. The payment module id, file id and item type come from
 * intent extras and are passed to SubscriptionVM. The resulting data fills
 * SuggestionTariffAdapter. Tapping a row opens SuggestionTariffInfoBD, with the tapped
 * subscription passed as a serializable argument.
 */
package uz.i_tv.player.player.suggestion_tariff

import android.os.Bundle
import android.view.View
import app.ui.binding.RecommendedSubscriptionsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.core.ui.BaseActivity
import uz.i_tv.player.player.vm.SubscriptionVM

class SuggestionTariffsActivity : BaseActivity() {
    private lateinit var binding: RecommendedSubscriptionsBinding
    private val viewModel: SubscriptionVM by viewModel()
    private val adapter = SuggestionTariffAdapter()
    /**
     * These are lazy, so the intent is read at first use inside onCreate. Missing extras fall back
     * to 0, or to "videos" for the type.
     */
    private val fileId by lazy { intent.extras?.getInt("file_id") ?: 0 }
    private val paymentModuleId by lazy { intent.extras?.getInt("payment_module_id") ?: 0 }
    private val itemType by lazy { intent.extras?.getString("item_type") ?: "videos" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RecommendedSubscriptionsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        launchInLifecycle {
            // The view model emits flows of data. Each inner collect suspends until its flow ends,
            // so a later outer emission is handled only afterwards. A null result submits a null
            // list.
            viewModel.getSuggestionTariffs(paymentModuleId, fileId, itemType).collect {
                it.collect { data ->
                    adapter.submitList(data?.recommendedSubscriptions)
                }
            }
        }

        binding.recommendRecycler.adapter = adapter

        adapter.setOnItemClick {
            val bd = SuggestionTariffInfoBD()
            val bundle = Bundle().apply {
                putSerializable("suggestion", it)
            }
            bd.arguments = bundle
            // The tag is the name under which the fragment manager registers the dialog.
            bd.show(supportFragmentManager, "SuggestionTariffInfoBD")
        }

        binding.backButton.setOnClickListener {
            onBackClicked(it)
        }
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }
}
