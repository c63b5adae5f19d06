/*
 * Forwards to the position client. hasLocation is true only for a last known position that exists
 * and reports itself valid; null counts as none.
 */
package com.brilabex.maps.uikit.viewmodels.common.location

import com.brilabex.maps.uikit.viewmodels.common.position.PositionManagerClient

class LocationManagerImpl(private val positionManagerClient: PositionManagerClient) : LocationManager {
    override fun startLocating() = positionManagerClient.startPositionUpdating()

    override fun hasLocation() = positionManagerClient.lastKnownPosition?.isValid == true
}
