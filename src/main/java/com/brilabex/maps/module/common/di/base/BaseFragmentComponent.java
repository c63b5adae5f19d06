package com.brilabex.maps.module.common.di.base;

/**
 * Base of the fragments' Dagger components.
 *
 * @param <T> the fragment the component injects
 */
public interface BaseFragmentComponent<T> {

    /**
     * Sets the fragment's injectable fields.
     *
     * @param fragment fragment to inject
     */
    void inject(T fragment);
}
