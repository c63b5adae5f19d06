package com.brilabex.maps.module.common.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * This is scope annotation for {@link dagger.Component} and {@link dagger.Subcomponent}
 * bean definition methods.
 * This annotation is used for Dagger dependencies management.
 *
 * @see dagger.Component
 * @see dagger.Subcomponent
 * @see dagger.Reusable
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentScope {
}
