package com.brilabex.sdk.search

data class GeocodeLocationRequest @JvmOverloads constructor(
   /**
    * Identification of an address on the map.
    */
   val locationId: String,
   /**
    * Complete language tag chosen properly according to BCP 47.
    */
   val languageTag: String? = null,
   /**
    * Custom request identification.
    */
   val requestId: String? = null
)
