/*
 * Builds the SdkInitializationManager from the Application via
 * SdkInitializationManagerImpl.getInstance, under @Singleton. ServicesManagerModule depends on
 * this binding, so it has to resolve before a ServicesManager can be built.
 */
package com.brilabex.maps.module.common.di.module;

import android.app.Application;

import com.brilabex.maps.uikit.viewmodels.common.initialization.sdk.SdkInitializationManager;
import com.brilabex.maps.uikit.viewmodels.common.initialization.sdk.SdkInitializationManagerImpl;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class SdkInitializationManagerModule {

    @Provides
    @Singleton
    SdkInitializationManager provideSdkInitializationManager(Application app) {
        return SdkInitializationManagerImpl.getInstance(app);
    }
}
