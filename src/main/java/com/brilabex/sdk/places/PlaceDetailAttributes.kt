/*
 * Holds the string keys for place detail attributes as constants, with no other state or
 * behaviour. Every value is its constant's name prefixed with "SY", so Address maps to "SYAddress"
 * and RelevantPOIS to "SYRelevantPOIS". Callers reach them through the class name, without
 * creating an instance.
 */
package com.brilabex.sdk.places

/**
 * Place detail attribute keys
 */
class PlaceDetailAttributes {
    /**
     * Because these are const vals, their values are copied into callers when those callers are
     * compiled, so renaming a value means recompiling every caller. Java code sees them as static
     * fields on PlaceDetailAttributes.
     */
    companion object {
        const val Address = "SYAddress"
        const val City = "SYCity"
        const val Iso = "SYIso"
        const val Postal = "SYPostal"
        const val Street = "SYStreet"
        const val HouseNum = "SYHouseNum"
        const val Entry = "SYEntry"
        const val GPS = "SYGPS"
        const val Image = "SYImage"
        const val ShortDesc = "SYShortDesc"
        const val Mail = "SYMail"
        const val Fax = "SYFax"
        const val Phone = "SYPhone"
        const val Url = "SYUrl"
        const val Name = "SYName"
        const val AltName = "SYAltName"
        const val LongDesc = "SYLongDesc"
        const val Brand = "SYBrand"
        const val BrandNames = "SYBrandNames"
        const val OpenHours = "SYOpenHours"
        const val SeasonDate = "SYSeasonDate"
        const val CheckInOut = "SYCheckInOut"
        const val Takeaways = "SYTakeaways"
        const val DisabledAccess = "SYDisabledAccess"
        const val HomeDelivery = "SYHomeDelivery"
        const val Costs = "SYCosts"
        const val NonhotelCosts = "SYNonhotelCosts"
        const val Rating = "SYRating"
        const val Decor = "SYDecor"
        const val Comments = "SYComments"
        const val BookAdvis = "SYBookAdvis"
        const val SpecialFeatures = "SYSpecialFeatures"
        const val CreditCards = "SYCreditCards"
        const val HotelServices = "SYHotelServices"
        const val AccommodationType = "SYAccommodationType"
        const val RoomCount = "SYRoomCount"
        const val Breakfast = "SYBreakfast"
        const val WikiDescription = "SYWikiDescription"
        const val NearTrain = "SYNearTrain"
        const val SubType = "SYSubType"
        const val Conferences = "SYConferences"
        /**
         * The capitalisation "POIS" appears in both the name and the value, so keys are
         * case-sensitive as written.
         */
        const val RelevantPOIS = "SYRelevantPOIS"
    }
}
