package com.brilabex.sdk.places

import com.brilabex.sdk.position.GeoBoundingBox
import com.brilabex.sdk.position.GeoCoordinates

/**
 * Request of category search
 *
 * @property location Location to search around
 * @property categoryTags List of category tags to search in
 * @property radius Search radius
 * @property boundary Boundary of search
 * @property firstIndex Index of first result
 * @property maxResultCount Maximum number of results
 * @property languageTag Language tag
 * @property requestId Custom ID of the request
 */
data class PlaceRequest @JvmOverloads constructor(
        val location: GeoCoordinates,
        val categoryTags: List<String>,
        val radius: Int,
        val boundary: GeoBoundingBox? = null,
        val firstIndex: Int = 0,
        val maxResultCount: Int = 10,
        val languageTag: String? = null,
        val requestId: String? = null
)
