/*
 * Runtime-retained scope annotation that BrowseMapComponent carries as its scope.
 */
package com.brilabex.maps.module.browsemap.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
@interface Browse {
}
