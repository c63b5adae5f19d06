/*
 * Provides SearchManagerClient as the static SearchManagerClientImpl.INSTANCE, scoped @Singleton.
 * It takes no dependencies, so it does not wait on any other binding.
 */
package com.brilabex.maps.module.common.di.module;

import com.brilabex.maps.uikit.viewmodels.common.search.SearchManagerClient;
import com.brilabex.maps.uikit.viewmodels.common.search.SearchManagerClientImpl;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class SearchManagerClientModule {

    @Provides
    @Singleton
    SearchManagerClient provideSearchManagerClient() {
        return SearchManagerClientImpl.INSTANCE;
    }
}
