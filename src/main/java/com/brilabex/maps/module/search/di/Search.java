/*
 * Runtime-retained scope annotation applied to the search component.
 */
package com.brilabex.maps.module.search.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
@interface Search { }
