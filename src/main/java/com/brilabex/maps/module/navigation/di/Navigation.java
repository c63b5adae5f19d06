/*
 * Custom scope annotation, retained at runtime, applied to NavigationComponent.
 */
package com.brilabex.maps.module.navigation.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
@interface Navigation {
}
