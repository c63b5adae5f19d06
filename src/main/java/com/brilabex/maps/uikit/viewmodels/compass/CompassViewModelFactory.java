/*
 * Builds the compass view model for the view model tooling. create runs a constructor-matching
 * pass over a table holding one parameterless shape, then constructs CompassViewModel with the
 * camera model given at injection. Each create returns a new view model over that same camera
 * model.
 */
package com.brilabex.maps.uikit.viewmodels.compass;

import com.brilabex.maps.tools.viewmodel.factory.ViewModelCreatorFactory;
import com.brilabex.maps.uikit.viewmodels.common.sdk.model.ExtendedCameraModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Creates CompassViewModel with the ExtendedCameraModel injected into this factory; callers
 * supply no assisted values.
 */
public class CompassViewModelFactory implements ViewModelCreatorFactory {

    private final ExtendedCameraModel cameraModel;

    @Inject
    CompassViewModelFactory(ExtendedCameraModel cameraModel) {
        this.cameraModel = cameraModel;
    }

    @Override
    public CompassViewModel create(Object... assistedValues) {
        // Parallel lists indexed by candidate: each constructor's parameter types and, per
        // parameter, whether a missing or null value is accepted.
        List<Class[]> constructorParamTypes = new ArrayList<>();
        List<Boolean[]> constructorParamRequired = new ArrayList<>();
        Object[] inputArguments;

        // The only candidate has no parameters, so its empty flag array counts as all-accepting.
        constructorParamTypes.add(new Class[0]);
        constructorParamRequired.add(new Boolean[0]);

        // Find best matching constructor for provided assisted assistedValues
        inputArguments = new Object[constructorParamTypes.size()];
        int bestMatchingConstructor = -1;
        for (int i = 0; i < constructorParamTypes.size(); i++) {
            boolean constructorSuitable = true;
            Class[] parametersTypes = constructorParamTypes.get(i);
            Boolean[] parametersRequired = constructorParamRequired.get(i);
            boolean allParametersRequired = true;
            for (boolean required : parametersRequired) {
                if (!required) {
                    allParametersRequired = false;
                    break;
                }
            }
            // A candidate whose parameters all accept null is remembered even if the type checks
            // below fail it.
            if (allParametersRequired) {
                bestMatchingConstructor = i;
            }

            int inArgumentsIndex = 0;

            // Assisted values are consumed in order, and values beyond the declared parameters are
            // never checked, so create() and create("x", 5) both match the parameterless
            // candidate.
            for (int paramIndex = 0; paramIndex < parametersTypes.length; paramIndex++) {
                Class paramType = parametersTypes[paramIndex];
                boolean assistedNullInput = parametersRequired[paramIndex];

                if (assistedNullInput) {
                    if (assistedValues.length <= inArgumentsIndex || assistedValues[inArgumentsIndex] == null) {
                        // A missing or null value is accepted for this parameter
                    } else if (paramType.isInstance(assistedValues[inArgumentsIndex])) {
                        inputArguments[paramIndex] = assistedValues[inArgumentsIndex];
                    } else {
                        constructorSuitable = false;
                        break;
                    }
                } else {
                    // A parameter that rejects null fails the candidate when its value is absent
                    // or of another type.
                    if (assistedValues.length <= inArgumentsIndex || !paramType.isInstance(assistedValues[inArgumentsIndex])) {
                        constructorSuitable = false;
                        break;
                    } else {
                        inputArguments[paramIndex] = assistedValues[inArgumentsIndex];
                    }
                }

                inArgumentsIndex++;
            }

            // The first suitable candidate wins and ends the search.
            if (constructorSuitable) {
                bestMatchingConstructor = i;
                break;
            }
        }
        // Only index 0 passes; the empty candidate sets it to 0 at both checks above.
        if (bestMatchingConstructor != 0) {
            throw new IllegalArgumentException("Provided assisted assistedValues values don't match any available constructor");
        }

        // No matched argument reaches the constructor; only the injected field does.
        return new CompassViewModel(cameraModel);
    }
}
