package com.brilabex.sdk.search

import com.brilabex.sdk.position.GeoBoundingBox
import com.brilabex.sdk.position.GeoCoordinates

/**
 * Search parameters for search functionality.
 *
 * @property searchInput Query representing text search phrase.
 * @property location Location passed as point of interest (POI) or map center to get more relevant
 * search results. You cannot pass a null position here.
 * @property boundary Geo bounding box in which search is performed. Results will be only within
 * this bounding box. `null` if not set.
 * @property languageTag Language code following the ISO-639 standard. Accepting two or three
 * characters that define country and language code following the ISO-3166 standard,
 * defining language of the response. `null` equal to locale setting for device.
 * @property maxResultCount Maximum result count that can be returned.
 * @property requestId Specific ID of the request which can be used to cancel a specific search
 * request. `null` if not set by the user.
 */
data class SearchRequest @JvmOverloads constructor(
    val searchInput: String,
    val location: GeoCoordinates,
    val boundary: GeoBoundingBox? = null,
    val languageTag: String? = null,
    val maxResultCount: Int = 10,
    val requestId: String? = null
)
