package com.caldarel.hdvideoplayer.extension

import androidx.annotation.OptIn
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.TrackGroup
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.util.UnstableApi
import java.util.Locale

/**
 * Returns a descriptive string for this track group based on the format.
 *
 * @param trackType The type of the track group (subtitle, otherwise audio).
 * @param index The index of the track group.
 * @return A string describing the track group.
 */
@OptIn(UnstableApi::class)
fun TrackGroup.getName(trackType: Int, index: Int): String {
    // Only the first format names the group; other formats in the group are not consulted for
    // label or language.
    val format = getFormat(0) // Get the first format of the group
    val language = format.language
    val label = format.label

    val name = StringBuilder()

    // Append the label if available
    if (label != null) {
        name.append(label)
    }

    // If no label, append a generic name for subtitles or audio tracks
    if (name.isEmpty()) {
        if (trackType == C.TRACK_TYPE_TEXT) {
            // Index 0 shows as "Subtitle Track #1".
            name.append("Subtitle Track #${index + 1}")  // Use 1-based index for user-readable track numbers
        } else {
            name.append("Audio Track #${index + 1}")  // Use 1-based index for user-readable track numbers
        }
    }

    // Append the language if available
    if (language != null && language != C.LANGUAGE_UNDETERMINED) {
        // The language name is rendered in the device's default locale, e.g. "en" becomes
        // "English" on an English device.
        name.append(" - ").append(Locale(language).displayLanguage)
    }

    return name.toString()
}

/**
 * Switches the track of the specified type based on the provided index.
 *
 * @param trackType The type of the track to switch (audio or subtitle).
 * @param trackIndex The index of the track to switch to. A negative index disables the track type; null does nothing.
 */
@OptIn(UnstableApi::class)
fun Player.switchTrack(trackType: Int, trackIndex: Int?) {
    // Returns before validation, so a null index never throws, even for an unsupported track type.
    if (trackIndex == null) {
        return
    }

    // Any other type, such as video, throws IllegalArgumentException.
    require(trackType == C.TRACK_TYPE_AUDIO || trackType == C.TRACK_TYPE_TEXT) {
        "Invalid track type: $trackType"
    }

    if (trackIndex >= 0) {
        // trackIndex counts only groups of this type: index 1 is the second audio group even if a
        // video group comes first.
        val trackGroups = currentTracks.groups.filter { it.type == trackType }
        // An out-of-range index is silently ignored and the current selection stays.
        if (trackGroups.isNotEmpty() && trackIndex < trackGroups.size) {
            // Use buildUpon and setOverrideForType to update track selection parameters
            val override = TrackSelectionOverride(trackGroups[trackIndex].mediaTrackGroup, 0)
            // Replaces any override for this track type only; overrides for other types are kept.
            trackSelectionParameters = trackSelectionParameters
                .buildUpon()
                .setTrackTypeDisabled(trackType, false)  // Ensure the track type is enabled
                .setOverrideForType(override)            // Apply the override for the selected track
                .build()
        }
    } else {
        // Disable the track type if the trackIndex is negative
        trackSelectionParameters = trackSelectionParameters
            .buildUpon()
            .setTrackTypeDisabled(trackType, true)  // Disable the track type
            .build()
    }
}
