/*
 * Shows a person's details as an activity. It reads the person id from the launching intent, asks
 * the view model to load that person, and fills the name, role tabs and photo each time the
 * observed data arrives. The back and share buttons are wired once, whether or not the data has
 * loaded.
 */
package uz.i_tv.player.ui.details.actor_details

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import coil.load
import coil.target.Target
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.core.ui.BaseActivity
import uz.i_tv.player.R
import uz.i_tv.player.databinding.FragmentActorDetailsBinding

class ActorDetailsActivity : BaseActivity() {
    private lateinit var binding: FragmentActorDetailsBinding
    private val viewModel by viewModel<ActorDetailsFragmentVM>()

    /**
     * This is read lazily on first use in onCreate, and a missing extra gives -1.
     */
    private val personId by lazy { intent?.getIntExtra("person_id", -1) }

    private lateinit var pagerAdapter: ActorTabsAdapter
    /**
     * This is kept as a field so that the tab title callback, which runs later for each tab, reads
     * the same list the adapter was built from.
     */
    private var personRoles: ArrayList<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = FragmentActorDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel.fetchPersonInfo(personId ?: -1)
        viewModel.personInfo.observe(this) {
            // Null emissions are ignored, so the previous content stays on screen.
            it ?: return@observe

            binding.actorNameTv.text = it.personName
            binding.headerTitleTv.text = it.personName

            personRoles = it.personRoles as ArrayList<String>?

            pagerAdapter = ActorTabsAdapter(personId ?: 0, personRoles ?: emptyList(), supportFragmentManager, lifecycle)
            // Each emission builds a new adapter in place of the old one. The id falls back to 0
            // here, unlike the -1 passed to the fetch.
            binding.viewPager.adapter = pagerAdapter

            // Each tab's title comes from the role at the same position, so with roles ["actor",
            // "director"] tab 0 reads R.string.actor. A role outside the four listed names leaves
            // its tab without text.
            TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                when (personRoles?.get(position)) {
                    "producer" -> tab.text = getString(R.string.producer)
                    "actor" -> tab.text = getString(R.string.actor)
                    "director" -> tab.text = getString(R.string.director)
                    "scenarist" -> tab.text = getString(R.string.scenarist)
                }
            }.attach()

            val imageUrl = it.files?.imageUrl

            // The custom target draws the grey placeholder on start and on error, and shows the
            // loaded drawable only on success.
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

        binding.backImage.setOnClickListener { onBackClick(it) }
        binding.shareButton.setOnClickListener { shareActor(it) }
    }

    private fun shareActor(view: View) {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        // The id is put into the link as read, so a missing extra gives -1 in the shared text.
        sendIntent.putExtra(Intent.EXTRA_TEXT, "https://media.example/person/$personId")
        sendIntent.type = "text/plain"

        val shareIntent = Intent.createChooser(sendIntent, null)
        startActivity(shareIntent)
    }

    private fun onBackClick(view: View) {
        // Back navigation goes through the activity's own back handling.
        onBackPressed()
    }
}
