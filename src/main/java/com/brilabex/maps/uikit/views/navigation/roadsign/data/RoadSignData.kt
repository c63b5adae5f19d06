package com.brilabex.maps.uikit.views.navigation.roadsign.data

import androidx.annotation.ColorInt

/** A road number sign: its text on its background colour. */
data class RoadSignData(val text: String, @ColorInt val backgroundColor: Int, @ColorInt val textColor: Int)
