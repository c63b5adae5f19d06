/*
 * Builds SearchFabViewModel instances on request from callers that may pass assisted values.
 * create lists the constructor signatures it can serve and keeps the first whose parameters accept
 * the given values by position. It throws IllegalArgumentException when no candidate is chosen.
 * The only signature here has no parameters, so the selection always settles on it and the view
 * model is built with no arguments.
 */
package com.brilabex.maps.uikit.viewmodels.searchfab;

import com.brilabex.maps.tools.viewmodel.factory.ViewModelCreatorFactory;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SearchFabViewModelFactory implements ViewModelCreatorFactory {

    @Inject
    SearchFabViewModelFactory() {
    }

    @Override
    public SearchFabViewModel create(Object... assistedValues) {
        // These are parallel lists with one entry per candidate constructor: parameter types in
        // one and per-parameter flags at the same index in the other. Each pair of arrays must
        // have equal length, since the flags are read with the type array's index.
        List<Class[]> constructorParamTypes = new ArrayList<>();
        List<Boolean[]> constructorParamRequired = new ArrayList<>();
        Object[] inputArguments;

        // The sole candidate is the no-argument constructor, given as a pair of empty arrays.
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
            // Over an empty flag array this loop runs zero times, so allParametersRequired stays
            // true and candidate 0 is picked before any assisted value is looked at.
            for (boolean required : parametersRequired) {
                if (!required) {
                    allParametersRequired = false;
                    break;
                }
            }
            if (allParametersRequired) {
                bestMatchingConstructor = i;
            }

            int inArgumentsIndex = 0;

            // With zero parameter types this loop never runs and assistedValues is never read, so
            // create() and create("x", 5) both return a new view model.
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
                    if (assistedValues.length <= inArgumentsIndex || !paramType.isInstance(assistedValues[inArgumentsIndex])) {
                        constructorSuitable = false;
                        break;
                    } else {
                        inputArguments[paramIndex] = assistedValues[inArgumentsIndex];
                    }
                }

                inArgumentsIndex++;
            }

            if (constructorSuitable) {
                bestMatchingConstructor = i;
                break;
            }
        }
        if (bestMatchingConstructor != 0) {
            throw new IllegalArgumentException("Provided assisted assistedValues values don't match any available constructor");
        }

        return new SearchFabViewModel();
    }
}
