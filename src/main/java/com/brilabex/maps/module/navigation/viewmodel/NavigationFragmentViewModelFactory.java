/*
 * Creates NavigationFragmentViewModel instances that combine eleven injected services with a
 * Bundle the caller supplies at creation time. The constructor is filled by dependency injection
 * and only stores the services. create() runs a small matching routine over a list of candidate
 * parameter signatures, and exactly one is registered: a single Bundle. The chosen candidate index
 * and the matched value then drive one constructor call, with the stored services passed in the
 * same order every time.
 */
package com.brilabex.maps.module.navigation.viewmodel;

import android.app.Application;
import android.os.Bundle;

import com.brilabex.maps.module.common.theme.ThemeManager;
import com.brilabex.maps.tools.viewmodel.factory.ViewModelCreatorFactory;
import com.brilabex.maps.uikit.viewmodels.common.location.LocationManager;
import com.brilabex.maps.uikit.viewmodels.common.navigation.NavigationManagerClient;
import com.brilabex.maps.uikit.viewmodels.common.navigation.preview.RouteDemonstrationManagerClient;
import com.brilabex.maps.uikit.viewmodels.common.permission.PermissionsManager;
import com.brilabex.maps.uikit.viewmodels.common.position.PositionManagerClient;
import com.brilabex.maps.uikit.viewmodels.common.regional.RegionalManager;
import com.brilabex.maps.uikit.viewmodels.common.sdk.model.ExtendedCameraModel;
import com.brilabex.maps.uikit.viewmodels.common.sdk.model.ExtendedMapDataModel;
import com.brilabex.maps.uikit.viewmodels.common.sound.SoundManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Every view model built by one instance receives the same service references held in these final
 * fields.
 */
public class NavigationFragmentViewModelFactory implements ViewModelCreatorFactory {
    private final Application app;
    private final com.brilabex.maps.module.common.theme.ThemeManager themeManager;
    private final com.brilabex.maps.uikit.viewmodels.common.regional.RegionalManager regionalManager;
    private final com.brilabex.maps.uikit.viewmodels.common.position.PositionManagerClient positionManagerClient;
    private final com.brilabex.maps.uikit.viewmodels.common.sdk.model.ExtendedCameraModel cameraModel;
    private final com.brilabex.maps.uikit.viewmodels.common.sdk.model.ExtendedMapDataModel mapDataModel;
    private final com.brilabex.maps.uikit.viewmodels.common.sound.SoundManager soundManager;
    private final com.brilabex.maps.uikit.viewmodels.common.location.LocationManager locationManager;
    private final com.brilabex.maps.uikit.viewmodels.common.permission.PermissionsManager permissionsManager;
    private final com.brilabex.maps.uikit.viewmodels.common.navigation.NavigationManagerClient navigationManagerClient;
    private final com.brilabex.maps.uikit.viewmodels.common.navigation.preview.RouteDemonstrationManagerClient routeDemonstrationManagerClient;

    /**
     * Used by the injection graph; it stores each reference as given without checking it.
     */
    @Inject
    NavigationFragmentViewModelFactory(Application app, com.brilabex.maps.module.common.theme.ThemeManager themeManager, com.brilabex.maps.uikit.viewmodels.common.regional.RegionalManager regionalManager, com.brilabex.maps.uikit.viewmodels.common.position.PositionManagerClient positionManagerClient, com.brilabex.maps.uikit.viewmodels.common.sdk.model.ExtendedCameraModel cameraModel, com.brilabex.maps.uikit.viewmodels.common.sdk.model.ExtendedMapDataModel mapDataModel, com.brilabex.maps.uikit.viewmodels.common.sound.SoundManager soundManager, com.brilabex.maps.uikit.viewmodels.common.location.LocationManager locationManager, com.brilabex.maps.uikit.viewmodels.common.permission.PermissionsManager permissionsManager, com.brilabex.maps.uikit.viewmodels.common.navigation.NavigationManagerClient navigationManagerClient, com.brilabex.maps.uikit.viewmodels.common.navigation.preview.RouteDemonstrationManagerClient routeDemonstrationManagerClient) {
        this.app = app;
        this.themeManager = themeManager;
        this.regionalManager = regionalManager;
        this.positionManagerClient = positionManagerClient;
        this.cameraModel = cameraModel;
        this.mapDataModel = mapDataModel;
        this.soundManager = soundManager;
        this.locationManager = locationManager;
        this.permissionsManager = permissionsManager;
        this.navigationManagerClient = navigationManagerClient;
        this.routeDemonstrationManagerClient = routeDemonstrationManagerClient;
    }

    @Override
    public NavigationFragmentViewModel create(Object... assistedValues) {
        // Parallel lists indexed by candidate: entry i holds the parameter types and the matching
        // flags of candidate i, so both must be added to together and in the same order.
        List<Class[]> assistedParametersAvailable = new ArrayList<>();
        List<Boolean[]> isParameterNonNull = new ArrayList<>();
        // Stays -1 until a candidate is selected; only 0 leads to construction.
        int paramIndex = -1;

        assistedParametersAvailable.add(new Class[]{Bundle.class});
        isParameterNonNull.add(new Boolean[]{true});

        // Sized by the number of candidates, here one, which covers the single Bundle slot written
        // at index j.
        Object[] parameters = new Object[assistedParametersAvailable.size()];
        for(int i = 0; i < assistedParametersAvailable.size(); i++) {
            Class[] availableParams = assistedParametersAvailable.get(i);
            Boolean[] nonNullParams = isParameterNonNull.get(i);
            boolean isAllParametersNonNull = true;
            for(Boolean isNonNull : nonNullParams) {
                if(!isNonNull) isAllParametersNonNull = false;
            }

            // A candidate whose flags are all true is selected before its values are checked, so
            // it stays selected even if the loop below breaks on a mismatch.
            if(isAllParametersNonNull)
                paramIndex = i;

            boolean isAssistedParamsMatchWithAviailableParam = true;
            int k = 0;
            for(int j = 0; j < availableParams.length; j++) {
                Class param = availableParams[j];
                // A flagged parameter that is missing or null is skipped instead of failing the match
                if(nonNullParams[j] && (assistedValues.length <= k || assistedValues[k] == null || param.isInstance(assistedValues[k]))) {
                    // The value is stored only when it really is a Bundle; for an empty array or a
                    // null first value parameters[0] stays null.
                    if (assistedValues.length > k && param.isInstance(assistedValues[k])) {
                        parameters[j] = assistedValues[k];
                    }
                } else {
                    // An unflagged parameter must be present and of the right type, or the
                    // candidate is rejected and its remaining parameters are not checked.
                    if (assistedValues.length > k && param.isInstance(assistedValues[k])) {
                        parameters[j] = assistedValues[k];
                    } else {
                        isAssistedParamsMatchWithAviailableParam = false;
                        break;
                    }
                }
                k += 1;
            }

            // The first candidate that matches wins and no later candidate is tried.
            if(isAssistedParamsMatchWithAviailableParam) {
                paramIndex = i;
                break;
            }
        }

        // Example: create(bundle) passes that Bundle; create() and create((Object) null) pass a
        // null Bundle; create("x") fails the type match, but index 0 was already chosen by the
        // flag check, so it too builds with a null Bundle.
        if(paramIndex == 0)
            return new NavigationFragmentViewModel(app, (Bundle) parameters[0], themeManager, regionalManager, positionManagerClient, cameraModel, mapDataModel, soundManager, locationManager, permissionsManager, navigationManagerClient, routeDemonstrationManagerClient);
        else
            throw new IllegalArgumentException("Provided assisted assistedValues values don't match any available constructor");
    }
}
