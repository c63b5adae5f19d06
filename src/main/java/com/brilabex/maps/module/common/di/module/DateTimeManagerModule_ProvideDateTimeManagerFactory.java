/*
 * Dagger factory for the DateTimeManager binding. It holds the module and a provider of the
 * Application, and passes the Application to DateTimeManagerModule.provideDateTimeManager through
 * the static method, which rejects a null result.
 */
package com.brilabex.maps.module.common.di.module;

import android.app.Application;

import com.brilabex.maps.uikit.viewmodels.common.datetime.DateTimeManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DateTimeManagerModule_ProvideDateTimeManagerFactory implements Factory<DateTimeManager> {
  private final DateTimeManagerModule module;

  private final Provider<Application> appProvider;

  public DateTimeManagerModule_ProvideDateTimeManagerFactory(DateTimeManagerModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public DateTimeManager get() {
    // The Application is fetched on every call, and the module builds a new DateTimeManagerImpl
    // each time. Nothing is cached here, so a single instance depends on the component's scoping.
    return provideDateTimeManager(module, appProvider.get());
  }

  public static DateTimeManagerModule_ProvideDateTimeManagerFactory create(DateTimeManagerModule module,
      Provider<Application> appProvider) {
    return new DateTimeManagerModule_ProvideDateTimeManagerFactory(module, appProvider);
  }

  public static DateTimeManager provideDateTimeManager(DateTimeManagerModule module, Application app) {
    return Preconditions.checkNotNull(module.provideDateTimeManager(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
