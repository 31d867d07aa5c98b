/*
 * A right-side settings panel that shows the current video quality, audio language, subtitle and
 * playback speed of an ExoPlayer, with one row per setting that opens a sub-dialog. initViews
 * fills each row's summary text from the player's current formats and tracks, then wires the rows
 * to the show* methods. Quality, audio and subtitle picks are applied inside this class: each
 * builds fresh DefaultTrackSelector parameters and hands them to the player's track selector.
 * Speed and report choices are passed back through constructor callbacks. A subtitle pick stores
 * its position and an on/off flag on the hosting activity, and quality and audio changes later
 * read that flag to set the video renderer's disabled state.
 */
package uz.i_tv.media_player_tv.uiTV.settings

import android.text.TextUtils
import android.view.View
import androidx.core.view.isVisible
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.util.Util
import java.util.Locale
import uz.i_tv.core_tv.core.ui.BaseActivity
import uz.i_tv.core_tv.core.ui.BaseDialogFragment
import uz.i_tv.media_player_tv.R
import uz.i_tv.media_player_tv.databinding.TvDialogSettingsRightBinding
import uz.i_tv.media_player_tv.uiTV.players.BasePlayerTVActivity
import uz.i_tv.media_player_tv.uiTV.tv.TVPlayerActivityTV
import by.kirich1409.viewbindingdelegate.viewBinding

/**
 * tvMode decides which activity type requireActivity() is cast to in the track handlers:
 * TVPlayerActivityTV when true, BasePlayerTVActivity when false. A host of the other type throws
 * ClassCastException. The player's trackSelector is dereferenced with !!, so the player must have
 * one.
 */
class SettingsDialogRight(
    private val tvMode: Boolean,
    private val exoPlayerInstance: ExoPlayer,
    private val onQualityClickListener: (Format) -> Unit,
    private val onLanguageClickListener: (Format) -> Unit,
    private val onPlaybackSpeedClickListener: (String, Float) -> Unit,
    private val onReportClickListener: () -> Unit
) : BaseDialogFragment(R.layout.tv_dialog_settings_right) {

    /**
     * Bound through the delegate to the layout given to the base constructor, so it is only usable
     * once the view exists, as it is in initViews.
     */
    private val binding by viewBinding(TvDialogSettingsRightBinding::bind)

    override fun initViews() {
        dialog?.window?.setWindowAnimations(R.style.DialogSlideRightAnimation)
        applyWindowLayout(2)
        // The speed row exists only in player mode; it is hidden when tvMode is true.
        binding.speedBtn.isVisible = !tvMode
        binding.textLanguage.text = formatLanguageName(exoPlayerInstance.audioFormat)
        // Falls back to "Disable" when no text group is selected, which is the case where
        // getSelectedTrackName returns null.
        binding.textSubtitle.text = if (getSelectedTrackName(exoPlayerInstance.currentTracks).isNullOrEmpty()) {
            "Disable"
        } else {
            getSelectedTrackName(exoPlayerInstance.currentTracks)
        }
        // With no current video format, formatQuality returns the tv_auto string rather than a
        // height and bitrate.
        binding.textQuality.text = formatQuality(exoPlayerInstance.videoFormat)
        // A speed of exactly 1.0 shows the "normal" label; any other value is shown raw, so 1.5
        // shows as "1.5X".
        if (exoPlayerInstance.playbackParameters.speed == 1F) {
            binding.textSpeed.text = getString(R.string.label_normal)
        } else {
            binding.textSpeed.text = "${exoPlayerInstance.playbackParameters.speed}X"
        }
        binding.settingVideo.setOnClickListener {
            showQualityDialog(it)
        }
        binding.settingAudio.setOnClickListener {
            showAudioDialog(it)
        }
        binding.settingSubtitle.setOnClickListener {
            showSubtitleDialog(it)
        }
        binding.speedBtn.setOnClickListener {
            showSpeedDialog(it)
        }
        binding.settingReportTv.setOnClickListener {
            onReportButtonClick(it)
        }
    }

    override fun getTheme(): Int = R.style.SettingsDialogTheme

    /**
     * Builds three index-aligned lists: qualityList, qualityOrderList for the visible labels, and
     * formatList for applying a pick. Index 0 in each is a synthetic "Auto" entry, so the first
     * real track is numbered "2." because size + 1 is computed before the add.
     */
    private fun showQualityDialog(view: View) {
        val qualityList = ArrayList<String>()
        val qualityOrderList = ArrayList<String>()
        val formatList = ArrayList<Format>()
        qualityList.add("Auto")
        formatList.add(Format.Builder().setId("Auto").build() )
        qualityOrderList.add("Auto")
        var position = -1
        for (track in exoPlayerInstance.currentTracks.groups) {
            if (track.type == C.TRACK_TYPE_VIDEO) {
                for (i in 0 until track.length) {
                    // Formats without a known frame rate (NO_VALUE, -1) are left out, so only
                    // renditions that report a frame rate can be picked.
                    if (track.mediaTrackGroup.getFormat(i).frameRate.toInt() != Format.NO_VALUE) {
                        qualityList.add(track.mediaTrackGroup.getFormat(i).language.toString())
                        formatList.add(track.mediaTrackGroup.getFormat(i))
                        qualityOrderList.add(
                            "${(qualityOrderList.size + 1)}. ${
                                Locale(track.mediaTrackGroup.getFormat(i).height.toString()).displayLanguage
                            } (${String.format("%.2f", track.mediaTrackGroup.getFormat(i).bitrate.toFloat() / 1000000)}Mbps)"
                        )
                    }
                }
            }
        }
        // If only the Auto entry is left, the labels collapse to a single no_set entry.
        // qualityList and formatList still hold just Auto, so index 0 stays aligned across all
        // three.
        if (qualityOrderList.size < 2) {
            qualityOrderList.clear()
            qualityOrderList.add(getString(R.string.no_set))
            position = 0
        }
        // The highlighted row is the last format that matches both the height and the id of the
        // playing video format. If none matches, position keeps -1, or 0 when the lists were
        // collapsed above.
        if (formatList.isNotEmpty()) {
            formatList.forEach { format ->
                if (exoPlayerInstance.videoFormat != null && format.height == exoPlayerInstance.videoFormat!!.height && format.id == exoPlayerInstance.videoFormat?.id) {
                    position = formatList.indexOf(format)
                }
            }
        } else {
            position = 0
        }
        VideoQualitiesDialogRight.show(
            fragmentActivity = this,
            list = qualityList,
            nameList = qualityOrderList,
            selectedPosition = position,
            onClickListener = { position ->
                if (formatList[position].id != "Auto") {
                    // Setting min and max size and bitrate all to the chosen format's values pins
                    // the selector to that single rendition. A new DefaultTrackSelector's builder
                    // starts from default parameters, so constraints set by earlier picks are
                    // dropped; only the current audio language is carried over. The video renderer
                    // is disabled when the activity flag is false (isRestoring in tv mode,
                    // isControlsLocked otherwise).
                    exoPlayerInstance.trackSelector!!.setParameters(
                        DefaultTrackSelector(requireActivity()).buildUponParameters()
                            .setMinVideoSize(formatList[position].width, formatList[position].height)
                            .setMinVideoBitrate(formatList[position].bitrate)
                            .setMaxVideoSize(formatList[position].width, formatList[position].height)
                            .setMaxVideoBitrate(formatList[position].bitrate)
                            .setPreferredAudioLanguage(exoPlayerInstance.audioFormat?.language)
                            .setRendererDisabled(
                                C.TRACK_TYPE_VIDEO,
                                if (tvMode) !(requireActivity() as TVPlayerActivityTV).isRestoring else !(requireActivity() as BasePlayerTVActivity).isControlsLocked()
                            )
                            .build()
                    )
                    // The label is recomputed from the chosen format, for example height 720 and
                    // bitrate 2500000 give "720p, 2.50Mbps".
                    binding.textQuality.text = formatQuality(formatList[position])
                } else {
                    // Auto sets no size or bitrate limits and lets the selector switch renditions
                    // non-seamlessly or exceed constraints, so adaptive selection resumes. The
                    // same activity flag still controls the video renderer.
                    exoPlayerInstance.trackSelector!!.setParameters(
                        DefaultTrackSelector(requireActivity()).buildUponParameters()
                            .setAllowVideoNonSeamlessAdaptiveness(true)
                            .setExceedVideoConstraintsIfNecessary(true)
                            .setPreferredAudioLanguage(exoPlayerInstance.audioFormat?.language)
                            .setRendererDisabled(
                                C.TRACK_TYPE_VIDEO,
                                if (tvMode) !(requireActivity() as TVPlayerActivityTV).isRestoring else !(requireActivity() as BasePlayerTVActivity).isControlsLocked()
                            )
                            .build()
                    )
                    binding.textQuality.text = "Auto"
                }
            }
        )
    }

    /**
     * Bitrate is in bits per second and divided by one million, so 5000000 becomes "5.00".
     * String.format uses the default locale, so the decimal separator can be a comma. A null
     * format yields the tv_auto string.
     */
    private fun formatQuality(item: Format?): String {
        val quality = (item?.bitrate ?: 0) / 1000000.0f
        val number2digits: String = String.format("%.2f", quality)
        return if (item != null) "${item.height}p, ${number2digits}Mbps" else getString(R.string.tv_auto)
    }

    /**
     * Collects every format from every audio group into three aligned lists with no synthetic
     * first entry, so a dialog position indexes formatList directly. A null language becomes the
     * text "null" through toString.
     */
    private fun showAudioDialog(view: View) {
        val languageList = ArrayList<String>()
        val languageOrderList = ArrayList<String>()
        val formatList = ArrayList<Format>()
        var position = -1
        for (track in exoPlayerInstance.currentTracks.groups) {
            if (track.type == C.TRACK_TYPE_AUDIO) {
                for (i in 0 until track.length) {
                    languageList.add(track.mediaTrackGroup.getFormat(i).language.toString())
                    languageOrderList.add(
                        "${(languageOrderList.size + 1)}. ${
                            Locale(track.mediaTrackGroup.getFormat(i).language.toString()).displayLanguage
                        } (${track.mediaTrackGroup.getFormat(i).label})"
                    )
                    formatList.add(track.mediaTrackGroup.getFormat(i))
                }
            }
        }
        // With fewer than two audio formats, only the visible labels collapse to one no_set entry.
        // languageList and formatList keep whatever entries they had.
        if (languageOrderList.size < 2) {
            languageOrderList.clear()
            languageOrderList.add(getString(R.string.no_set))
            position = 0
        }
        // Matching is by language alone, so when two tracks share the current language, for
        // example two "en" tracks, the later one is highlighted.
        if (formatList.isNotEmpty()) {
            for (format in formatList) {
                if (format.language == exoPlayerInstance.audioFormat?.language) {
                    position = formatList.indexOf(format)
                }
            }
        }
        // A track without a language sets no preferred language. Video stays pinned to the current
        // rendition, if there is one, so only audio changes.
        AudioLangDialogRight.show(
            fragmentActivity = this,
            list = languageList,
            nameList = languageOrderList,
            selectedPosition = position,
            onClickListener = { position ->
                exoPlayerInstance.trackSelector!!.setParameters(
                    DefaultTrackSelector(requireActivity()).buildUponParameters()
                        .setMinVideoSize(exoPlayerInstance.videoFormat?.width ?: 0, exoPlayerInstance.videoFormat?.height ?: 0)
                        .setMinVideoBitrate(exoPlayerInstance.videoFormat?.bitrate ?: 0)
                        .setMaxVideoSize(exoPlayerInstance.videoFormat?.width ?: Int.MAX_VALUE, exoPlayerInstance.videoFormat?.height ?: Int.MAX_VALUE)
                        .setMaxVideoBitrate(exoPlayerInstance.videoFormat?.bitrate ?: Int.MAX_VALUE)
                        .setPreferredAudioLanguage(formatList[position].language)
                        .setMaxAudioBitrate(formatList[position].bitrate)
                        .setPreferredAudioLanguages(*listOfNotNull(formatList[position].language).toTypedArray())
                        .setPreferredAudioRoleFlags(formatList[position].roleFlags)
                        .setPreferredAudioMimeType(formatList[position].sampleMimeType)
                        .setRendererDisabled(
                            C.TRACK_TYPE_VIDEO,
                            if (tvMode) !(requireActivity() as TVPlayerActivityTV).isRestoring else !(requireActivity() as BasePlayerTVActivity).isControlsLocked()
                        )
                        .setAllowAudioMixedMimeTypeAdaptiveness(true)
                        .setAllowAudioMixedSampleRateAdaptiveness(true)
                        .build()
                )
                binding.textLanguage.text = languageOrderList[position]
            }
        )
    }

    /**
     * Turns a format's language tag into a readable name in the default display locale. For
     * example, "de" shown under an English locale gives "German". A null format, an empty tag or
     * "und" gives "default", and so does a locale whose display name comes back empty.
     */
    private fun formatLanguageName(item: Format?): String {
        val language = item?.language
        if (TextUtils.isEmpty(language) || "und" == language) {
            return "default"
        }

        // forLanguageTag parses full BCP 47 tags such as "pt-BR". Before API 21, the whole string
        // is passed to the Locale constructor instead.
        val languageLocale = if (Util.SDK_INT >= 21)
            Locale.forLanguageTag(language ?: "")
        else
            Locale(language ?: "")

        val defaultLocale: Locale =  Util.getDefaultDisplayLocale()
        val languageName: String = languageLocale.getDisplayName(defaultLocale)

        if (TextUtils.isEmpty(languageName)) {
            return "default"
        }

        try {
            // offsetByCodePoints gives the char length of the first code point, so a surrogate
            // pair is uppercased as one unit instead of being split. If that throws, the name is
            // returned as produced.
            val firstCodePointLen = languageName.offsetByCodePoints(0, 1)
            val upper: String = languageName.substring(0, firstCodePointLen).uppercase(defaultLocale)
            val rest: String = languageName.substring(firstCodePointLen)
            return upper + rest
        } catch (e: IndexOutOfBoundsException) {
            // fallback if something goes wrong
        }

        return languageName
    }

    /**
     * Index 0 is a synthetic "Disable" format whose id marks it in the click handler. Real text
     * tracks follow it and are numbered from "2." in the visible labels.
     */
    private fun showSubtitleDialog(view: View) {
        val subtitleList = ArrayList<String>()
        val subtitleOrderList = ArrayList<String>()
        val formatList = ArrayList<Format>()

        // Add "Disable" option at the start
        subtitleList.add("Disable")
        subtitleOrderList.add("Disable")
        formatList.add(Format.Builder().setId("Disable").build())

        for (track in exoPlayerInstance.currentTracks.groups) {
            if (track.type == C.TRACK_TYPE_TEXT) {
                for (i in 0 until track.length) {
                    subtitleList.add(track.mediaTrackGroup.getFormat(i).label.toString())
                    formatList.add(track.mediaTrackGroup.getFormat(i))
                    subtitleOrderList.add(
                        "${(subtitleOrderList.size + 1)}. ${
                            Locale(track.mediaTrackGroup.getFormat(i).language.toString()).displayLanguage
                        } (${track.mediaTrackGroup.getFormat(i).label})"
                    )
                }
            }
        }
        // With no text tracks, the labels collapse to no_set and the subtitle position stored on
        // the activity is reset to 0. In tv mode it is stored in pendingChannelOffset, otherwise
        // through setSpeedIndex.
        if (subtitleOrderList.size < 2) {
            subtitleOrderList.clear()
            subtitleOrderList.add(getString(R.string.no_set))
            if (tvMode) (requireActivity() as TVPlayerActivityTV).pendingChannelOffset = 0
            else (requireActivity() as BasePlayerTVActivity).setSpeedIndex(0)
        }

        // The highlighted row comes from the position stored on the activity by earlier picks, not
        // from the player's current track selection.
        SubtitleDialogRight.show(
            fragmentActivity = this,
            list = subtitleList,
            nameList = subtitleOrderList,
            selectedPosition = if (tvMode) (requireActivity() as TVPlayerActivityTV).pendingChannelOffset else (requireActivity() as BasePlayerTVActivity).getSpeedIndex(),
            onClickListener = { position ->
                if (formatList[position].id != "Disable") {
                    // A track without a language sets no preferred language. Video is pinned to the
                    // current rendition so that turning on subtitles does not change quality.
                    exoPlayerInstance.trackSelector!!.setParameters(
                        DefaultTrackSelector(requireActivity()).buildUponParameters()
                            .setMinVideoSize(exoPlayerInstance.videoFormat?.width ?: 0, exoPlayerInstance.videoFormat?.height ?: 0)
                            .setMinVideoBitrate(exoPlayerInstance.videoFormat?.bitrate ?: 0)
                            .setMaxVideoSize(exoPlayerInstance.videoFormat?.width ?: Int.MAX_VALUE, exoPlayerInstance.videoFormat?.height ?: Int.MAX_VALUE)
                            .setMaxVideoBitrate(exoPlayerInstance.videoFormat?.bitrate ?: Int.MAX_VALUE)
                            .setRendererDisabled(C.TRACK_TYPE_VIDEO, false)
                            .setPreferredTextLanguage(formatList[position].language)
                            .setPreferredTextLanguages(*listOfNotNull(formatList[position].language).toTypedArray())
                            .setPreferredTextLanguageAndRoleFlagsToCaptioningManagerSettings(requireActivity())
                            .setSelectUndeterminedTextLanguage(true)
                            .setPreferredTextLanguageAndRoleFlagsToCaptioningManagerSettings(requireActivity())
                            .setPreferredTextRoleFlags(formatList[position].roleFlags)
                            .setIgnoredTextSelectionFlags(formatList[position].selectionFlags)
                            .setPreferredAudioLanguage(exoPlayerInstance.audioFormat?.language)
                            .build()
                    )
                    // Storing the picked index on the activity lets the next opening of this
                    // dialog highlight the same row.
                    if (tvMode) (requireActivity() as TVPlayerActivityTV).pendingChannelOffset = position
                    else (requireActivity() as BasePlayerTVActivity).setSpeedIndex(position)

                    // Sets the flag that showQualityDialog and showAudioDialog read. Once it is
                    // true, their later selections pass false for the video renderer's disabled
                    // state.
                    if (tvMode) (requireActivity() as TVPlayerActivityTV).isRestoring = true
                    else (requireActivity() as BasePlayerTVActivity).setControlsLocked(true)
                } else {
                    // Disabling subtitles rebuilds parameters from defaults with no text
                    // preferences and passes true for the video renderer's disabled state. Only
                    // the current audio language is kept.
                    exoPlayerInstance.trackSelector!!.setParameters(
                        DefaultTrackSelector(requireActivity()).buildUponParameters()
                            .setAllowVideoNonSeamlessAdaptiveness(true)
                            .setExceedVideoConstraintsIfNecessary(true)
                            .setPreferredAudioLanguage(exoPlayerInstance.audioFormat?.language)
                            .setRendererDisabled(C.TRACK_TYPE_VIDEO, true)
                            .build()
                    )
                    // Position 0, the Disable row, is stored so the next opening highlights it.
                    if (tvMode) (requireActivity() as TVPlayerActivityTV).pendingChannelOffset = position
                    else (requireActivity() as BasePlayerTVActivity).setSpeedIndex(position)

                    // With the flag cleared, later quality and audio selections pass true for the
                    // video renderer's disabled state.
                    if (tvMode) (requireActivity() as TVPlayerActivityTV).isRestoring = false
                    else (requireActivity() as BasePlayerTVActivity).setControlsLocked(false)
                }
                binding.textSubtitle.text = subtitleOrderList[position]
            }
        )
    }

    /**
     * The player's speed is not changed here. The formatted text and the numeric value go to the
     * caller's callback, and only the summary label is updated locally.
     */
    private fun showSpeedDialog(view: View) {
        SpeedDialogRight.show(
            fragmentActivity = this,
            currentSpeed = exoPlayerInstance.playbackParameters.speed,
            onClickListener = { formattedSpeed, speedValue ->
                onPlaybackSpeedClickListener.invoke(formattedSpeed, speedValue)
                binding.textSpeed.text = formattedSpeed
            }
        )
    }

    /**
     * Reporting is left entirely to the caller; the clicked view is not used.
     */
    private fun onReportButtonClick(view: View) {
        onReportClickListener.invoke()
    }

    /**
     * isSelected is a property of the whole group, so the inner loop returns at j = 0. The result
     * is the first format of the first selected text group, formatted as "display language
     * (label)".
     */
    private fun getSelectedTrackName(tracks: Tracks): String? {
        for (i in 0 until tracks.groups.size) {
            val trackGroup = tracks.groups[i]
            if (trackGroup.type == C.TRACK_TYPE_TEXT) {
                for (j in 0 until trackGroup.length) {
                    if (trackGroup.isSelected) {
                        val format = trackGroup.getTrackFormat(j)
                        return "${Locale(format.language.toString()).displayLanguage} (${format.label})"
                    }
                }
            }
        }
        return null // Hech narsa tanlanmagan bo'lsa
    }

    companion object {
        /**
         * Adapts a callback that takes only the speed value by dropping the formatted string. It
         * opens the dialog in tv mode through showFromActivity.
         */
        fun show(activity: BaseActivity, exoPlayerInstance: ExoPlayer, onQualityClickListener: (Format) -> Unit,
                 onLanguageClickListener: (Format) -> Unit, onSpeedClickListener: (Float) -> Unit, onReportClickListener: () -> Unit) =
            activity.showFromActivity(exoPlayerInstance, onQualityClickListener, onLanguageClickListener, { _, speed -> onSpeedClickListener(speed) }, onReportClickListener)

        fun BaseActivity.showFromActivity(
            exoPlayerInstance: ExoPlayer,
            onQualityClickListener: (Format) -> Unit,
            onLanguageClickListener: (Format) -> Unit,
            onPlaybackSpeedClickListener: (String, Float) -> Unit,
            onReportClickListener: () -> Unit
        ) {
            // The fixed tag makes a second call a no-op while a settings dialog is already
            // attached, so at most one instance shows at a time.
            if (supportFragmentManager.findFragmentByTag("SettingsDialogRight") != null) return
            // tvMode true means the track handlers cast the host to TVPlayerActivityTV, so the
            // activity calling this must be one.
            SettingsDialogRight(true, exoPlayerInstance, onQualityClickListener, onLanguageClickListener, onPlaybackSpeedClickListener, onReportClickListener).show(supportFragmentManager, "SettingsDialogRight")
        }

        /**
         * Player-mode entry point: it shows the speed row and uses BasePlayerTVActivity's speed
         * index and controls-lock accessors as the stored subtitle state.
         */
        fun BasePlayerTVActivity.showFromPlayer(
            exoPlayerInstance: ExoPlayer,
            onQualityClickListener: (Format) -> Unit,
            onLanguageClickListener: (Format) -> Unit,
            onPlaybackSpeedClickListener: (String, Float) -> Unit,
            onReportClickListener: () -> Unit
        ) {
            // The same tag guard as showFromActivity, so the two entry points never stack two
            // dialogs on one fragment manager.
            if (supportFragmentManager.findFragmentByTag("SettingsDialogRight") != null) return
            SettingsDialogRight(false, exoPlayerInstance, onQualityClickListener, onLanguageClickListener, onPlaybackSpeedClickListener, onReportClickListener).show(supportFragmentManager, "SettingsDialogRight")
        }
    }
}
