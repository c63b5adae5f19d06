/*
 * Builds SearchToolbarViewModel from a Bundle supplied by the caller plus the SearchManagerClient
 * injected into this factory. create describes the one constructor shape it serves: a single
 * Bundle that may be absent. It checks the first assisted value against that shape and copies it
 * into inputArguments. The first constructor argument is inputArguments[0], which is null when
 * nothing usable was passed, and the shared client is the second.
 */
package com.brilabex.maps.uikit.viewmodels.searchtoolbar;

import android.os.Bundle;

import com.brilabex.maps.tools.viewmodel.factory.ViewModelCreatorFactory;
import com.brilabex.maps.uikit.viewmodels.common.search.SearchManagerClient;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SearchToolbarViewModelFactory implements ViewModelCreatorFactory {

    private final SearchManagerClient searchManagerClient;

    @Inject
    SearchToolbarViewModelFactory(SearchManagerClient searchManagerClient) {
        this.searchManagerClient = searchManagerClient;
    }

    @Override
    public SearchToolbarViewModel create(Object... assistedValues) {
        List<Class[]> constructorParamTypes = new ArrayList<>();
        List<Boolean[]> constructorParamRequired = new ArrayList<>();
        Object[] inputArguments;

        // This is one candidate taking a Bundle; the true flag at the same index lets that Bundle
        // be missing or null.
        constructorParamTypes.add(new Class[]{Bundle.class});
        constructorParamRequired.add(new Boolean[]{true});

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
            // The only flag is true, so candidate 0 is chosen here before the value is checked.
            // The index therefore stays 0 even if the type test below rules the candidate out.
            if (allParametersRequired) {
                bestMatchingConstructor = i;
            }

            int inArgumentsIndex = 0;

            for (int paramIndex = 0; paramIndex < parametersTypes.length; paramIndex++) {
                Class paramType = parametersTypes[paramIndex];
                boolean assistedNullInput = parametersRequired[paramIndex];

                if (assistedNullInput) {
                    // For example, create() and create((Object) null) leave inputArguments[0] null
                    // and continue, while create(bundle) stores the Bundle.
                    if (assistedValues.length <= inArgumentsIndex || assistedValues[inArgumentsIndex] == null) {
                        // A missing or null value is accepted for this parameter
                    } else if (paramType.isInstance(assistedValues[inArgumentsIndex])) {
                        inputArguments[paramIndex] = assistedValues[inArgumentsIndex];
                    } else {
                        // For create("x") the candidate becomes unsuitable, but
                        // bestMatchingConstructor is already 0. No exception follows, and the view
                        // model receives a null Bundle.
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

                // Any value after the first is never read, since there is only one parameter.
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

        // The cast cannot fail, because the slot holds either null or a value that passed the
        // Bundle isInstance test.
        return new SearchToolbarViewModel((Bundle) inputArguments[0], searchManagerClient);
    }
}
