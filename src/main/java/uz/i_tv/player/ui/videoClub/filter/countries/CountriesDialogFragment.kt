/*
 * Dialog for picking one country from the "countries" argument and handing the chosen id back.
 * initViews wraps each country in a CountrySecondaryModel, pre-checks the one whose id equals
 * "lastCheckedID" and scrolls to it. A tap moves the single check mark and enables the apply
 * button. Confirming passes lastCheckedId to the callback from setListener and dismisses the
 * dialog, so setListener must be called first.
 */
package uz.i_tv.player.ui.videoClub.filter.countries

import android.graphics.Color
import android.view.View
import uz.i_tv.core.core.ui.BaseDialogFragment
import uz.i_tv.core.model.categories.FilterDataModel
import uz.i_tv.core.utils.CenterSmoothScroller
import uz.i_tv.player.R
import uz.i_tv.player.databinding.DialogFilterSelectCountryBinding
import by.kirich1409.viewbindingdelegate.viewBinding

class CountriesDialogFragment: BaseDialogFragment(R.layout.dialog_filter_select_country) {


    private val binding by viewBinding(DialogFilterSelectCountryBinding::bind)
    private lateinit var listener: (Int) -> Unit
    private val adapter = CountriesAdapter()
    /**
     * -1 means no row is checked; otherwise this is the index into secondaryList.
     */
    private var checkedPosition = -1
    private var lastCheckedId = -1

    override fun setupViews() {
        initViews()
        setDialogLayout(1)
    }

    private fun initViews(){
        // Both "countries" and "lastCheckedID" must be in the arguments; requireArguments throws
        // when none are set.
        val countries = arguments?.getSerializable("countries") as ArrayList<FilterDataModel.Country>
        lastCheckedId = requireArguments().getInt("lastCheckedID")
        val secondaryList = ArrayList<CountrySecondaryModel>()
        countries.forEachIndexed { index, item ->
            val model = CountrySecondaryModel(item.countryId, item.countryName, false)
            // Countries with a null id can never be pre-checked.
            item.countryId?.let {
                if (it == lastCheckedId){
                    model.isChecked = true
                    checkedPosition = index
                    // Scroll the list to the previously selected country
                    val scroller = CenterSmoothScroller(requireContext())
                    scroller.targetPosition = index
                    binding.countriesList.layoutManager?.startSmoothScroll(scroller)
                }
            }
            secondaryList.add(model)
        }
        adapter.setItems(secondaryList)
        binding.countriesList.adapter = adapter
        adapter.setOnItemClickListener { itemData, position ->
            if (checkedPosition != -1){
                secondaryList[checkedPosition].isChecked = false
                adapter.notifyItemChanged(checkedPosition)
            }
            itemData.isChecked = true
            adapter.notifyItemChanged(position)
            checkedPosition = position
            // A country with a null id still enables the apply button, which then returns -1.
            lastCheckedId = itemData.countryId ?: -1
            bindConfirmButton()
        }
        // The button is enabled at once whenever an initial id was given, even if no listed
        // country matched it.
        if (lastCheckedId != -1) bindConfirmButton()
        binding.backImage.setOnClickListener { onCloseClick(it) }

    }

    private fun bindConfirmButton(){
        binding.applyCard.isEnabled = true
        // Switches the card to its enabled look; until then it keeps the appearance set in the
        // layout.
        binding.applyCard.setCardBackgroundColor(Color.parseColor("#52B038"))
        binding.applyText.setTextColor(Color.WHITE)
        binding.applyCard.setOnClickListener { onConfirmClick(it) }
    }

    private fun onConfirmClick(view: View) {
        listener.invoke(lastCheckedId)
        dismiss()
    }

    private fun onCloseClick(view: View){
        close()
    }

    fun setListener(listener: (Int) -> Unit){
        this.listener = listener
    }


}
