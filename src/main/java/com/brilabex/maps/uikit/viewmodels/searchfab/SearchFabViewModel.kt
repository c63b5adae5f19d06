package com.brilabex.maps.uikit.viewmodels.searchfab

import androidx.lifecycle.ViewModel

/** The search button's own view model; the browse map screen handles its click. */
class SearchFabViewModel : ViewModel()
