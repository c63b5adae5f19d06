/*
 * Lets a Dagger graph produce SearchResultListViewModelFactory through the Factory interface. Each
 * get() asks the stored provider for a SearchManagerClient at that moment and builds a new factory
 * around it. create wraps a provider into this adapter, and newInstance builds a factory from a
 * client already in hand.
 */
package com.brilabex.maps.uikit.viewmodels.searchresultlist;

import com.brilabex.maps.uikit.viewmodels.common.search.SearchManagerClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchResultListViewModelFactory_Factory implements Factory<SearchResultListViewModelFactory> {
  private final Provider<SearchManagerClient> searchManagerClientProvider;

  public SearchResultListViewModelFactory_Factory(
      Provider<SearchManagerClient> searchManagerClientProvider) {
    this.searchManagerClientProvider = searchManagerClientProvider;
  }

  @Override
  public SearchResultListViewModelFactory get() {
    // A new factory is built on every call; whether the client object is reused is up to the
    // provider.
    return newInstance(searchManagerClientProvider.get());
  }

  public static SearchResultListViewModelFactory_Factory create(
      Provider<SearchManagerClient> searchManagerClientProvider) {
    return new SearchResultListViewModelFactory_Factory(searchManagerClientProvider);
  }

  public static SearchResultListViewModelFactory newInstance(
      SearchManagerClient searchManagerClient) {
    return new SearchResultListViewModelFactory(searchManagerClient);
  }
}
