package uz.i_tv.core_old.dialogs.filter.tv

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.VerticalGridView
import res.DimenIds
import res.LayoutIds
import res.ViewIds
import uz.i_tv.core_old.utils.Util

class FilterTvGuidedDialog :
    DialogFragment() {
    /**
     * Read lazily from the arguments on first use. requireArguments() throws if the dialog was
     * shown without arguments, and a missing key gives null.
     */
    private val title: String? by lazy {
        requireArguments().getString(
            "filter_title"
        )
    }

    private val subtitle: String? by lazy {
        requireArguments().getString(
            "filter_subtitle"
        )
    }

    /**
     * Created with the fragment, so setOnItemSelectedListener can be called before the view
     * exists. The listener is forwarded to this adapter.
     */
    private val adapter = FilterSearchDialog()

    fun setOnItemSelectedListener(listener: (position: String, categoryId: Int) -> Unit) {
        adapter.setOnItemSelectedListener(listener)
    }

    private val items: Array<String?>? by lazy {
        requireArguments().getStringArray(
            "filter_data"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle must run before the dialog is created, which happens after onCreate.
        setStyle(STYLE_NORMAL, android.R.style.Theme_NoTitleBar_Fullscreen)
    }

    /**
     * It is called by Fragment Manager to create view of the fragment. Implementation
     * of this method should return the root view of the fragment.
     *
     * @param inflater           The LayoutInflater object that can be used to inflate any views in the fragment.
     * @param container          If non-null, this is the parent view that the fragment's UI should be attached to.
     * @param savedInstanceState If non-null, this fragment is being re-constructed from a previous saved state.
     * @return View that will be displayed by the fragment.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutIds.filterTvGuidedDialog, container, false)
    }

    /**
     * This called immediately after [.onCreateView] method with view returned
     * from that method as an argument.
     *
     * @param view               The View returned by [.onCreateView].
     * @param savedInstanceState If non-null, this fragment is being re-constructed from a previous saved state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The blur source is the activity's root view, which is the content behind this fullscreen
        // dialog.
        val contentView = requireActivity().findViewById<View>(android.R.id.content).rootView
        Util.blurContent(
            requireActivity(),
            view.findViewById<FrameLayout>(ViewIds.guidanceContent),
            contentView,
            requireActivity().resources.getDimension(DimenIds.guidanceDimension).toInt()
        )

        requireView().findViewById<TextView>(ViewIds.guidanceTitle).text = title
        requireView().findViewById<TextView>(ViewIds.guidanceSubtitle).text = subtitle

        requireView().findViewById<VerticalGridView>(ViewIds.guidanceList).adapter = adapter
        // A 50% offset with WINDOW_ALIGN_NO_EDGE keeps the focused row at the vertical middle,
        // even at the first and last rows.
        requireView().findViewById<VerticalGridView>(ViewIds.guidanceList).setWindowAlignmentOffsetPercent(50f)
        requireView().findViewById<VerticalGridView>(ViewIds.guidanceList).setWindowAlignment(BaseGridView.WINDOW_ALIGN_NO_EDGE)

        // Throws if "filter_data" was not in the arguments.
        adapter.setItems(items!!)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
