package com.brilabex.maps.tools.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

/**
 * Creates the view models of a screen through their creator factories. Fragments pass their assisted values
 * (e.g. their arguments Bundle) with [assisted] before asking ViewModelProvider; each creator factory takes
 * those it has a parameter for and ignores the rest.
 *
 * The providers are typed `Provider<*>`: Dagger's map holds raw `Provider<ViewModelCreatorFactory>`, which no
 * Kotlin type matches.
 */
class ViewModelFactory(private val creators: Map<Class<out ViewModel>, Provider<*>>) : ViewModelProvider.Factory {
    private var assistedValues: Array<out Any?> = emptyArray()

    fun assisted(vararg values: Any?): ViewModelFactory {
        assistedValues = values
        return this
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val creator = creators[modelClass] ?: throw IllegalArgumentException("No creator factory for $modelClass")
        return modelClass.cast((creator.get() as ViewModelCreatorFactory<*>).create(*assistedValues))
    }
}
