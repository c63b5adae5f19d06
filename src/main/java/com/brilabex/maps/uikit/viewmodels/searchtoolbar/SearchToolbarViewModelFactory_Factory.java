/*
 * Adapts SearchToolbarViewModelFactory to Dagger's Factory interface so the graph can build it on
 * demand from a Provider of SearchManagerClient.
 */
package com.brilabex.maps.uikit.viewmodels.searchtoolbar;

import com.brilabex.maps.uikit.viewmodels.common.search.SearchManagerClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchToolbarViewModelFactory_Factory implements Factory<SearchToolbarViewModelFactory> {
  /**
   * The provider is queried once per get() call and never in the constructor, so the client is
   * looked up only when a factory is requested.
   */
  private final Provider<SearchManagerClient> searchManagerClientProvider;

  public SearchToolbarViewModelFactory_Factory(
      Provider<SearchManagerClient> searchManagerClientProvider) {
    this.searchManagerClientProvider = searchManagerClientProvider;
  }

  @Override
  public SearchToolbarViewModelFactory get() {
    return newInstance(searchManagerClientProvider.get());
  }

  public static SearchToolbarViewModelFactory_Factory create(
      Provider<SearchManagerClient> searchManagerClientProvider) {
    return new SearchToolbarViewModelFactory_Factory(searchManagerClientProvider);
  }

  /**
   * This static path serves callers that already hold a client and need no provider.
   */
  public static SearchToolbarViewModelFactory newInstance(SearchManagerClient searchManagerClient) {
    return new SearchToolbarViewModelFactory(searchManagerClient);
  }
}
