package com.brilabex.maps.module.common.di.util;

import com.brilabex.maps.module.common.di.FragmentModulesComponent;
import com.brilabex.maps.module.common.di.base.BaseFragmentComponent;

/**
 * Interface for Dagger components' builders.
 *
 * @param <T> Dagger component's subinterface type
 */
public interface ModuleBuilder<T extends BaseFragmentComponent> {

    /**
     * Builds the {@link BaseFragmentComponent}.
     *
     * @return built subclass of {@link BaseFragmentComponent}
     */
    T build();

    /**
     * Adds new module to component during instantiation
     * and returns builder for chained call purposes.
     *
     * @param moduleToAdd new module for injection
     * @return builder of subclass of {@link BaseFragmentComponent}
     */
    ModuleBuilder<T> plus(FragmentModulesComponent moduleToAdd);
}
