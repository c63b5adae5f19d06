/*
 * Builds BrowseMapFragmentViewModel instances from two kinds of input: dependencies injected once
 * into final fields, and per-call assisted values given to create. create checks the assisted
 * values against a list of candidate parameter lists. Here there is only one candidate: a single
 * Bundle that may be null. It then builds the view model from the chosen values together with the
 * injected fields. It throws IllegalArgumentException when no candidate can be chosen.
 */
package com.brilabex.maps.module.browsemap.viewmodel;

import android.app.Application;
import android.os.Bundle;

import com.brilabex.maps.module.common.mapinteraction.manager.MapInteractionManager;
import com.brilabex.maps.module.common.theme.ThemeManager;
import com.brilabex.maps.tools.viewmodel.factory.ViewModelCreatorFactory;
import com.brilabex.maps.uikit.viewmodels.common.location.LocationManager;
import com.brilabex.maps.uikit.viewmodels.common.permission.PermissionsManager;
import com.brilabex.maps.uikit.viewmodels.common.place.PlacesManagerClient;
import com.brilabex.maps.uikit.viewmodels.common.position.PositionManagerClient;
import com.brilabex.maps.uikit.viewmodels.common.regional.RegionalManager;
import com.brilabex.maps.uikit.viewmodels.common.sdk.model.ExtendedMapDataModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class BrowseMapFragmentViewModelFactory implements ViewModelCreatorFactory {
    private final Application app;
    private final ThemeManager themeManager;
    private final RegionalManager regionalManager;
    private final ExtendedMapDataModel mapDataModel;
    private final PlacesManagerClient placesManagerClient;
    private final MapInteractionManager mapInteractionManager;
    private final LocationManager locationManager;
    private final PermissionsManager permissionsManager;
    private final PositionManagerClient positionManagerClient;

    /**
     * The injector supplies all nine dependencies. Every view model this factory creates shares
     * the same stored instances.
     */
    @Inject
    BrowseMapFragmentViewModelFactory(Application app,
                                      ThemeManager themeManager,
                                      RegionalManager regionalManager,
                                      ExtendedMapDataModel mapDataModel,
                                      PlacesManagerClient placesManagerClient,
                                      MapInteractionManager mapInteractionManager,
                                      LocationManager locationManager,
                                      PermissionsManager permissionsManager,
                                      PositionManagerClient positionManagerClient) {
        this.app = app;
        this.themeManager = themeManager;
        this.regionalManager = regionalManager;
        this.mapDataModel = mapDataModel;
        this.placesManagerClient = placesManagerClient;
        this.mapInteractionManager = mapInteractionManager;
        this.locationManager = locationManager;
        this.permissionsManager = permissionsManager;
        this.positionManagerClient = positionManagerClient;
    }

    @Override
    public BrowseMapFragmentViewModel create(Object... assistedValues) {
        // Each entry is one candidate parameter list for the assisted values. The entry at the
        // same index in the parallel Boolean list marks which of those parameters may be absent or
        // null.
        List<Class[]> availableConstructorParamTypes = new ArrayList<>();
        List<Boolean[]> availableConstructorParamNullabilityGuarantee = new ArrayList<>();

        availableConstructorParamTypes.add(new Class[]{
                Bundle.class
        });
        availableConstructorParamNullabilityGuarantee.add(new Boolean[]{
                true
        });

        // Sized by the number of candidates. With the one candidate this gives a single slot,
        // which holds the Bundle read at index 0 when the view model is built.
        Object[] constructorParams = new Object[availableConstructorParamTypes.size()];
        int constructorIndex = -1;
        for (int i = 0; i < availableConstructorParamTypes.size(); i++) {
            Class[] constructorParamTypes = availableConstructorParamTypes.get(i);
            Boolean[] constructorParamsNullabilityGuarantee = availableConstructorParamNullabilityGuarantee.get(i);
            // When every parameter of a candidate is nullable, that candidate is recorded before
            // any matching. With the single all-nullable Bundle candidate, this means
            // constructorIndex is 0 after the loop, so the -1 check below is not reached.
            if (Arrays.stream(constructorParamsNullabilityGuarantee).filter(b -> b).count() == constructorParamsNullabilityGuarantee.length)
                constructorIndex = i;
            boolean allParamsFound = true;
            // j walks the candidate's parameters and assistedValueIndex walks the caller's values.
            // The second advances once per parameter, whether or not a value was stored.
            for (int j = 0, assistedValueIndex = 0; j < constructorParamTypes.length; j++) {
                Class<?> constructorParamType = constructorParamTypes[j];
                if (constructorParamsNullabilityGuarantee[j]) {
                    // A missing or null value is accepted, but a value of the wrong type is not
                    if (assistedValues.length > assistedValueIndex &&
                            assistedValues[assistedValueIndex] != null) {
                        if (constructorParamType.isInstance(assistedValues[assistedValueIndex])) {
                            constructorParams[j] = assistedValues[assistedValueIndex];
                        } else {
                            allParamsFound = false;
                            break;
                        }
                    }
                } else if (assistedValues.length <= assistedValueIndex ||
                        !constructorParamType.isInstance(assistedValues[assistedValueIndex])) {
                    allParamsFound = false;
                    break;
                } else {
                    constructorParams[j] = assistedValues[assistedValueIndex];
                }
                assistedValueIndex++;
            }
            // The first candidate whose parameters all match ends the search. Later candidates are
            // not examined.
            if (allParamsFound) {
                constructorIndex = i;
                break;
            }
        }

        // This branch runs only when no candidate matched and no candidate had all-nullable
        // parameters.
        if (constructorIndex == -1) {
            throw new IllegalArgumentException("Provided assisted assistedValues values don't match any available constructor");
        }


        // Only the Bundle comes from the assisted values; everything else comes from injected
        // fields. The cast cannot fail, because slot 0 only ever receives values that passed
        // Bundle.isInstance, or stays null. For example, create() yields a null Bundle, and
        // create(bundle) passes bundle through.
        return new BrowseMapFragmentViewModel(
                this.app,
                (Bundle) constructorParams[0],
                this.themeManager, this.regionalManager, this.mapDataModel, this.placesManagerClient, this.mapInteractionManager, this.locationManager, this.permissionsManager, this.positionManagerClient
        );
    }


}
