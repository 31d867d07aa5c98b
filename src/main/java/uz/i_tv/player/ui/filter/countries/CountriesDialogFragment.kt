/*
 * Lets the user pick one country from the list in the fragment arguments. loadCountries builds
 * checkable rows, pre-checks the saved id and keeps checkedPosition and checkedId in step on each
 * tap; confirming hands checkedId to the listener.
 */
package uz.i_tv.player.ui.filter.countries

import android.graphics.Color

import uz.i_tv.core.core.ui.BaseDialogFragment
import uz.i_tv.core.model.categories.FilterDataModel
import uz.i_tv.core.utils.ContextSmoothScroller
import uz.i_tv.player.R
import uz.i_tv.player.databinding.DialogFilterSelectCountryBinding
import viewbinding.viewBinding

class CountriesDialogFragment : BaseDialogFragment(R.layout.dialog_filter_select_country) {

    private val binding by viewBinding(DialogFilterSelectCountryBinding::bind)

    private var adapter: DialogFactory = DialogFactory()
    /**
     * Must be set via setListener before confirm is tapped, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: (Int) -> Unit

    private var checkedPosition = -1
    /**
     * -1 stands for no country chosen; it is also what a tapped row with a null countryId
     * produces.
     */
    private var checkedId = -1

    private fun showConfirmButton() {
        binding.btnSuccess.isEnabled = true
        binding.btnSuccess.setCardBackgroundColor(Color.parseColor("#52B038"))
        binding.textBtnSuccess.setTextColor(Color.WHITE)
        binding.btnSuccess.setOnClickListener { onConfirmClick() }
    }

    private fun onConfirmClick() {
        listener(checkedId)
        dismiss()
    }

    private fun loadCountries() {
        val countries = arguments?.getSerializable("countries") as ArrayList<FilterDataModel.Country>
        // Bundle.getInt returns 0 for a missing key, and since 0 is not -1 the confirm button is
        // then enabled.
        checkedId = requireArguments().getInt("lastCheckedID")

        val list = arrayListOf<CountrySecondaryModel>()
        countries.forEachIndexed { index, country ->
            val model = CountrySecondaryModel(country.countryId, country.countryName, false)
            // Example: ids 3, 7, 9 with saved id 7 check row 1 and set checkedPosition to 1.
            if (country.countryId == checkedId) {
                model.isChecked = true
                checkedPosition = index

                val contcentSmoothScroller = ContextSmoothScroller(requireContext())
                contcentSmoothScroller.targetPosition = index
                binding.qualityList.layoutManager?.startSmoothScroll(contcentSmoothScroller)
            }
            list.add(model)
        }

        adapter.setItems(list)
        binding.qualityList.adapter = adapter
        adapter.setOnItemChecked { itemData, position ->
            if (checkedPosition != -1) {
                list[checkedPosition].isChecked = false
                adapter.notifyItemChanged(checkedPosition)
            }

            itemData.isChecked = true
            adapter.notifyItemChanged(position)
            checkedPosition = position
            checkedId = itemData.countryId ?: -1
            showConfirmButton()
        }

        if (checkedId != -1)
            showConfirmButton()

        binding.btnClose.setOnClickListener { onCancelClick() }
    }

    private fun onCancelClick() {
        hide()
    }

    fun setListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    override fun afterCreate() {
        loadCountries()
        animateShow(1)
    }
}
