/*
 * Creates a new ThemeManagerImpl from the Application and the ExtendedMapDataModel on each call.
 * As in RegionalManagerModule, @FragmentScope governs reuse rather than a static instance.
 */
package com.brilabex.maps.module.common.di.module;

import android.app.Application;

import com.brilabex.maps.module.common.di.scope.FragmentScope;
import com.brilabex.maps.module.common.theme.ThemeManager;
import com.brilabex.maps.module.common.theme.ThemeManagerImpl;
import com.brilabex.maps.uikit.viewmodels.common.sdk.model.ExtendedMapDataModel;

import dagger.Provides;

@dagger.Module
public class ThemeManagerModule {

    @FragmentScope
    @Provides
    ThemeManager provideThemeManager(Application app, ExtendedMapDataModel mapDataModel) {
        return new ThemeManagerImpl(app, mapDataModel);
    }
}
