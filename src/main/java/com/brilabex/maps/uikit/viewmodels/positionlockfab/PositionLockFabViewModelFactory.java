/*
 * Builds PositionLockFabViewModel objects from four injected collaborators: the camera model,
 * location manager, permissions manager and position client. create first looks for a constructor
 * candidate that accepts the assisted values, then passes only the four stored fields to the new
 * view model. The only candidate has no arguments, so it matches on every call and the assisted
 * values are ignored.
 */
package com.brilabex.maps.uikit.viewmodels.positionlockfab;

import com.brilabex.maps.tools.viewmodel.factory.ViewModelCreatorFactory;
import com.brilabex.maps.uikit.viewmodels.common.location.LocationManager;
import com.brilabex.maps.uikit.viewmodels.common.permission.PermissionsManager;
import com.brilabex.maps.uikit.viewmodels.common.position.PositionManagerClient;
import com.brilabex.maps.uikit.viewmodels.common.sdk.model.ExtendedCameraModel;

import javax.inject.Inject;

public class PositionLockFabViewModelFactory implements ViewModelCreatorFactory {

    private final ExtendedCameraModel cameraModel;
    private final LocationManager locationManager;
    private final PermissionsManager permissionsManager;
    private final PositionManagerClient positionManagerClient;

    @Inject
    PositionLockFabViewModelFactory(ExtendedCameraModel cameraModel,
                                    LocationManager locationManager,
                                    PermissionsManager permissionsManager,
                                    PositionManagerClient positionManagerClient) {

        this.cameraModel = cameraModel;
        this.locationManager = locationManager;
        this.permissionsManager = permissionsManager;
        this.positionManagerClient = positionManagerClient;
    }

    @Override
    public PositionLockFabViewModel create(Object... assistedValues) {
        // A candidate describes one argument list: the types each value must pass with isInstance,
        // and whether each slot may be left out or null.
        ConstructorCandidate[] constructorCandidates = new ConstructorCandidate[] {
                new ConstructorCandidate(new Class<?>[]{  }, new Boolean[]{  })
        };
        Object[] serializedAssistedValues = new Object[constructorCandidates.length];

        int constructorIndex = -1;
        boolean matchFound;

        // Picks the first candidate whose argument types accept the assisted values;
        // an all-nullable candidate serves as a fallback.
        for (int i = 0; i < constructorCandidates.length; i++) {
            Class<?>[] argumentTypes = constructorCandidates[i].argumentTypes;
            Boolean[] nullabilityTypes = constructorCandidates[i].nullabilityTypes;

            // Stays true for an empty flag array, so a candidate with no arguments is also the
            // fallback when nothing else matches.
            boolean allNullable = true;

            for (boolean nullabilityType : nullabilityTypes) {
                if (!nullabilityType) {
                    allNullable = false;
                    break;
                }
            }

            if (allNullable) {
                constructorIndex = i;
            }

            matchFound = true;
            int assistedValuesIndex = 0;

            for (int j = 0; j < argumentTypes.length; j++) {
                Class<?> argumentType = argumentTypes[j];

                // First check for a nullable slot: if the value is absent or null, the slot is
                // skipped and the next value is moved to.
                if (nullabilityTypes[j] && (assistedValues.length <= assistedValuesIndex ||
                        assistedValues[assistedValuesIndex] == null)) {
                    assistedValuesIndex += 1;
                    continue;
                }

                if (nullabilityTypes[j] && assistedValues.length > assistedValuesIndex &&
                        argumentType.isInstance(assistedValues[assistedValuesIndex])) {
                    serializedAssistedValues[j] = assistedValues[assistedValuesIndex];
                    assistedValuesIndex += 1;
                    continue;
                }

                // Example: with types {String} and flags {false}, create() fails because length 0
                // is not greater than 0. create(null) fails because isInstance(null) is false.
                // create("a") matches.
                if (assistedValues.length > assistedValuesIndex &&
                        argumentType.isInstance(assistedValues[assistedValuesIndex])) {
                    serializedAssistedValues[j] = assistedValues[assistedValuesIndex];
                } else {
                    matchFound = false;
                    break;
                }

                assistedValuesIndex += 1;
            }

            // For the empty candidate the inner loop runs zero times, so matchFound stays true and
            // index 0 is chosen immediately.
            if (matchFound) {
                constructorIndex = i;
                break;
            }
        }

        // The exception below is thrown only when constructorIndex is still -1, meaning no
        // candidate matched and none was all nullable.
        if (constructorIndex != -1) {
            return new PositionLockFabViewModel(
                    cameraModel, locationManager,
                    permissionsManager, positionManagerClient
            );
        }

        throw new IllegalArgumentException("Provided assisted assistedValues values don't match any available constructor");
    }

    private static class ConstructorCandidate {

        private final Class<?>[] argumentTypes;
        private final Boolean[] nullabilityTypes;

        ConstructorCandidate(Class<?>[] argumentTypes, Boolean[] nullabilityTypes) {
            this.argumentTypes = argumentTypes;
            this.nullabilityTypes = nullabilityTypes;
        }
    }
}
