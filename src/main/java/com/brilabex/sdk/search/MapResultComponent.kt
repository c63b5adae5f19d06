package com.brilabex.sdk.search

/**
 * Address components of a [MapResult].
 */
enum class MapResultComponent(val value: Int) {
    /** Administrative level 1 (e.g. federal state or state).  */
    ADMIN_LEVEL_1(0),
    /** Administrative level 2 (e.g. region or governorate, etc.).  */
    ADMIN_LEVEL_2(1),
    /** Administrative level 3 (e.g. island group).  */
    ADMIN_LEVEL_3(2),
    /** Administrative level 4 (e.g. county or district).  */
    ADMIN_LEVEL_4(3),
    /** Administrative level 5 (e.g. municipality).  */
    ADMIN_LEVEL_5(4),
    /** Administrative level 6 (e.g. district or sub-district).  */
    ADMIN_LEVEL_6(5),
    /** Administrative level 7 (e.g. city region or division).  */
    ADMIN_LEVEL_7(6),
    /** Administrative level 8 (e.g. city district or subdistrict).  */
    ADMIN_LEVEL_8(7),
    /** Administrative level 9 (e.g. island).  */
    ADMIN_LEVEL_9(8),
    /** Administrative level 10 (e.g. city district or neighborhood).  */
    ADMIN_LEVEL_10(9),
    /** Administrative level 11 (e.g. sub-neighborhood).  */
    ADMIN_LEVEL_11(10),
    /** Postal code, e.g. "12000"  */
    POSTAL_CODE(11),
    /** Street name, e.g. "Via Sardegna"  */
    STREET(12),
    /** House number, e.g. A7  */
    HOUSE_NUMBER(13),
    /** The name of a special address, like an airport or landmark, e.g. "Stadio Giovanni Zini"  */
    SPECIAL_ADDRESS(14),
    /** The category of the place  */
    PLACE_CATEGORY(15),
    /** The actual place name  */
    PLACE(16);

    /**
     * fromValue indexes values() directly, so each value must equal the constant's position in
     * declaration order, 0 to 16. Inserting or reordering constants breaks the mapping, and a
     * value outside 0..16, such as 17 or -1, throws ArrayIndexOutOfBoundsException.
     */
    companion object {

        /**
         * Returns [MapResultComponent] based on numeric [value].
         *
         * @param value component ID.
         *
         * @return [MapResultComponent].
         */
        @JvmStatic
        fun fromValue(value: Int): MapResultComponent = values()[value]
    }
}
