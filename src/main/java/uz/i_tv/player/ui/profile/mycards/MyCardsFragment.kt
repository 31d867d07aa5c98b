/*
 * Lists the user's saved credit cards, deletes one after a confirmation dialog, and opens a
 * card-type chooser for adding a card. setupViews binds the adapter, requests the list, then
 * observes card, delete-result and error LiveData from the view model. A successful delete asks
 * for the list again, so the adapter is refreshed through the same card observer.
 */
package uz.i_tv.player.ui.profile.mycards

import android.view.View
import messaging.FragmentMessenger
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.utils.extensions.hide
import uz.i_tv.core.utils.extensions.show
import uz.i_tv.core.core.ui.BaseFragment
import uz.i_tv.core.model.ErrorModel
import uz.i_tv.core.model.my_cards.CreditCardDataModel
import uz.i_tv.core.model.my_cards.DeleteCardDataModel
import uz.i_tv.player.R
import app.ui.binding.FragmentMyCardsBinding

class MyCardsFragment : BaseFragment(R.layout.fragment_my_cards) {
    private val binding by viewBinding(FragmentMyCardsBinding::bind)
    private val vm: MyCardsVM by viewModel()
    private val adapter = CardAdapter()

    override fun setupViews() {
        binding.cardsList.adapter = adapter
        // The list is requested before the observer is attached; LiveData still hands over its
        // latest value once the observer becomes active.
        vm.getCreditCardList()
        vm.creditCardLiveData.observe(viewLifecycleOwner, ::onCardsChanged)

        // Ask for confirmation before deleting the chosen card
        adapter.setOnItemClickListener { card ->
            val dialog = ConfirmDialog(card.cardNumber.toString(), getString(R.string.confirm_delete_card))
            dialog.setListenerOk { isConfirmed ->
                if (isConfirmed) {
                    // The result arrives later through deleteCardLiveData and is handled in
                    // onDeleteResult.
                    vm.deleteCreditCard(card.itvCardId, card.cardProvider)
                }
            }
            dialog.show(parentFragmentManager, "confirmDialog")
        }

        vm.deleteCardLiveData.observe(viewLifecycleOwner, ::onDeleteResult)

        vm.errors.observe(viewLifecycleOwner, ::onError)

        binding.addCardFab.setOnClickListener(::onAddCardClick)

        binding.back.setOnClickListener(::onBackClick)
    }

    private fun onCardsChanged(list: List<CreditCardDataModel>?) {
        list?.let {
            adapter.setCards(it)
            // An empty list gives itemCount 0, so the empty view is shown.
            if (adapter.itemCount >= 1) binding.emptyView.hide() else binding.emptyView.show()
        }
    }

    private fun onDeleteResult(model: DeleteCardDataModel?) {
        if (model == null) return
        // status is nullable, so both null and false fall through to the error toast.
        if (model.status == true) {
            FragmentMessenger.showMessage(this, getString(R.string.card_success_delete))
            // Reloading the list drops the deleted card through onCardsChanged.
            vm.getCreditCardList()
        } else {
            showToast(getString(R.string.erorr_delete_card))
        }
    }

    private fun onAddCardClick(v: View) {
        // The safe cast makes the click do nothing when the host activity is not MyCardsActivity.
        val act = requireActivity() as? MyCardsActivity
        act?.addFragment(R.id.toChooseCardType, CardTypeChooseFragment())
    }

    private fun onError(err: ErrorModel?) {
        err?.let { showToast(it.message) }
    }

    private fun onBackClick(v: View) {
        // Back closes the whole activity rather than popping a fragment.
        requireActivity().finish()
    }
}
