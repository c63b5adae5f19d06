package com.brilabex.maps.module.common.theme

import android.app.Application
import android.content.res.Configuration
import com.brilabex.maps.uikit.viewmodels.common.sdk.model.ExtendedMapDataModel

class ThemeManagerImpl(private val app: Application, private val mapDataModel: ExtendedMapDataModel) : ThemeManager {

    /** The map's skin follows the app's night mode: "night" or "day", over the default skin. */
    override fun applyMapTheme() {
        val night = app.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        mapDataModel.setSkin(listOf(if (night) "night" else "day", "default"))
    }
}
