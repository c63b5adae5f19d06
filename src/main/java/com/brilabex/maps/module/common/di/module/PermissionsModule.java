/*
 * Builds the singleton PermissionsManager as a PermissionsManagerImpl with no dependencies; the
 * @Singleton scope gives one instance per graph.
 */
package com.brilabex.maps.module.common.di.module;

import com.brilabex.maps.uikit.viewmodels.common.permission.PermissionsManager;
import com.brilabex.maps.uikit.viewmodels.common.permission.PermissionsManagerImpl;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class PermissionsModule {

    @Provides
    @Singleton
    PermissionsManager providePermissionManager() {
        return new PermissionsManagerImpl();
    }
}
