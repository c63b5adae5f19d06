package com.brilabex.maps.module.common.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.brilabex.maps.module.common.theme.ThemeManager

/** A screen's view model whose map takes the app's theme. */
abstract class ThemeSupportedViewModel(app: Application, themeManager: ThemeManager) : AndroidViewModel(app) {
    init {
        themeManager.applyMapTheme()
    }
}
