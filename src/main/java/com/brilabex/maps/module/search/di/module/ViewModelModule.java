/*
 * Each @Binds @IntoMap method adds one entry, keyed by the view model class, to a Dagger map of
 * ViewModelCreatorFactory. The three keys are the three classes SearchFragment asks its
 * ViewModelProvider for. ViewModelFactory takes a map from view model class to provider and throws
 * IllegalArgumentException for a class with no entry.
 */
package com.brilabex.maps.module.search.di.module;

import com.brilabex.maps.module.common.di.util.ViewModelKey;
import com.brilabex.maps.module.common.di.util.ViewModelModuleBase;
import com.brilabex.maps.module.search.viewmodel.SearchFragmentViewModel;
import com.brilabex.maps.module.search.viewmodel.SearchFragmentViewModelFactory;
import com.brilabex.maps.tools.viewmodel.factory.ViewModelCreatorFactory;
import com.brilabex.maps.uikit.viewmodels.searchresultlist.SearchResultListViewModel;
import com.brilabex.maps.uikit.viewmodels.searchresultlist.SearchResultListViewModelFactory;
import com.brilabex.maps.uikit.viewmodels.searchtoolbar.SearchToolbarViewModel;
import com.brilabex.maps.uikit.viewmodels.searchtoolbar.SearchToolbarViewModelFactory;

import dagger.Binds;
import dagger.multibindings.IntoMap;

/**
 * The creator factories of the search screen's view models.
 */
@dagger.Module(includes = ViewModelModuleBase.class)
public abstract class ViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(SearchFragmentViewModel.class)
    abstract ViewModelCreatorFactory bindSearchFragmentViewModelFactory(SearchFragmentViewModelFactory factory);

    @Binds
    @IntoMap
    @ViewModelKey(SearchToolbarViewModel.class)
    abstract ViewModelCreatorFactory bindSearchToolbarViewModelFactory(SearchToolbarViewModelFactory factory);

    @Binds
    @IntoMap
    @ViewModelKey(SearchResultListViewModel.class)
    abstract ViewModelCreatorFactory bindSearchResultListViewModelFactory(SearchResultListViewModelFactory factory);
}
