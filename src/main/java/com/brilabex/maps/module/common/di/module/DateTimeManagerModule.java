/*
 * Builds the singleton DateTimeManager as a DateTimeManagerImpl over the Application, which Dagger
 * supplies from the graph's Application binding.
 */
package com.brilabex.maps.module.common.di.module;

import android.app.Application;

import com.brilabex.maps.uikit.viewmodels.common.datetime.DateTimeManager;
import com.brilabex.maps.uikit.viewmodels.common.datetime.DateTimeManagerImpl;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class DateTimeManagerModule {

    @Provides
    @Singleton
    DateTimeManager provideDateTimeManager(Application app) {
        return new DateTimeManagerImpl(app);
    }
}
