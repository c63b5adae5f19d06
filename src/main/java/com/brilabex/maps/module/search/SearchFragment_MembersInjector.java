/*
 * Writes the fragment's two injected fields from Dagger providers. injectMembers takes one value
 * from each provider per call, the factory first and then the services manager. The static inject
 * methods make the same single assignments with values obtained elsewhere.
 */
package com.brilabex.maps.module.search;

import com.brilabex.maps.tools.viewmodel.factory.ViewModelFactory;
import com.brilabex.maps.uikit.viewmodels.common.services.ServicesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<ServicesManager> servicesManagerProvider;

  public SearchFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ServicesManager> servicesManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.servicesManagerProvider = servicesManagerProvider;
  }

  public static MembersInjector<SearchFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ServicesManager> servicesManagerProvider) {
    return new SearchFragment_MembersInjector(viewModelFactoryProvider, servicesManagerProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectServicesManager(instance, servicesManagerProvider.get());
  }

  public static void injectViewModelFactory(SearchFragment instance,
      ViewModelFactory viewModelFactory) {
    // A Kotlin lateinit property exposes its backing field with the property's visibility, so this
    // Java code can assign it directly, without a setter.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectServicesManager(SearchFragment instance,
      ServicesManager servicesManager) {
    instance.servicesManager = servicesManager;
  }
}
