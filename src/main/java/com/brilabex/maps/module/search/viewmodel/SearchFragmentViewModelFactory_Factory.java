/*
 * Dagger factory that builds a SearchFragmentViewModelFactory from two providers, reading the
 * Application and SearchManagerClient at each get(). The static create and newInstance methods let
 * callers use it with providers or with ready values.
 */
package com.brilabex.maps.module.search.viewmodel;

import android.app.Application;

import com.brilabex.maps.uikit.viewmodels.common.search.SearchManagerClient;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SearchFragmentViewModelFactory_Factory implements Factory<SearchFragmentViewModelFactory> {
  private final Provider<Application> appProvider;

  private final Provider<SearchManagerClient> searchManagerClientProvider;

  public SearchFragmentViewModelFactory_Factory(Provider<Application> appProvider,
      Provider<SearchManagerClient> searchManagerClientProvider) {
    this.appProvider = appProvider;
    this.searchManagerClientProvider = searchManagerClientProvider;
  }

  @Override
  public SearchFragmentViewModelFactory get() {
    // Nothing is cached: every call pulls fresh values and returns a new instance, so any scoping
    // must come from the providers.
    return newInstance(appProvider.get(), searchManagerClientProvider.get());
  }

  public static SearchFragmentViewModelFactory_Factory create(Provider<Application> appProvider,
      Provider<SearchManagerClient> searchManagerClientProvider) {
    return new SearchFragmentViewModelFactory_Factory(appProvider, searchManagerClientProvider);
  }

  public static SearchFragmentViewModelFactory newInstance(Application app,
      SearchManagerClient searchManagerClient) {
    return new SearchFragmentViewModelFactory(app, searchManagerClient);
  }
}
