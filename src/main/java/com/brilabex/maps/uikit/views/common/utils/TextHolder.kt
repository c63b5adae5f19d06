package com.brilabex.maps.uikit.views.common.utils

/** A text the view models hand to the views (no text shows as empty). */
data class TextHolder private constructor(private val text: CharSequence?) {

    fun getText(): CharSequence = text ?: ""

    companion object {
        @JvmStatic
        fun from(text: CharSequence?) = TextHolder(text)
    }
}
