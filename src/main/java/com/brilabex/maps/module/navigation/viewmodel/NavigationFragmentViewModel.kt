/*
 * The superclass applies the map theme before any field here is initialized. All the work then
 * happens in init: given a route, it points the camera to follow, registers the finish listener,
 * starts navigation and, in preview mode, starts a demonstration and observes its state forever.
 * Every ending goes through finish, which undoes those registrations and stops both. finish is
 * reached from the left button, the finish listener, a stopped demonstration or onCleared. The
 * layout reads the LiveData fields to show parts and choose icons.
 */
package com.brilabex.maps.module.navigation.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.brilabex.maps.module.common.theme.ThemeManager
import com.brilabex.maps.module.common.viewmodel.ThemeSupportedViewModel
import com.brilabex.maps.module.navigation.R
import com.brilabex.maps.uikit.viewmodels.common.location.LocationManager
import com.brilabex.maps.uikit.viewmodels.common.navigation.NavigationManagerClient
import com.brilabex.maps.uikit.viewmodels.common.navigation.preview.RouteDemonstrationManagerClient
import com.brilabex.maps.uikit.viewmodels.common.navigation.preview.RouteDemonstrationManagerClient.DemonstrationState
import com.brilabex.maps.uikit.viewmodels.common.permission.PermissionsManager
import com.brilabex.maps.uikit.viewmodels.common.position.PositionManagerClient
import com.brilabex.maps.uikit.viewmodels.common.regional.RegionalManager
import com.brilabex.maps.uikit.viewmodels.common.sdk.model.ExtendedCameraModel
import com.brilabex.maps.uikit.viewmodels.common.sdk.model.ExtendedMapDataModel
import com.brilabex.maps.uikit.viewmodels.common.sound.SoundManager
import com.brilabex.maps.uikit.views.navigation.infobar.buttons.InfobarButton
import com.brilabex.sdk.map.Camera
import com.brilabex.sdk.navigation.NavigationManager
import com.brilabex.sdk.route.Route
import com.brilabex.sdk.route.Waypoint

/**
 * Navigates the route of its arguments ([ARG_ROUTE]), or demonstrates it ([ARG_PREVIEW_MODE]), with the camera
 * following, and says which parts of the screen show. The left infobar button ends it, the right one mutes or
 * unmutes the voice instructions. It ends at the finish, or when a demonstration stops: [finished] turns true.
 */
class NavigationFragmentViewModel(
    app: Application,
    arguments: Bundle?,
    themeManager: ThemeManager,
    regionalManager: RegionalManager,
    positionManagerClient: PositionManagerClient,
    cameraModel: ExtendedCameraModel,
    mapDataModel: ExtendedMapDataModel,
    private val soundManager: SoundManager,
    locationManager: LocationManager,
    permissionsManager: PermissionsManager,
    private val navigationManagerClient: NavigationManagerClient,
    private val routeDemonstrationManagerClient: RouteDemonstrationManagerClient
) : ThemeSupportedViewModel(app, themeManager) {

    /**
     * The result is true only when the Bundle holds true under the key. A null Bundle gives null
     * and a missing key gives false, so both mean no preview.
     */
    val previewMode = MutableLiveData(arguments?.getBoolean(ARG_PREVIEW_MODE) == true)
    /**
     * These show flags start true, and nothing in this class changes them afterwards.
     */
    val previewControlsEnabled = MutableLiveData(true)
    val infobarEnabled = MutableLiveData(true)
    val signpostEnabled = MutableLiveData(true)
    val lanesViewEnabled = MutableLiveData(true)
    val currentSpeedEnabled = MutableLiveData(true)
    val speedLimitEnabled = MutableLiveData(true)
    /**
     * Its click ends the screen through onLeftInfobarButtonClick.
     */
    val leftInfobarButton = MutableLiveData(InfobarButton(R.drawable.navigation_infobar_close))
    /**
     * soundManager is a constructor property, so it is already set here, and the icon starts from
     * the current mute state.
     */
    val rightInfobarButton = MutableLiveData(soundButton())

    /** The full signpost, which shows the lanes within it, unless [ARG_SIMPLIFIED_SIGNPOST] asks for the simplified one. */
    val signpostLayout = if (arguments?.getBoolean(ARG_SIMPLIFIED_SIGNPOST) == true)
        R.layout.layout_signpost_simplified_view_stub else R.layout.layout_signpost_full_view_stub

    /**
     * The flag starts false, and only finish sets it, to true, once; it is exposed read-only as
     * finished.
     */
    private val mFinished = MutableLiveData(false)
    val finished: LiveData<Boolean> = mFinished

    /**
     * Passed waypoints are ignored; only reaching the finish ends the screen.
     */
    private val finishListener = object : NavigationManager.OnWaypointPassListener {
        override fun onWaypointPassed(waypoint: Waypoint) {}

        override fun onFinishReached() = finish()
    }
    /**
     * Only STOPPED ends the screen. The observer is held in a field so that finish removes this
     * same instance.
     */
    private val demonstrationObserver = Observer<DemonstrationState> { if (it == DemonstrationState.STOPPED) finish() }

    init {
        // With a missing route nothing starts, and finished stays false until the left button or
        // onCleared.
        val route: Route? = arguments?.getParcelable(ARG_ROUTE)
        if (route != null) {
            cameraModel.movementMode = Camera.MovementMode.FollowGpsPositionWithAutozoom
            cameraModel.rotationMode = Camera.RotationMode.Vehicle
            // The listener is registered before navigation starts, so no finish event can arrive
            // before it is in place.
            navigationManagerClient.addOnWaypointPassListener(finishListener)
            navigationManagerClient.startNavigation(route)
            if (previewMode.value == true) {
                routeDemonstrationManagerClient.startDemonstration(route)
                // observeForever needs no lifecycle owner, so the observer stays until finish
                // removes it. LiveData delivers the current state at once, so a state already
                // STOPPED here ends the screen during init.
                routeDemonstrationManagerClient.demonstrationState.observeForever(demonstrationObserver)
            }
        }
    }

    /**
     * True exactly when signpostLayout is the full stub, which is the same test the fragment uses
     * to pick FullSignpostViewModel.
     */
    fun isLanesViewEmbedded() = signpostLayout == R.layout.layout_signpost_full_view_stub

    fun onLeftInfobarButtonClick() = finish()

    fun onRightInfobarButtonClick() {
        // The button is rebuilt from the manager's flipped value, so the icon always matches the
        // manager rather than a local copy.
        soundManager.isMuted = !soundManager.isMuted
        rightInfobarButton.value = soundButton()
    }

    private fun soundButton() = InfobarButton(if (soundManager.isMuted) R.drawable.navigation_infobar_sound_off else R.drawable.navigation_infobar_sound_on)

    /** Ends the navigation and its demonstration. */
    private fun finish() {
        // Repeated calls do nothing. For example, onCleared after the left button, or the finish
        // listener firing after a stopped demonstration, returns here.
        if (mFinished.value == true) return
        // mFinished is set only at the end, so the guard doesn't cover the stops below. Removing
        // the observer and listener first keeps a STOPPED state raised by stopping from
        // re-entering finish.
        routeDemonstrationManagerClient.demonstrationState.removeObserver(demonstrationObserver)
        navigationManagerClient.removeOnWaypointPassListener(finishListener)
        routeDemonstrationManagerClient.stopDemonstration()
        navigationManagerClient.stopNavigation()
        // Set last; the fragment's observer then closes the screen.
        mFinished.value = true
    }

    /**
     * When the view model goes away unfinished, this stops navigation and releases the forever
     * observer and the listener, so they no longer reference it.
     */
    override fun onCleared() {
        finish()
        super.onCleared()
    }

    companion object {
        const val ARG_ROUTE = "route"
        const val ARG_PREVIEW_MODE = "preview_mode"
        const val ARG_SIMPLIFIED_SIGNPOST = "simplified_signpost"
    }
}
