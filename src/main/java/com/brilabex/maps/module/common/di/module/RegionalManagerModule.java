/*
 * Supplies RegionalManager as a new RegionalManagerImpl with no dependencies. The @FragmentScope
 * annotation, not this method, decides how long one instance is reused.
 */
package com.brilabex.maps.module.common.di.module;

import com.brilabex.maps.module.common.di.scope.FragmentScope;
import com.brilabex.maps.uikit.viewmodels.common.regional.RegionalManager;
import com.brilabex.maps.uikit.viewmodels.common.regional.RegionalManagerImpl;

import dagger.Provides;

@dagger.Module
public class RegionalManagerModule {

    @FragmentScope
    @Provides
    RegionalManager provideRegionalManager() {
        return new RegionalManagerImpl();
    }
}
