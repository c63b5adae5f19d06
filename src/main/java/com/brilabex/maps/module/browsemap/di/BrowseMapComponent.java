/*
 * Dagger component that injects BrowseMapFragment. It is scoped with Browse, takes its parent
 * objects from FragmentModulesComponent and installs ViewModelModule. DaggerBrowseMapComponent
 * implements it.
 */
package com.brilabex.maps.module.browsemap.di;

import com.brilabex.maps.module.browsemap.BrowseMapFragment;
import com.brilabex.maps.module.browsemap.di.module.ViewModelModule;
import com.brilabex.maps.module.common.di.FragmentModulesComponent;
import com.brilabex.maps.module.common.di.base.BaseFragmentComponent;
import com.brilabex.maps.module.common.di.util.ModuleBuilder;

import dagger.Component;

@Browse
@Component(dependencies = FragmentModulesComponent.class, modules = {ViewModelModule.class})
public interface BrowseMapComponent extends BaseFragmentComponent<BrowseMapFragment> {

	// Extends ModuleBuilder, so the concrete Builder in DaggerBrowseMapComponent supplies plus and
	// build.
	@Component.Builder
	abstract class Builder implements ModuleBuilder<BrowseMapComponent> {}

}
