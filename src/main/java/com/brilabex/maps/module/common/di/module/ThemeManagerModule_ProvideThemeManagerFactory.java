/*
 * Hands the injector a ThemeManager built from two inputs. get() resolves the Application, then
 * the ExtendedMapDataModel, and the static helper passes both to the module and checks the result
 * for null. The module constructs a new ThemeManagerImpl each time, so every get() on this factory
 * yields a distinct object unless reuse is arranged where the binding is scoped.
 */
package com.brilabex.maps.module.common.di.module;

import android.app.Application;

import com.brilabex.maps.module.common.theme.ThemeManager;
import com.brilabex.maps.uikit.viewmodels.common.sdk.model.ExtendedMapDataModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ThemeManagerModule_ProvideThemeManagerFactory implements Factory<ThemeManager> {
  private final ThemeManagerModule module;

  private final Provider<Application> appProvider;

  private final Provider<ExtendedMapDataModel> modelProvider;

  public ThemeManagerModule_ProvideThemeManagerFactory(ThemeManagerModule module,
      Provider<Application> appProvider, Provider<ExtendedMapDataModel> modelProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public ThemeManager get() {
    // Left-to-right argument evaluation resolves the Application before the map data model, and
    // both are read fresh on each call.
    return provideThemeManager(module, appProvider.get(), modelProvider.get());
  }

  public static ThemeManagerModule_ProvideThemeManagerFactory create(ThemeManagerModule module,
      Provider<Application> appProvider, Provider<ExtendedMapDataModel> modelProvider) {
    return new ThemeManagerModule_ProvideThemeManagerFactory(module, appProvider, modelProvider);
  }

  public static ThemeManager provideThemeManager(ThemeManagerModule module, Application app,
      ExtendedMapDataModel mapDataModel) {
    // If the module returns null, checkNotNull throws here with this message.
    return Preconditions.checkNotNull(module.provideThemeManager(app, mapDataModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
