/*
 * Wires the search fragment's dependencies: it takes an Application, a SearchManagerClient and a
 * services manager from a parent FragmentModulesComponent, then injects a ViewModelFactory and the
 * services manager into a SearchFragment. The builder requires the parent component, and the
 * constructor stores it and sets up a provider chain once in initialize. On each inject call, a
 * fresh map from three view model classes to their creator-factory providers is built and handed
 * to ViewModelModuleBase to produce the ViewModelFactory. Values from the parent are fetched
 * lazily through small provider adapters that reject null.
 */
package com.brilabex.maps.module.search.di;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import com.brilabex.maps.module.common.di.FragmentModulesComponent;
import com.brilabex.maps.module.common.di.util.ViewModelModuleBase;
import com.brilabex.maps.module.common.di.util.ViewModelModuleBase_ProvidesViewModelFactoryFactory;
import com.brilabex.maps.module.search.SearchFragment;
import com.brilabex.maps.module.search.SearchFragment_MembersInjector;
import com.brilabex.maps.module.search.viewmodel.SearchFragmentViewModel;
import com.brilabex.maps.module.search.viewmodel.SearchFragmentViewModelFactory;
import com.brilabex.maps.module.search.viewmodel.SearchFragmentViewModelFactory_Factory;
import com.brilabex.maps.tools.viewmodel.factory.ViewModelCreatorFactory;
import com.brilabex.maps.tools.viewmodel.factory.ViewModelFactory;
import com.brilabex.maps.uikit.viewmodels.common.search.SearchManagerClient;
import com.brilabex.maps.uikit.viewmodels.searchresultlist.SearchResultListViewModel;
import com.brilabex.maps.uikit.viewmodels.searchresultlist.SearchResultListViewModelFactory;
import com.brilabex.maps.uikit.viewmodels.searchresultlist.SearchResultListViewModelFactory_Factory;
import com.brilabex.maps.uikit.viewmodels.searchtoolbar.SearchToolbarViewModel;
import com.brilabex.maps.uikit.viewmodels.searchtoolbar.SearchToolbarViewModelFactory;
import com.brilabex.maps.uikit.viewmodels.searchtoolbar.SearchToolbarViewModelFactory_Factory;

import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerSearchComponent implements SearchComponent {
  // Parent component, kept so the services manager can be read directly at each injection rather
  // than through a provider.
  private final FragmentModulesComponent fragmentModulesComponent;

  // Module instance created by the builder; it is passed together with the class map each time a
  // ViewModelFactory is built.
  private final ViewModelModuleBase viewModelModuleBase;

  // Adapters around the parent component's getters; both are shared inputs of the factory
  // providers below.
  private Provider<Application> getApplicationProvider;

  private Provider<SearchManagerClient> getSearchManagerClientProvider;

  // Unscoped: each get() on this provider creates a new SearchFragmentViewModelFactory from the
  // parent's current values.
  private Provider<SearchFragmentViewModelFactory> searchFragmentViewModelFactoryProvider;

  private Provider<SearchToolbarViewModelFactory> searchToolbarViewModelFactoryProvider;

  private Provider<SearchResultListViewModelFactory> searchResultListViewModelFactoryProvider;

  private DaggerSearchComponent(ViewModelModuleBase viewModelModuleBaseParam,
      FragmentModulesComponent fragmentModulesComponentParam) {
    this.fragmentModulesComponent = fragmentModulesComponentParam;
    this.viewModelModuleBase = viewModelModuleBaseParam;
    // Providers are set up here, so they exist before inject can be called on the finished
    // component.
    initialize(viewModelModuleBaseParam, fragmentModulesComponentParam);

  }

  // Callers must pass the parent through plus before build, or build fails.
  public static SearchComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private Map<Class<? extends ViewModel>, Provider<ViewModelCreatorFactory>> getMapOfClassOfAndProviderOfViewModelCreatorFactory(
      ) {
    // Keys are the view model classes and values are providers of their creator factories. The raw
    // Provider casts are needed because a Provider<SearchFragmentViewModelFactory> is not a
    // Provider<ViewModelCreatorFactory> under Java generics, which is why unchecked warnings are
    // suppressed. The capacity of 3 matches the three entries.
    return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModelCreatorFactory>>newMapBuilder(3).put(SearchFragmentViewModel.class, (Provider) searchFragmentViewModelFactoryProvider).put(SearchToolbarViewModel.class, (Provider) searchToolbarViewModelFactoryProvider).put(SearchResultListViewModel.class, (Provider) searchResultListViewModelFactoryProvider).build();
  }

  private ViewModelFactory getViewModelFactory() {
    // A new map and a new factory call happen on every injection, so two injected fragments do not
    // share the map instance.
    return ViewModelModuleBase_ProvidesViewModelFactoryFactory.providesViewModelFactory(viewModelModuleBase, getMapOfClassOfAndProviderOfViewModelCreatorFactory());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ViewModelModuleBase viewModelModuleBaseParam,
      final FragmentModulesComponent fragmentModulesComponentParam) {
    // The two adapters must be assigned first because the factory providers below capture them as
    // constructor arguments; reversing the order would hand them null.
    this.getApplicationProvider = new com_brilabex_maps_module_common_di_FragmentModulesComponent_getApplication(fragmentModulesComponentParam);
    this.getSearchManagerClientProvider = new com_brilabex_maps_module_common_di_FragmentModulesComponent_getSearchManagerClient(fragmentModulesComponentParam);
    // The fragment view model factory needs both Application and SearchManagerClient, while the
    // toolbar and result-list factories take only the client.
    this.searchFragmentViewModelFactoryProvider = SearchFragmentViewModelFactory_Factory.create(getApplicationProvider, getSearchManagerClientProvider);
    this.searchToolbarViewModelFactoryProvider = SearchToolbarViewModelFactory_Factory.create(getSearchManagerClientProvider);
    this.searchResultListViewModelFactoryProvider = SearchResultListViewModelFactory_Factory.create(getSearchManagerClientProvider);
  }

  @Override
  public void inject(SearchFragment fragment) {
    injectSearchFragment(fragment);
  }

  private SearchFragment injectSearchFragment(SearchFragment instance) {
    // The ViewModelFactory is injected before the services manager, and both go through the
    // members injector's static setters.
    SearchFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    // If the parent returns a null services manager, this fails with a NullPointerException
    // instead of injecting null.
    SearchFragment_MembersInjector.injectServicesManager(instance, Preconditions.checkNotNull(fragmentModulesComponent.getServicesManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private static final class Builder extends SearchComponent.Builder {
    private FragmentModulesComponent fragmentModulesComponent;

    @Override
    public DaggerSearchComponent.Builder plus(FragmentModulesComponent fragmentModulesComponent) {
      // Null is rejected at once with a NullPointerException, and calling plus again replaces the
      // stored parent.
      this.fragmentModulesComponent = Preconditions.checkNotNull(fragmentModulesComponent);
      return this;
    }

    @Override
    public SearchComponent build() {
      // Throws IllegalStateException naming FragmentModulesComponent when plus was never called.
      Preconditions.checkBuilderRequirement(fragmentModulesComponent, FragmentModulesComponent.class);
      // Each build gets its own ViewModelModuleBase, so components never share the module.
      return new DaggerSearchComponent(new ViewModelModuleBase(), fragmentModulesComponent);
    }
  }

  // Reads the client from the parent on every get(), so nothing is cached here; a null return
  // throws NullPointerException.
  private static class com_brilabex_maps_module_common_di_FragmentModulesComponent_getSearchManagerClient implements Provider<SearchManagerClient> {
    private final FragmentModulesComponent fragmentModulesComponent;

    com_brilabex_maps_module_common_di_FragmentModulesComponent_getSearchManagerClient(FragmentModulesComponent fragmentModulesComponent) {
      this.fragmentModulesComponent = fragmentModulesComponent;
    }

    @Override
    public SearchManagerClient get() {
      return Preconditions.checkNotNull(fragmentModulesComponent.getSearchManagerClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Same lazy, null-rejecting lookup as the adapter above, but for the Application.
  private static class com_brilabex_maps_module_common_di_FragmentModulesComponent_getApplication implements Provider<Application> {
    private final FragmentModulesComponent fragmentModulesComponent;

    com_brilabex_maps_module_common_di_FragmentModulesComponent_getApplication(FragmentModulesComponent fragmentModulesComponent) {
      this.fragmentModulesComponent = fragmentModulesComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(fragmentModulesComponent.getApplication(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
