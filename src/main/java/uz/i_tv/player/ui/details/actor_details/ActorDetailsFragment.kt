/*
 * Shows the same person details inside a fragment. The person id comes from the fragment
 * arguments, and a fetch starts in setupViews. The observer is tied to the view lifecycle, so
 * updates stop once the view is destroyed. Each loaded person fills the name, builds role tabs
 * through the child fragment manager, and loads the photo. The back and share clicks are bound
 * after the observer is registered.
 */
package uz.i_tv.player.ui.details.actor_details

import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import coil.load
import coil.target.Target
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.core.ui.BaseFragment
import uz.i_tv.player.R
import uz.i_tv.player.databinding.FragmentActorDetailsBinding

class ActorDetailsFragment : BaseFragment(R.layout.fragment_actor_details2) {
    private val binding by viewBinding(FragmentActorDetailsBinding::bind)
    private val viewModel by viewModel<ActorDetailsFragmentVM>()

    /**
     * This is read lazily from the arguments, and a missing key gives -1. A missing arguments
     * bundle gives null, which the fetch turns into -1 as well.
     */
    private val personId by lazy { arguments?.getInt("person_id", -1) }

    private lateinit var pagerAdapter: ActorTabsAdapter

    /**
     * The tab title callback reads this field when it runs, so it must hold the list the current
     * adapter was built from.
     */
    private var personRoles: ArrayList<String>? = null

    override fun setupViews() {
        viewModel.fetchPersonInfo(personId ?: -1)

        viewModel.personInfo.observe(viewLifecycleOwner) {
            // A null person is skipped, which leaves the last shown data in place.
            it ?: return@observe

            binding.headerTitleTv.text = it.personName
            binding.actorNameTv.text = it.personName

            personRoles = it.personRoles as ArrayList<String>?

            pagerAdapter = ActorTabsAdapter(personId ?: 0, personRoles ?: emptyList(), childFragmentManager, viewLifecycleOwner.lifecycle)
            // The pages are owned by childFragmentManager and the view lifecycle, so they are torn
            // down together with this fragment's view.
            binding.viewPager.adapter = pagerAdapter
            // Tabs are titled by position from personRoles. Any role name not matched below leaves
            // an empty tab label.
            TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                when (personRoles?.get(position)) {
                    "producer" -> tab.text = getString(R.string.producer)
                    "actor" -> tab.text = getString(R.string.actor)
                    "director" -> tab.text = getString(R.string.director)
                    "scenarist" -> tab.text = getString(R.string.scenarist)
                }
            }.attach()

            val imageUrl = it.files?.imageUrl

            // Loading and failure both show the placeholder; only a successful load replaces it
            // with the fetched image.
            binding.actorImage.load(imageUrl) {
                // Show the placeholder while loading and when loading fails
                target(object : Target {
                    override fun onSuccess(result: Drawable) {
                        super.onSuccess(result)
                        binding.actorImage.setImageDrawable(result)
                    }

                    override fun onStart(placeholder: Drawable?) {
                        super.onStart(placeholder)
                        binding.actorImage.setImageResource(R.drawable.actor_placeholder_grey100)
                    }

                    override fun onError(error: Drawable?) {
                        super.onError(error)
                        binding.actorImage.setImageResource(R.drawable.actor_placeholder_grey100)
                    }
                })
            }
        }

        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.backImage.setOnClickListener { onBackClick(it) }
        binding.shareButton.setOnClickListener { shareActor(it) }
    }

    private fun shareActor(view: View) {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        // The link carries the id as read from the arguments, which can be -1 or null.
        sendIntent.putExtra(Intent.EXTRA_TEXT, "https://media.example/person/$personId")
        sendIntent.type = "text/plain"

        val shareIntent = Intent.createChooser(sendIntent, null)
        startActivity(shareIntent)
    }

    private fun onBackClick(view: View) {
        // This does nothing if the fragment is no longer attached to an activity.
        activity?.onBackPressed()
    }
}
