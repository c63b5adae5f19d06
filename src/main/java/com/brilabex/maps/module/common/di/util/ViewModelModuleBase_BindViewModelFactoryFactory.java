/*
 * Supplies the ViewModelProvider.Factory binding as a Dagger Factory: each get() pulls a
 * ViewModelFactory from the held provider and passes it to the module's bindViewModelFactory,
 * which returns that same object under the wider type.
 */
package com.brilabex.maps.module.common.di.util;

import androidx.lifecycle.ViewModelProvider;

import com.brilabex.maps.tools.viewmodel.factory.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModuleBase_BindViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final ViewModelModuleBase module;

  private final Provider<ViewModelFactory> factoryProvider;

  public ViewModelModuleBase_BindViewModelFactoryFactory(ViewModelModuleBase module,
      Provider<ViewModelFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // The provider is asked again on every call, so whether the same ViewModelFactory comes back
    // depends on how that provider is scoped.
    return bindViewModelFactory(module, factoryProvider.get());
  }

  public static ViewModelModuleBase_BindViewModelFactoryFactory create(ViewModelModuleBase module,
      Provider<ViewModelFactory> factoryProvider) {
    return new ViewModelModuleBase_BindViewModelFactoryFactory(module, factoryProvider);
  }

  public static ViewModelProvider.Factory bindViewModelFactory(ViewModelModuleBase instance,
      ViewModelFactory factory) {
    // A null result from the module fails Preconditions.checkNotNull and throws with this message,
    // because the provides method is not marked nullable.
    return Preconditions.checkNotNull(instance.bindViewModelFactory(factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
