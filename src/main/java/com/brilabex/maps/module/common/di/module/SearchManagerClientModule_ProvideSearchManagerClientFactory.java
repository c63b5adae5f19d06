/*
 * Gives the injector a SearchManagerClient through get(), which forwards to the static helper. The
 * helper reads the module's binding and stops a null with a NullPointerException.
 */
package com.brilabex.maps.module.common.di.module;

import com.brilabex.maps.uikit.viewmodels.common.search.SearchManagerClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchManagerClientModule_ProvideSearchManagerClientFactory implements Factory<SearchManagerClient> {
  private final SearchManagerClientModule module;

  public SearchManagerClientModule_ProvideSearchManagerClientFactory(
      SearchManagerClientModule module) {
    this.module = module;
  }

  @Override
  public SearchManagerClient get() {
    return provideSearchManagerClient(module);
  }

  public static SearchManagerClientModule_ProvideSearchManagerClientFactory create(
      SearchManagerClientModule module) {
    return new SearchManagerClientModule_ProvideSearchManagerClientFactory(module);
  }

  public static SearchManagerClient provideSearchManagerClient(SearchManagerClientModule module) {
    // The message states the rule being enforced: a @Provides method without @Nullable must not
    // return null.
    return Preconditions.checkNotNull(module.provideSearchManagerClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
