/*
 * Drives a simulated position along a route in a loop on the main looper. startDemonstration
 * resets the progress and calls step; step feeds one position and posts tick; tick advances
 * travelled and calls step again. pause drops the pending tick, play restarts the loop through
 * step, and stopDemonstration ends it. As a single object it runs one demonstration at a time, and
 * starting another replaces the current one.
 */
package com.brilabex.maps.uikit.viewmodels.common.navigation.preview

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brilabex.maps.uikit.viewmodels.common.navigation.preview.RouteDemonstrationManagerClient.DemonstrationState
import com.brilabex.sdk.position.CustomPositionUpdater
import com.brilabex.sdk.position.GeoCoordinates
import com.brilabex.sdk.position.GeoPosition
import com.brilabex.sdk.route.Route
import kotlin.math.atan2
import kotlin.math.cos

/**
 * Moves along the route's waypoints, leg by leg in straight lines, at the route's average speed times the
 * chosen factor, feeding one position per [TICK_MS] (each with that speed and the leg's heading).
 */
object RouteDemonstrationManagerClientImpl : RouteDemonstrationManagerClient {
    private const val TICK_MS = 1000L
    private const val DEFAULT_SPEED = 13.9 // m/s, 50 km/h, when the route tells no duration
    /**
     * speedUp cycles factor from 0 to 3 over these multipliers, so after ×8 comes ×1 again.
     */
    private val SPEED_FACTORS = intArrayOf(1, 2, 4, 8)

    /**
     * Ticks run on the main thread, and the public methods write state.value directly, which
     * LiveData's value setter allows only on that thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var state = MutableLiveData(DemonstrationState.STOPPED)
    private var points: List<GeoCoordinates> = emptyList()
    private var speed = DEFAULT_SPEED
    private var factor = 0
    private var travelled = 0.0
    private var length = 0.0

    /** Past the route's end (which it feeds last) the demonstration stops. */
    private val tick: Runnable = Runnable {
        if (travelled >= length) return@Runnable stopDemonstration()
        // At 12.5 m/s and ×4, a tick adds 12.5 × 4 × 1000 / 1000 = 50 m. The clamp makes the
        // route's end the last position fed, and the tick after that stops.
        travelled = minOf(travelled + speed * SPEED_FACTORS[factor] * TICK_MS / 1000, length)
        step()
    }

    override val demonstrationState: LiveData<DemonstrationState>
        get() = state
    override val positionUpdater = CustomPositionUpdater()

    override fun startDemonstration(route: Route) {
        // Without this, an earlier loop would keep ticking beside the new one.
        handler.removeCallbacks(tick)
        points = route.waypoints.map { it.coordinates }
        length = points.zipWithNext { a, b -> a.distanceTo(b) }.sum()
        val info = route.routeInfo
        // For example, a length of 10000 over a duration of 800 gives 12.5.
        speed = if (info != null && info.durationWithSpeedProfiles > 0) info.length.toDouble() / info.durationWithSpeedProfiles else DEFAULT_SPEED
        factor = 0
        travelled = 0.0
        state.value = DemonstrationState.PLAYING
        step()
    }

    override fun play() {
        // Resuming feeds the current position again at once and then ticks on.
        if (state.value != DemonstrationState.PAUSED) return
        state.value = DemonstrationState.PLAYING
        step()
    }

    override fun pause() {
        if (state.value != DemonstrationState.PLAYING) return
        handler.removeCallbacks(tick)
        state.value = DemonstrationState.PAUSED
    }

    override fun speedUp() {
        factor = (factor + 1) % SPEED_FACTORS.size
    }

    override fun stopDemonstration() {
        handler.removeCallbacks(tick)
        if (state.value != DemonstrationState.STOPPED) state.value = DemonstrationState.STOPPED
    }

    /** Feeds the position [travelled] metres along the route and moves on a tick later. */
    private fun step() {
        var left = travelled
        var i = 0
        // Stops at the last leg so that i + 1 stays in range. With legs of 100 and 50 and
        // travelled = 120: i = 1, left = 20, and then f = 0.4.
        while (i < points.size - 2 && left > points[i].distanceTo(points[i + 1])) {
            left -= points[i].distanceTo(points[i + 1])
            i++
        }
        val a = points[i]
        val b = points[i + 1]
        val f = (left / a.distanceTo(b)).coerceIn(0.0, 1.0)
        val lat = a.latitude + f * (b.latitude - a.latitude)
        // 0 is north and 90 is east. The longitude difference is scaled by cos(lat) to compare
        // with latitude, and (heading + 360) % 360 turns −90 into 270.
        val heading = Math.toDegrees(atan2((b.longitude - a.longitude) * cos(Math.toRadians(lat)), b.latitude - a.latitude))
        positionUpdater.updatePosition(GeoPosition(GeoCoordinates(lat, a.longitude + f * (b.longitude - a.longitude)),
            speed * SPEED_FACTORS[factor], (heading + 360) % 360))
        handler.postDelayed(tick, TICK_MS)
    }
}
