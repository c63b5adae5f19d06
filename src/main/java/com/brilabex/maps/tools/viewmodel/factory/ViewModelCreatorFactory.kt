package com.brilabex.maps.tools.viewmodel.factory

import androidx.lifecycle.ViewModel

/**
 * Creates one kind of view model from its injected dependencies plus the values only the screen has
 * (assisted values, e.g. the fragment's arguments Bundle).
 */
interface ViewModelCreatorFactory<T : ViewModel> {
    fun create(vararg assistedValues: Any?): T
}
