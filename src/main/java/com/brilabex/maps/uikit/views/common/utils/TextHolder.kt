package com.brilabex.maps.uikit.views.common.utils

import android.content.Context
import androidx.annotation.StringRes

/** A text given either as it is or as a string resource, resolved where a context is at hand. */
data class TextHolder private constructor(private val text: CharSequence?, @StringRes private val textRes: Int) {

    fun getText(context: Context): CharSequence = text ?: if (textRes != 0) context.getText(textRes) else ""

    companion object {
        @JvmStatic
        fun from(text: CharSequence?) = TextHolder(text, 0)

        @JvmStatic
        fun from(@StringRes textRes: Int) = TextHolder(null, textRes)
    }
}
