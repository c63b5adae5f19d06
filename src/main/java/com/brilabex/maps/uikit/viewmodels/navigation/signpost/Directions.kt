/*
 * Maps a route maneuver to a signpost arrow resource; both signpost view models use it.
 */
package com.brilabex.maps.uikit.viewmodels.navigation.signpost

import androidx.annotation.DrawableRes
import com.brilabex.maps.uikit.views.R
import com.brilabex.sdk.route.RouteManeuver
import com.brilabex.sdk.route.RouteManeuver.Type

/** The arrow of a maneuver (0 for none). */
@DrawableRes
internal fun directionDrawable(maneuver: RouteManeuver?): Int = when (maneuver?.type) {
    // Branches are tried in order, so a type listed earlier wins over the roundabout range; a type
    // that is not listed falls through to the straight arrow, and 0 means no arrow.
    null, Type.None, Type.OutOfRoute -> 0
    Type.EasyLeft, Type.KeepLeft, Type.Left, Type.SharpLeft, Type.ExitLeft -> R.drawable.signpost_direction_left
    Type.EasyRight, Type.KeepRight, Type.Right, Type.SharpRight, Type.ExitRight -> R.drawable.signpost_direction_right
    Type.UTurnLeft, Type.UTurnRight -> R.drawable.signpost_direction_uturn
    in Type.RoundaboutSE..Type.RoundaboutLeftS -> R.drawable.signpost_direction_roundabout
    Type.End, Type.Via -> R.drawable.signpost_direction_finish
    else -> R.drawable.signpost_direction_straight
}
