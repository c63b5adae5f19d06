/*
 * Wraps the module's providesViewModelFactory in a Dagger Factory. It holds the module instance
 * and a provider of the map from ViewModel classes to creator-factory providers. Each get() reads
 * that map and builds a new ViewModelFactory from it.
 */
package com.brilabex.maps.module.common.di.util;

import androidx.lifecycle.ViewModel;

import com.brilabex.maps.tools.viewmodel.factory.ViewModelCreatorFactory;
import com.brilabex.maps.tools.viewmodel.factory.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelModuleBase_ProvidesViewModelFactoryFactory implements Factory<ViewModelFactory> {
  private final ViewModelModuleBase module;

  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModelCreatorFactory>>> viewModelsProvider;

  public ViewModelModuleBase_ProvidesViewModelFactoryFactory(ViewModelModuleBase module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModelCreatorFactory>>> viewModelsProvider) {
    this.module = module;
    this.viewModelsProvider = viewModelsProvider;
  }

  @Override
  public ViewModelFactory get() {
    // Every call goes through the module method, which constructs a fresh ViewModelFactory, so two
    // get() calls yield two distinct factory objects.
    return providesViewModelFactory(module, viewModelsProvider.get());
  }

  public static ViewModelModuleBase_ProvidesViewModelFactoryFactory create(ViewModelModuleBase module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModelCreatorFactory>>> viewModelsProvider) {
    return new ViewModelModuleBase_ProvidesViewModelFactoryFactory(module, viewModelsProvider);
  }

  /**
   * This static entry point can be used without a factory instance. A null return from the module
   * trips Preconditions.checkNotNull and throws instead of passing null on.
   */
  public static ViewModelFactory providesViewModelFactory(ViewModelModuleBase instance,
      Map<Class<? extends ViewModel>, Provider<ViewModelCreatorFactory>> viewModels) {
    return Preconditions.checkNotNull(instance.providesViewModelFactory(viewModels), "Cannot return null from a non-@Nullable @Provides method");
  }
}
