/*
 * Supplies the Application passed to the constructor as a singleton binding, for anything in the
 * graph that takes an Application.
 */
package com.brilabex.maps.module.common.di.module;

import android.app.Application;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class AppModule {

    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Application provideApplication() {
        return application;
    }
}
