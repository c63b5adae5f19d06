package com.brilabex.maps.uikit.views.navigation.infobar.buttons

import androidx.annotation.DrawableRes

/** A side button of the infobar, shown with its icon; no button (null) hides the button. */
data class InfobarButton(@DrawableRes val icon: Int)
