/*
 * Turns an Application provider into a SdkInitializationManager. get() resolves the Application,
 * then passes it with the module to the static helper, which calls the module and rejects a null
 * result. Nothing is cached here, so each get() resolves the Application and runs getInstance
 * again.
 */
package com.brilabex.maps.module.common.di.module;

import android.app.Application;

import com.brilabex.maps.uikit.viewmodels.common.initialization.sdk.SdkInitializationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkInitializationManagerModule_ProvideSdkInitializationManagerFactory implements Factory<SdkInitializationManager> {
  private final SdkInitializationManagerModule module;

  private final Provider<Application> applicationProvider;

  public SdkInitializationManagerModule_ProvideSdkInitializationManagerFactory(
      SdkInitializationManagerModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SdkInitializationManager get() {
    // The Application is read from its provider when a manager is requested, not when the factory
    // is created.
    return provideSdkInitializationManager(module, applicationProvider.get());
  }

  public static SdkInitializationManagerModule_ProvideSdkInitializationManagerFactory create(
      SdkInitializationManagerModule module, Provider<Application> applicationProvider) {
    return new SdkInitializationManagerModule_ProvideSdkInitializationManagerFactory(module, applicationProvider);
  }

  public static SdkInitializationManager provideSdkInitializationManager(
      SdkInitializationManagerModule module, Application application) {
    // A null result stops here with a NullPointerException naming the broken non-@Nullable rule.
    return Preconditions.checkNotNull(module.provideSdkInitializationManager(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
