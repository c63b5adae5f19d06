/*
 * Declares the injector for NavigationFragment, under the Navigation scope. It depends on
 * FragmentModulesComponent for services and uses ViewModelModule for view-model bindings.
 */
package com.brilabex.maps.module.navigation.di;

import com.brilabex.maps.module.common.di.FragmentModulesComponent;
import com.brilabex.maps.module.common.di.base.BaseFragmentComponent;
import com.brilabex.maps.module.common.di.util.ModuleBuilder;
import com.brilabex.maps.module.navigation.NavigationFragment;
import com.brilabex.maps.module.navigation.di.module.ViewModelModule;

import dagger.Component;

@Navigation
@Component(dependencies = {FragmentModulesComponent.class}, modules = {ViewModelModule.class})
public interface NavigationComponent extends BaseFragmentComponent<NavigationFragment> {

  // Left empty because plus() and build() come from ModuleBuilder and are implemented by
  // DaggerNavigationComponent's Builder.
  @Component.Builder
  abstract class Builder implements ModuleBuilder<NavigationComponent> {
  }
}
