/*
 * Shows one person's details. On view creation it asks the view model for the person by the
 * person_id argument. Once the info arrives, it loads the photo, puts the name in both the header
 * and the toolbar, and builds a pager with one page per role. The roles list is kept in a field so
 * the tab mediator can label each tab by the same position the adapter uses.
 */
package uz.i_tv.player.ui.actor_details

import android.graphics.drawable.Drawable
import android.view.View
import coil.load
import coil.target.Target
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import delegates.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.core.ui.BaseFragment
import uz.i_tv.core.model.pieces.PersonInfoData
import uz.i_tv.player.R
import uz.i_tv.player.databinding.FragmentActorDetailsBinding

class ActorDetailsFragment : BaseFragment(R.layout.fragment_actor_details) {
    private val viewModel: ActorDetailsFragmentVM by viewModel()
    private lateinit var pagerAdapter: ActorDetailsPagerAdapter

    private var personRoles: ArrayList<String>? = null
    private val binding: FragmentActorDetailsBinding by viewBinding(FragmentActorDetailsBinding::bind)

    /**
     * getInt falls back to -1 when the key is absent, so these are null only when the fragment has
     * no arguments at all.
     */
    private val personId: Int? by lazy { arguments?.getInt("person_id", -1) }
    private val moduleId: Int? by lazy { arguments?.getInt("module_id", -1) }

    override fun onViewCreated() {
        // A missing id is sent to the view model as -1, while the pager below receives 0 in that
        // case.
        viewModel.getPersonInfo(personId ?: -1)
        viewModel.personInfoLiveData.observe(viewLifecycleOwner) { onPersonLoaded(it) }
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.backButton.setOnClickListener { onBackClick(it) }
        // The listener does nothing, but setting it makes the container clickable, so taps on it
        // are not passed to views beneath.
        binding.contentContainer.setOnClickListener { onEmptyClick(it) }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onEmptyClick(it: View?) {
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onBackClick(v: View?) {
        activity?.onBackPressed()
    }

    private fun onPersonLoaded(data: PersonInfoData?) {
        data?.let { person ->

            binding.actorImage.load(person.files?.imageUrl) {
                // With a custom target the drawable is set on the view here for each state: the
                // placeholder at start and on error, and the loaded image on success.
                target(object : Target {
                    override fun onSuccess(result: Drawable) {
                        super.onSuccess(result)
                        binding.actorImage.setImageDrawable(result)
                    }

                    override fun onStart(placeholder: Drawable?) {
                        super.onStart(placeholder)
                        binding.actorImage.setImageResource(R.drawable.actor_placeholder)
                    }

                    override fun onError(error: Drawable?) {
                        super.onError(error)
                        binding.actorImage.setImageResource(R.drawable.actor_placeholder)
                    }
                })
            }

            binding.actorName.text = person.personName
            binding.toolbarTitle.text = person.personName
            // Stored so configureTab can map tab positions back to role strings, in the same order
            // the adapter builds its pages.
            personRoles = person.personRoles as ArrayList<String>?
            pagerAdapter = ActorDetailsPagerAdapter(
                moduleId ?: 0,
                personId ?: 0,
                personRoles ?: listOf(),
                requireActivity()
            )
            binding.viewPager.adapter = pagerAdapter
            TabLayoutMediator(
                binding.tabLayout,
                binding.viewPager,
                this::configureTab
            ).attach()
        }
    }

    /**
     * Tab i is labeled from personRoles[i]; a role other than the four listed leaves the tab
     * without text.
     */
    private fun configureTab(tab: TabLayout.Tab, i: Int) {
        personRoles?.get(i)?.let {
            when (it) {
                "producer" -> tab.text = getString(R.string.producer)
                "scenarist" -> tab.text = getString(R.string.scenarist)
                "director" -> tab.text = getString(R.string.director)
                "actor" -> tab.text = getString(R.string.actor)
            }
        }
    }
}
