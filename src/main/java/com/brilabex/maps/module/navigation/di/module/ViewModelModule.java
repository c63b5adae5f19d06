/*
 * Fills a Dagger map, keyed by view model class through ViewModelKey, with the creator factory of
 * each of the navigation screen's view models, alongside the bindings of ViewModelModuleBase. The
 * methods have no bodies: Dagger takes each factory argument, built from its own binding, as the
 * map value under the class named in the key. A view model the fragment fetches needs an entry
 * here, and two entries with the same key fail the build.
 */
package com.brilabex.maps.module.navigation.di.module;

import com.brilabex.maps.module.common.di.util.ViewModelKey;
import com.brilabex.maps.module.common.di.util.ViewModelModuleBase;
import com.brilabex.maps.module.navigation.viewmodel.NavigationFragmentViewModel;
import com.brilabex.maps.module.navigation.viewmodel.NavigationFragmentViewModelFactory;
import com.brilabex.maps.tools.viewmodel.factory.ViewModelCreatorFactory;
import com.brilabex.maps.uikit.viewmodels.navigation.infobar.InfobarViewModel;
import com.brilabex.maps.uikit.viewmodels.navigation.infobar.InfobarViewModelFactory;
import com.brilabex.maps.uikit.viewmodels.navigation.lanes.LanesViewModel;
import com.brilabex.maps.uikit.viewmodels.navigation.lanes.LanesViewModelFactory;
import com.brilabex.maps.uikit.viewmodels.navigation.preview.RoutePreviewControlsViewModel;
import com.brilabex.maps.uikit.viewmodels.navigation.preview.RoutePreviewControlsViewModelFactory;
import com.brilabex.maps.uikit.viewmodels.navigation.signpost.FullSignpostViewModel;
import com.brilabex.maps.uikit.viewmodels.navigation.signpost.FullSignpostViewModelFactory;
import com.brilabex.maps.uikit.viewmodels.navigation.signpost.SimplifiedSignpostViewModel;
import com.brilabex.maps.uikit.viewmodels.navigation.signpost.SimplifiedSignpostViewModelFactory;
import com.brilabex.maps.uikit.viewmodels.navigation.speed.CurrentSpeedViewModel;
import com.brilabex.maps.uikit.viewmodels.navigation.speed.CurrentSpeedViewModelFactory;
import com.brilabex.maps.uikit.viewmodels.navigation.speed.SpeedLimitViewModel;
import com.brilabex.maps.uikit.viewmodels.navigation.speed.SpeedLimitViewModelFactory;

import dagger.Binds;
import dagger.multibindings.IntoMap;

/**
 * The creator factories of the navigation screen's view models.
 */
@dagger.Module(includes = ViewModelModuleBase.class)
public abstract class ViewModelModule {

    /**
     * Keyed by the class the fragment names as viewModelClass, so this entry creates the screen's
     * main view model.
     */
    @Binds
    @IntoMap
    @ViewModelKey(NavigationFragmentViewModel.class)
    abstract ViewModelCreatorFactory bindNavigationFragmentViewModelFactory(NavigationFragmentViewModelFactory factory);

    /**
     * Both signpost view models are bound, but the fragment asks for only one, chosen by
     * signpostLayout. With ARG_SIMPLIFIED_SIGNPOST unset, FullSignpostViewModel is created and the
     * simplified factory goes unused.
     */
    @Binds
    @IntoMap
    @ViewModelKey(FullSignpostViewModel.class)
    abstract ViewModelCreatorFactory bindFullSignpostViewModelFactory(FullSignpostViewModelFactory factory);

    @Binds
    @IntoMap
    @ViewModelKey(SimplifiedSignpostViewModel.class)
    abstract ViewModelCreatorFactory bindSimplifiedSignpostViewModelFactory(SimplifiedSignpostViewModelFactory factory);

    /**
     * LanesViewModel is always fetched and handed to both stubs, whether the lanes sit in the full
     * signpost or in their own view.
     */
    @Binds
    @IntoMap
    @ViewModelKey(LanesViewModel.class)
    abstract ViewModelCreatorFactory bindLanesViewModelFactory(LanesViewModelFactory factory);

    /**
     * Fetched even outside preview mode, because the fragment binds it unconditionally.
     */
    @Binds
    @IntoMap
    @ViewModelKey(RoutePreviewControlsViewModel.class)
    abstract ViewModelCreatorFactory bindRoutePreviewControlsViewModelFactory(RoutePreviewControlsViewModelFactory factory);

    @Binds
    @IntoMap
    @ViewModelKey(InfobarViewModel.class)
    abstract ViewModelCreatorFactory bindInfobarViewModelFactory(InfobarViewModelFactory factory);

    @Binds
    @IntoMap
    @ViewModelKey(CurrentSpeedViewModel.class)
    abstract ViewModelCreatorFactory bindCurrentSpeedViewModelFactory(CurrentSpeedViewModelFactory factory);

    @Binds
    @IntoMap
    @ViewModelKey(SpeedLimitViewModel.class)
    abstract ViewModelCreatorFactory bindSpeedLimitViewModelFactory(SpeedLimitViewModelFactory factory);
}
