package com.brilabex.maps.uikit.viewmodels.common.sdk.model

import com.brilabex.sdk.map.data.SimpleMapDataModel

/** The map data model of one screen's map, shared by the map and the screen's view models. */
open class ExtendedMapDataModel : SimpleMapDataModel()
