package com.brilabex.maps.uikit.views.navigation.lanes.data

/** One lane: its arrow directions (`LaneInfo.Lane.Direction` values) and whether it is a lane to take. */
data class SimpleLanesData(val directions: List<Int>, val isHighlighted: Boolean)
