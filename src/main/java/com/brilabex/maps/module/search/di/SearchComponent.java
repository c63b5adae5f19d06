/*
 * Dagger component for SearchFragment that depends on FragmentModulesComponent for its inputs and
 * installs ViewModelModule. Its builder follows the shared ModuleBuilder contract, under which the
 * parent is supplied through plus.
 */
package com.brilabex.maps.module.search.di;

import com.brilabex.maps.module.common.di.FragmentModulesComponent;
import com.brilabex.maps.module.common.di.base.BaseFragmentComponent;
import com.brilabex.maps.module.common.di.util.ModuleBuilder;
import com.brilabex.maps.module.search.SearchFragment;
import com.brilabex.maps.module.search.di.module.ViewModelModule;

import dagger.Component;

@Search
@Component(
      dependencies = FragmentModulesComponent.class,
      modules = ViewModelModule.class
)
public interface SearchComponent extends BaseFragmentComponent<SearchFragment> {
    @Component.Builder
    abstract class Builder implements ModuleBuilder<SearchComponent> { }
}
