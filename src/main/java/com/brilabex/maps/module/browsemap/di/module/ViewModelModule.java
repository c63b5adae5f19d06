/*
 * Puts four view-model creator factories into a Dagger map keyed by view-model class. A view-model
 * factory built on that map can then create the browse-map view model and its compass,
 * position-lock and zoom view models. The base module is included alongside.
 */
package com.brilabex.maps.module.browsemap.di.module;

import com.brilabex.maps.module.browsemap.viewmodel.BrowseMapFragmentViewModel;
import com.brilabex.maps.module.browsemap.viewmodel.BrowseMapFragmentViewModelFactory;
import com.brilabex.maps.module.common.di.util.ViewModelKey;
import com.brilabex.maps.module.common.di.util.ViewModelModuleBase;
import com.brilabex.maps.tools.viewmodel.factory.ViewModelCreatorFactory;
import com.brilabex.maps.uikit.viewmodels.compass.CompassViewModel;
import com.brilabex.maps.uikit.viewmodels.compass.CompassViewModelFactory;
import com.brilabex.maps.uikit.viewmodels.positionlockfab.PositionLockFabViewModel;
import com.brilabex.maps.uikit.viewmodels.positionlockfab.PositionLockFabViewModelFactory;
import com.brilabex.maps.uikit.viewmodels.zoomcontrols.ZoomControlsViewModel;
import com.brilabex.maps.uikit.viewmodels.zoomcontrols.ZoomControlsViewModelFactory;

import dagger.Binds;
import dagger.multibindings.IntoMap;

/**
 * The creator factories of the browse-map screen's view models.
 */
@dagger.Module(includes = ViewModelModuleBase.class)
public abstract class ViewModelModule {

    /**
     * The key is the view-model class, so a request for BrowseMapFragmentViewModel resolves to
     * this factory. Dagger rejects a second binding with the same key in one component at build
     * time.
     */
    @Binds
    @IntoMap
    @ViewModelKey(BrowseMapFragmentViewModel.class)
    abstract ViewModelCreatorFactory bindBrowseMapFragmentViewModelFactory(BrowseMapFragmentViewModelFactory factory);

    @Binds
    @IntoMap
    @ViewModelKey(CompassViewModel.class)
    abstract ViewModelCreatorFactory bindCompassViewModelFactory(CompassViewModelFactory factory);

    @Binds
    @IntoMap
    @ViewModelKey(PositionLockFabViewModel.class)
    abstract ViewModelCreatorFactory bindPositionLockFabViewModelFactory(PositionLockFabViewModelFactory factory);

    @Binds
    @IntoMap
    @ViewModelKey(ZoomControlsViewModel.class)
    abstract ViewModelCreatorFactory bindZoomControlsViewModelFactory(ZoomControlsViewModelFactory factory);
}
