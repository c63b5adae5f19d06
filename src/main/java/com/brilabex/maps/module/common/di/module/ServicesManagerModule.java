/*
 * Creates the ServicesManager through ServicesManagerImpl.getInstance, using the
 * SdkInitializationManager binding as input. That makes the SDK initialization manager a
 * prerequisite of this singleton.
 */
package com.brilabex.maps.module.common.di.module;

import com.brilabex.maps.uikit.viewmodels.common.initialization.sdk.SdkInitializationManager;
import com.brilabex.maps.uikit.viewmodels.common.services.ServicesManager;
import com.brilabex.maps.uikit.viewmodels.common.services.ServicesManagerImpl;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ServicesManagerModule {

    @Provides
    @Singleton
    ServicesManager provideServicesManager(SdkInitializationManager sdkInitializationManager) {
        return ServicesManagerImpl.getInstance(sdkInitializationManager);
    }
}
