/*
 * Produces a ServicesManager in two steps. get() first pulls an SdkInitializationManager from its
 * provider, then the static helper passes it to the module and checks the result for null. Because
 * the SDK initialization manager is resolved first, an exception thrown while resolving it
 * propagates from get() before ServicesManagerImpl.getInstance runs.
 */
package com.brilabex.maps.module.common.di.module;

import com.brilabex.maps.uikit.viewmodels.common.initialization.sdk.SdkInitializationManager;
import com.brilabex.maps.uikit.viewmodels.common.services.ServicesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServicesManagerModule_ProvideServicesManagerFactory implements Factory<ServicesManager> {
  private final ServicesManagerModule module;

  private final Provider<SdkInitializationManager> sdkInitializationManagerProvider;

  public ServicesManagerModule_ProvideServicesManagerFactory(ServicesManagerModule module,
      Provider<SdkInitializationManager> sdkInitializationManagerProvider) {
    this.module = module;
    this.sdkInitializationManagerProvider = sdkInitializationManagerProvider;
  }

  @Override
  public ServicesManager get() {
    // Each call resolves the dependency again. Reuse of one ServicesManager relies on the
    // component's @Singleton scoping rather than on this factory.
    return provideServicesManager(module, sdkInitializationManagerProvider.get());
  }

  public static ServicesManagerModule_ProvideServicesManagerFactory create(
      ServicesManagerModule module,
      Provider<SdkInitializationManager> sdkInitializationManagerProvider) {
    return new ServicesManagerModule_ProvideServicesManagerFactory(module, sdkInitializationManagerProvider);
  }

  public static ServicesManager provideServicesManager(ServicesManagerModule module,
      SdkInitializationManager sdkInitializationManager) {
    return Preconditions.checkNotNull(module.provideServicesManager(sdkInitializationManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
