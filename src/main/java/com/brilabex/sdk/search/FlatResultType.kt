package com.brilabex.sdk.search

/**
 * Defines subtype of flat data search results.
 */
enum class FlatResultType(val value: Int) {

   /**
    * History search result type
    */
   HISTORY(0),

   /**
    * Contact search result type
    */
   CONTACT(1),

   /**
    * Favorite search result type
    */
   FAVORITE(2),

   /**
    * Custom place search result type
    */
   CUSTOM_PLACE(3);

   /**
    * fromValue indexes by declaration position, so each value must equal its ordinal. fromValue(2)
    * is FAVORITE, and anything outside 0..3 throws.
    */
   companion object{
      @JvmStatic
      fun fromValue(v: Int): FlatResultType {
         return FlatResultType.values()[v]
      }
   }
}
