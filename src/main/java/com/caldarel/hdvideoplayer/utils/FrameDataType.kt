package com.caldarel.hdvideoplayer.utils

/**
 * Row kind of the lists; adapters use the ordinal as the view type: FRAME (0) is a content row,
 * AD (1) a native-ad row. Room stores it as its name.
 */
enum class FrameDataType {
    FRAME,
    AD
}
