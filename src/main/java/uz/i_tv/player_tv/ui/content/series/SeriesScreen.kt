/*
 * Shows a four-column TV grid of a series' episodes for the movie id passed in the intent, with
 * season picking and an ascending/descending sort toggle. onCreate asks the view model for
 * seasons, and once a list arrives it picks the first season if none is chosen and starts feeding
 * the view model's paging flow into the adapter. Clicking an episode stores its file id and
 * position, then requests a status; only an "active" subscription opens the player, and coming
 * back from the player refreshes the grid. Sort and season changes write view model fields, then
 * call adapter.refresh(). Unauthorized and payment-required callbacks open the auth screen or a
 * subscription dialog.
 */
package uz.i_tv.player_tv.ui.content.series

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenCreated
import androidx.paging.LoadState
import androidx.paging.PagingData
import databinding.ActivitySeriesBinding
import ui.list.ItemFocusListener
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.toast.ToastHelper
import utils.ViewUtils
import uz.i_tv.core_tv.core.ui.BaseActivity
import uz.i_tv.core_tv.model.RequestGetStatus
import uz.i_tv.core_tv.model.Result2 as Result
import uz.i_tv.core_tv.model.StatusDataModel
import uz.i_tv.core_tv.model.pieces.series.SeasonDataModel
import uz.i_tv.core_tv.model.pieces.series.SeriesDataModel
import uz.i_tv.core_tv.model.subscription.RecommendedSubscribeDataModel
import uz.i_tv.media_player_tv.uiTV.serials.SerialsPlayerTVActivity
import uz.i_tv.player_tv.R
import uz.i_tv.player_tv.ui.auth.AuthActivity
import uz.i_tv.player_tv.ui.content.RecommendedSubscribeDialog

class SeriesScreen : BaseActivity(), View.OnClickListener {
  private lateinit var binding: ActivitySeriesBinding
  private val viewModelInstance: SeriesVM by viewModel()
  private val adapter = SeriesAdapter()
  /**
   * Read lazily on first use in onCreate, and -1 when the intent has no "movie_id" extra.
   */
  private val movieId by lazy { intent.getIntExtra("movie_id", -1) }
  /**
   * Set by an episode click and read by collectStatus when it builds the player intent.
   */
  private var selectedFileId: Int = 0
  private var currentEpisodeIndex: Int = 0

  /**
   * Latest seasons list from the view model; while still null, the season dialog gets an empty
   * list.
   */
  private var seasons: List<SeasonDataModel>? = null


  /**
   * Passes the auth screen's result code on as this activity's own result; only code -1001 shows a
   * toast, chosen by isLoggedIn.
   */
  private var authLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
     ActivityResultContracts.StartActivityForResult()
  ) { result ->
    setResult(result.resultCode)
    if (result.resultCode == -1001) {
      if (isLoggedIn) {
        ToastHelper.showActivityCustomToast(this, "Authorized")
      } else {
        showToast("Not Authorized")
      }
    }
  }
  /**
   * The player's result is ignored; any return reloads the episode pages.
   */
  private val playerLauncher = registerForActivityResult(
    ActivityResultContracts.StartActivityForResult()
  ) { result ->
    adapter.refresh()
  }

  /**
   * On end, the temporary animation is cleared and the matching rotation is set directly, so the
   * button keeps its final angle.
   */
  private val expandAnimation =
    RotateAnimation(0f, 180f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f).apply {
      duration = 300
      interpolator = LinearInterpolator()
      setAnimationListener(object : android.view.animation.Animation.AnimationListener {
        override fun onAnimationStart(animation: android.view.animation.Animation?) {}
        override fun onAnimationEnd(animation: android.view.animation.Animation?) {
          binding.sortBtn.clearAnimation()
          binding.sortBtn.rotation = 180f
        }
        override fun onAnimationRepeat(animation: android.view.animation.Animation?) {}
      })
    }
  private val collapseAnimation =
    RotateAnimation(180f, 0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f).apply {
      duration = 300
      interpolator = LinearInterpolator()
      setAnimationListener(object : android.view.animation.Animation.AnimationListener {
        override fun onAnimationStart(animation: android.view.animation.Animation?) {}
        override fun onAnimationEnd(animation: android.view.animation.Animation?) {
          binding.sortBtn.clearAnimation()
          binding.sortBtn.rotation = 0f
        }
        override fun onAnimationRepeat(animation: android.view.animation.Animation?) {}
      })
    }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivitySeriesBinding.inflate(layoutInflater)
    setContentView(binding.root)
    binding.titleTv.text = intent.getStringExtra("movie_title")
    binding.originalTitleTv.text = intent.getStringExtra("movie_original_title")

    viewModelInstance.apply {
      // categoryId is set before getSeasons runs.
      categoryId = movieId
      getSeasons(movieId, sortOrder)

      seasonsLiveData.observe(this@SeriesScreen) { seasons ->
        if (seasons != null) {
          // Only when no season is chosen yet, so a later emission keeps the user's pick; an empty
          // list leaves countryId at -1.
          if (viewModelInstance.countryId == -1) {
            val firstSeasonId = seasons.getOrNull(0)?.seasonId ?: -1
            viewModelInstance.countryId = firstSeasonId
            binding.seasonTv.text = getString(R.string.season_number, "1")
          }

          this@SeriesScreen.seasons = seasons
          // Collection starts only after seasons arrive, so countryId already holds a season id
          // when paging data is first collected.
          lifecycleScope.launch {
            whenCreated {
              launch {
                viewModelInstance.seriesDataFlow.collectLatest(::collectData)
              }
            }
          }
        }
      }
    }

    lifecycleScope.launch {
      whenCreated {
        launch {
          // Only the refresh state is acted on; append and prepend states are ignored.
          adapter.loadStateFlow.collectLatest { loadState ->
            when (loadState.refresh) {
              is LoadState.Loading -> {}
              is LoadState.NotLoading -> {
                // An empty result hides the grid; otherwise the grid is shown and given focus.
                if (adapter.itemCount == 0) {
                  ViewUtils.hide(binding.serialsRv)
                } else {
                  ViewUtils.show(binding.serialsRv)
                  binding.serialsRv.requestFocus()
                }
              }
              is LoadState.Error -> showToast((loadState.refresh as LoadState.Error).error.message)
            }
          }
        }
      }
    }

    binding.apply {
      serialsRv.adapter = adapter
      // The navigation math below assumes exactly these 4 columns.
      serialsRv.setNumColumns(4)
      this@SeriesScreen.adapter.setNavigationListener(object : ItemFocusListener<SeriesDataModel> {
        override fun onNavigateUp(position: Int) {
          // Moving up from position 5 focuses position 1; positions 0 to 3 move focus to the
          // season label.
          if (position > 3) {
            val layoutManager = serialsRv.layoutManager
            layoutManager?.findViewByPosition(position - 4)?.requestFocus()
          } else {
            seasonTv.requestFocus()
          }
        }

        override fun onNavigateDown(position: Int) {
          val layoutManager = serialsRv.layoutManager
          // If position + 4 is not laid out or past the end, findViewByPosition gives null and
          // focus stays put.
          layoutManager?.findViewByPosition(position + 4)?.requestFocus()
        }

        override fun isInTopRow(position: Int): Boolean {
          return position in 0..3
        }

        override fun isAtRowEnd(position: Int): Boolean {
          // Position 7 ends its row (7 % 4 == 3), and the last item ends a row even when the row
          // is short.
          return position % 4 == 3 || position == adapter.itemCount - 1
        }
      })

      this@SeriesScreen.adapter.setItemClickListener { model, position ->
        selectedFileId = model?.fileId ?: -1
        currentEpisodeIndex = position
        lifecycleScope.launch {
          // Each click starts its own status request, collected into collectStatus.
          viewModelInstance.loadGetStatus(
            RequestGetStatus(
              moduleId = model?.moduleId ?: -1,
              paymentModuleId = model?.paymentModuleId ?: -1,
              movieId = movieId,
              fileId = model?.fileId ?: -1
            )
          ).collect(::collectStatus)
        }
      }

      sortBtn.setOnClickListener(this@SeriesScreen)
      seasonTv.setOnClickListener(this@SeriesScreen)
    }
  }

  override fun onUnauthorized(message: String?) {
    super.onUnauthorized(message)
    // The toast is shown before the auth screen is launched through authLauncher.
    showToast("Пожалуйста авторизуйтесь")
    val intent = Intent(this, AuthActivity::class.java)
    authLauncher.launch(intent)
  }

  override fun onPaymentRequired(data: RecommendedSubscribeDataModel?, message: String?) {
    // With null data, no dialog is shown and the message is dropped.
    data?.let {
      RecommendedSubscribeDialog(it).show(supportFragmentManager, "RecommendedSubscribeDialog")
    }
  }
  private fun collectStatus(result: Result<StatusDataModel>) {
    // Only the "active" subscription status opens the player; any other status does nothing here.
    result.collectResource { data ->
      if (data.subscriptionStatus == "active") {
        val intent = Intent(this@SeriesScreen, SerialsPlayerTVActivity::class.java)
        intent.putExtra("movie_id", movieId)
        intent.putExtra("current_episode_index", currentEpisodeIndex)
        // The player gets the selected season id from countryId under the "current_season" key.
        intent.putExtra("current_season", viewModelInstance.countryId)
        intent.putExtra("file_id", selectedFileId)
        playerLauncher.launch(intent)
      }
    }
  }

  /**
   * submitData suspends, so it runs in its own coroutine; after it returns, the grid scrolls back
   * to the first item and takes focus.
   */
  private fun collectData(pagingData: PagingData<SeriesDataModel>) {
    lifecycleScope.launch {
      adapter.submitData(pagingData)
      binding.serialsRv.smoothScrollToPosition(0)
      binding.serialsRv.requestFocus()
    }
  }

  override fun onClick(view: View?) {
    when (view?.id) {
      R.id.sortBtn -> {
        // Flips the order: "asc" becomes "desc" and the button turns to 180°, any other value
        // becomes "asc" at 0°; the rotation is set directly, with no animation.
        if (viewModelInstance.sortOrder == "asc") {
          binding.sortBtn.rotation = 180f
          viewModelInstance.sortOrder = "desc"
        } else {
          binding.sortBtn.rotation = 0f
          viewModelInstance.sortOrder = "asc"
        }
        adapter.refresh()
        binding.serialsRv.requestFocus()
      }

      R.id.seasonTv -> {
        // The dialog gets the current season id; the callback stores the picked id, shows that id
        // itself in the label, and reloads the pages.
        with(SeasonsDialog) { showSeasonsDialog(seasons ?: emptyList(), viewModelInstance.countryId) { countryId ->
          viewModelInstance.countryId = countryId
          binding.seasonTv.text = getString(R.string.season_number, viewModelInstance.countryId.toString())
          adapter.refresh()
          binding.serialsRv.requestFocus()
        } }
      }
    }
  }
}
