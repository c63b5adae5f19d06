package com.brilabex.maps.module.common.di.util;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.brilabex.maps.tools.viewmodel.factory.ViewModelCreatorFactory;
import com.brilabex.maps.tools.viewmodel.factory.ViewModelFactory;

import dagger.Provides;

import java.util.Map;

import javax.inject.Provider;

/**
 * This is base Dagger.Module providing a {@link ViewModelFactory} built from the map of
 * {@link ViewModel} classes to their creator factories, and exposing it also as
 * {@link ViewModelProvider.Factory}.
 */
@dagger.Module
public class ViewModelModuleBase {

    /**
     * The map's Provider values are handed to ViewModelFactory unresolved. No creator factory is
     * obtained while this method runs.
     */
    @Provides
    ViewModelFactory providesViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModelCreatorFactory>> viewModels) {
        return new ViewModelFactory(viewModels);
    }

    /**
     * This returns the same instance it receives. Anything that injects ViewModelProvider.Factory
     * gets the ViewModelFactory built above.
     */
    @Provides
    ViewModelProvider.Factory bindViewModelFactory(ViewModelFactory factory) {
        return factory; // typecast
    }
}
