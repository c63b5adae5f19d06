package com.brilabex.maps.uikit.views.navigation.infobar.items

import com.brilabex.maps.uikit.views.common.utils.TextHolder

/** One line of the infobar. */
data class InfobarTextData(val text: TextHolder)
