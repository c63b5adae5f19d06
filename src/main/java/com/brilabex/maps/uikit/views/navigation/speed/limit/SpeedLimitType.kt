package com.brilabex.maps.uikit.views.navigation.speed.limit

/** Style of the speed-limit sign: EU (round, red ring; `MapView.CountrySignage.World`) or US (rectangular; `America`). */
enum class SpeedLimitType { EU, US }
