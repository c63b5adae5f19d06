package com.brilabex.maps.module.common.di

import android.app.Application
import com.brilabex.maps.module.common.di.module.AppModule

/** Builds the application-wide component once per process, from the hosting app's Application. */
object ApplicationModules {

    private var component: ApplicationModulesComponent? = null

    @JvmStatic
    @Synchronized
    fun component(application: Application): ApplicationModulesComponent = component
        ?: DaggerApplicationModulesComponent.builder().appModule(AppModule(application)).build().also { component = it }

    /** A new parent for one fragment's component: its own theme, regional settings, map models and map interaction. */
    @JvmStatic
    fun fragmentComponent(application: Application): FragmentModulesComponent =
        DaggerFragmentModulesComponent.builder().applicationModulesComponent(component(application)).build()
}
