package com.brilabex.maps.module.common.theme

/** Keeps the map's look in step with the app's day or night theme. */
interface ThemeManager {
    fun applyMapTheme()
}
