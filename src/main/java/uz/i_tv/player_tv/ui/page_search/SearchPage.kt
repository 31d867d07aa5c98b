/*
 * Search screen for a TV app. Text typed into the search field, or recognized by the platform
 * speech recognizer, passes through handleSearchText. Queries of at least three characters go to
 * SearchVM, and the category list it returns is shown through MovieCategoryAdapter. Held D-pad
 * keys move focus between the voice button and the edit field. Holding left on the voice button,
 * pressing back, or going up from the first adapter row all call runPendingAction from the base
 * class. The recognizer is rebuilt on every voice click, and searchJob keeps only the latest
 * search running.
 */
package uz.i_tv.player_tv.ui.page_search

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.Keep
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import by.kirich1409.viewbindingdelegate.viewBinding
import uz.i_tv.core.utils.extensions.hide as gone
import extensions.text
import uz.i_tv.core.utils.extensions.show as visible
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core_tv.core.ui.KeyHoldFragment
import uz.i_tv.core_tv.model.Result2 as Result
import uz.i_tv.core_tv.model.search.CategoryDto
import uz.i_tv.player_tv.LayoutIds
import uz.i_tv.player_tv.ResourceIds
import uz.i_tv.player_tv.StringRes
import uz.i_tv.player_tv.databinding.PageSearchBinding
import uz.i_tv.player_tv.ui.content.MovieDetailActivity
import java.util.Locale

class SearchPage : KeyHoldFragment(LayoutIds.pageSearch) {

    private val binding by viewBinding(PageSearchBinding::bind)
    private val vm: SearchVM by viewModel()
    private val adapter = MovieCategoryAdapter()
    /**
     * Created only on a voice click with RECORD_AUDIO granted, so every destroy call first checks
     * isInitialized.
     */
    private lateinit var speechRecognizer: SpeechRecognizer
    /**
     * Holds the one search in flight; searchAll cancels it before starting the next query.
     */
    private var searchJob: Job? = null

    /**
     * Holding left on the edit field moves focus to the voice button, and holding right on the
     * voice button moves it back. Holding left on the voice button stops any recognizer before
     * runPendingAction. Other keys and views are ignored.
     */
    override fun onKeyHold(view: View?, keyCode: Int) {
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                when (view?.id) {
                    ResourceIds.voiceButton -> {
                        if (::speechRecognizer.isInitialized) {
                            speechRecognizer.destroy()
                        }
                        runPendingAction()
                    }

                    ResourceIds.searchEditText -> binding.voiceButton.requestFocus()
                }
            }

            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                when (view?.id) {
                    ResourceIds.voiceButton -> binding.searchEditText.requestFocus()
                }
            }
        }
    }

    /**
     * When a hold ends, focus returns to the edit field and the root view scrolls back to the top.
     */
    override fun onHoldEnd() {
        binding.searchEditText.requestFocus()
        binding.root.scrollTo(0, 0)
    }

    override fun setupViews() {
        binding.verticalRecycler.adapter = adapter

        // Both views send key events to the fragment, so the KeyHoldFragment handling sees holds
        // on them.
        binding.searchEditText.setOnKeyListener(this)
        binding.voiceButton.setOnKeyListener(this)


        // post waits until the field is attached, then a further 100 ms passes before
        // setKeepAlive(true) is called.
        binding.searchEditText.post {
            launchScoped {
                delay(100)
                setKeepAlive(true)
            }
        }

        // Every change to the field reaches handleSearchText, including setText calls from speech
        // callbacks and the clear on a voice click.
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                handleSearchText(s)
            }
        })

        // The soft keyboard is shown while the field has focus and hidden from its window when
        // focus leaves.
        binding.searchEditText.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                val imm =
                    activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm!!.showSoftInput(binding.searchEditText, InputMethodManager.SHOW_IMPLICIT)
            } else {
                val imm =
                    activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.hideSoftInputFromWindow(v.windowToken, 0)
            }
        }

        // Moving focus to the voice button hides the keyboard that the edit field may have opened.
        binding.voiceButton.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                val imm =
                    activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.hideSoftInputFromWindow(v.windowToken, 0)
            }
        }

        adapter.setFirstRowUpListener {
            runPendingAction()
        }

        // --- Item click → detail ---
        adapter.setContentClickListener { content ->
            val intent = Intent(requireContext(), MovieDetailActivity::class.java).apply {
                // The detail screen receives the clicked content's movieId under the key
                // "movie_id".
                putExtra("movie_id", content.movieId)
            }
            startActivity(intent)
        }

        // --- Category click → SearchByModuleScreen ---
        adapter.setCategoryClickListener { category ->
            val intent = Intent(requireContext(), SearchByModuleScreen::class.java).apply {
                putExtra("module_id", category.moduleId)
                putExtra("module_title", category.moduleTitle)
                // The current field text is passed along so the module screen can search with the
                // same query.
                putExtra("searching_query", searchQuery)
            }
            startActivity(intent)
        }

        // --- Voice Button ---
        binding.voiceButton.setOnClickListener {
            // Without RECORD_AUDIO, the click only requests it and returns. Listening starts on a
            // later click once the permission has been granted.
            if (ContextCompat.checkSelfPermission(
                    requireContext(), Manifest.permission.RECORD_AUDIO
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestAudioPermission()
                return@setOnClickListener
            }

            if (::speechRecognizer.isInitialized) {
                speechRecognizer.destroy()
            }
            // Any earlier recognizer is destroyed first, so only one instance exists at a time.
            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(requireContext())

            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag())
                putExtra(
                    RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                )
                putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, requireActivity().packageName)
                // Up to five alternatives may come back, but the callbacks below read only index
                // 0.
                putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 5)
            }

            speechRecognizer.startListening(intent)
            // Clearing the field fires the watcher with empty text, which empties the list before
            // the spoken query arrives.
            binding.searchEditText.text.clear()
            binding.searchEditText.hint = getString(StringRes.hintSpeakNow)
            setupSpeechRecognizer()
        }
    }

    override fun onBackPressed(): Boolean {
        runPendingAction()
        return true
    }

    override fun onDestroyView() {
        if (::speechRecognizer.isInitialized) {
            speechRecognizer.destroy()
        }
        super.onDestroyView()
    }

    private fun requestAudioPermission() {
        // Below API 23, permissions are granted at install time, so no runtime request is made;
        // request code 10 tags the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(
                requireActivity(), arrayOf(Manifest.permission.RECORD_AUDIO), 10
            )
        }
    }

    /**
     * Reads the live text of the edit field each time it is accessed.
     */
    private val searchQuery: String
        get() = text(binding.searchEditText)

    /**
     * Fewer than three characters, or null, clears the list instead of searching. For example,
     * "ab" submits an empty list, while "abc" calls searchAll("abc").
     */
    private fun handleSearchText(s: Editable?) {
        if (s != null && s.toString().length >= 3) searchAll(s.toString())
        else adapter.submitList(arrayListOf())
    }

    /**
     * The outer job is stored in searchJob. The collection is launched as its child, so cancelling
     * searchJob also stops collecting the previous query's flow. withStarted delays the launch
     * until the view lifecycle is at least STARTED.
     */
    private fun searchAll(query: String) {
        searchJob?.cancel()
        searchJob = viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.withStarted {
                launch {
                    vm.searchAll(query).collect(::collectSearchResults)
                }
            }
        }
    }

    /**
     * Progress callbacks swap the field hint through speak-now, listening and processing states.
     * The Lottie view is shown while the recognizer is ready and hidden on error or final results.
     */
    private fun setupSpeechRecognizer() {
        speechRecognizer.setRecognitionListener(object : RecognitionListener {
            override fun onReadyForSpeech(params: Bundle?) {
                binding.searchEditText.hint = getString(StringRes.hintSpeakNow)
                binding.lottie.visible()
                binding.lottie.playAnimation()
            }

            override fun onBeginningOfSpeech() {
                binding.searchEditText.hint = getString(StringRes.hintListening)
            }

            // Volume changes are only logged.
            override fun onRmsChanged(rmsdB: Float) {
                Log.d("SPEECH_TO_TEXT", "onRmsChanged: $rmsdB")
            }

            override fun onBufferReceived(buffer: ByteArray?) {}

            override fun onEndOfSpeech() {
                binding.searchEditText.hint = getString(StringRes.hintProcessing)
            }

            override fun onError(error: Int) {
                Log.d("SPEECH_TO_TEXT", "error: $error")
                binding.lottie.cancelAnimation()
                binding.lottie.gone()
                // Each known SpeechRecognizer error code maps to its own string; any other code
                // falls back to errorUnknown. The message is shown as the field hint, not as text,
                // so it does not trigger a search.
                val error = when (error) {
                    SpeechRecognizer.ERROR_NETWORK_TIMEOUT -> getString(StringRes.errorNetworkTimeout)
                    SpeechRecognizer.ERROR_NETWORK -> getString(StringRes.errorNetwork)
                    SpeechRecognizer.ERROR_AUDIO -> getString(StringRes.errorAudio)
                    SpeechRecognizer.ERROR_SERVER -> getString(StringRes.errorServer)
                    SpeechRecognizer.ERROR_CLIENT -> getString(StringRes.errorClient)
                    SpeechRecognizer.ERROR_SPEECH_TIMEOUT -> getString(StringRes.errorSpeechTimeout)
                    SpeechRecognizer.ERROR_NO_MATCH -> getString(StringRes.errorNoMatch)
                    SpeechRecognizer.ERROR_RECOGNIZER_BUSY -> getString(StringRes.errorRecognizerBusy)
                    SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS -> getString(StringRes.errorInsufficientPermissions)
                    SpeechRecognizer.ERROR_TOO_MANY_REQUESTS -> getString(StringRes.errorTooManyRequests)
                    SpeechRecognizer.ERROR_SERVER_DISCONNECTED -> getString(StringRes.errorServerDisconnected)
                    SpeechRecognizer.ERROR_LANGUAGE_NOT_SUPPORTED -> getString(StringRes.errorLanguageNotSupported)
                    SpeechRecognizer.ERROR_LANGUAGE_UNAVAILABLE -> getString(StringRes.errorLanguageUnavailable)
                    else -> getString(StringRes.errorUnknown)
                }
                binding.searchEditText.hint = error
            }

            // The top match is written into the field and searched. Listening then stops and the
            // animation is hidden.
            override fun onResults(results: Bundle?) {
                val matches = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                binding.searchEditText.setText(matches?.get(0))

                // This direct search and the one from the text watcher both go through searchAll,
                // so the later call cancels the earlier job.
                handleSearchText(SpannableStringBuilder(matches?.get(0)))

                speechRecognizer.stopListening()
                binding.lottie.cancelAnimation()
                binding.lottie.gone()
            }

            // Intermediate matches replace the field text as they arrive, so the list follows the
            // speech while it is still in progress.
            override fun onPartialResults(partialResults: Bundle?) {
                val matches =
                    partialResults?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                binding.searchEditText.setText(matches?.get(0))
                handleSearchText(SpannableStringBuilder(matches?.get(0)))
            }

            // Generic recognizer events are read the same way as results if they carry
            // RESULTS_RECOGNITION.
            override fun onEvent(eventType: Int, params: Bundle?) {
                val matches = params?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                binding.searchEditText.setText(matches?.get(0))
                handleSearchText(SpannableStringBuilder(matches?.get(0)))
            }
        })
    }

    @Keep
    private fun collectSearchResults(state: Result<List<CategoryDto>>) {
        state.collect { data ->
            binding.emptyImage.visibility = if (data.isEmpty()) View.VISIBLE else View.GONE
            adapter.submitList(data)
        }
    }
}
