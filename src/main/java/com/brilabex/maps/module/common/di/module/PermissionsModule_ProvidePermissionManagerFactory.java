/*
 * Dagger factory for the PermissionsManager binding, holding only the module. Each get calls
 * PermissionsModule.providePermissionManager, which builds a new PermissionsManagerImpl. The
 * static method throws a NullPointerException with its message if the module returns null, because
 * the method is not @Nullable.
 */
package com.brilabex.maps.module.common.di.module;

import com.brilabex.maps.uikit.viewmodels.common.permission.PermissionsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PermissionsModule_ProvidePermissionManagerFactory implements Factory<PermissionsManager> {
  private final PermissionsModule module;

  public PermissionsModule_ProvidePermissionManagerFactory(PermissionsModule module) {
    this.module = module;
  }

  @Override
  public PermissionsManager get() {
    return providePermissionManager(module);
  }

  public static PermissionsModule_ProvidePermissionManagerFactory create(PermissionsModule module) {
    return new PermissionsModule_ProvidePermissionManagerFactory(module);
  }

  public static PermissionsManager providePermissionManager(PermissionsModule module) {
    return Preconditions.checkNotNull(module.providePermissionManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
