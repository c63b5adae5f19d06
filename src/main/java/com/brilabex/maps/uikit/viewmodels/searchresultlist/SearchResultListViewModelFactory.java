/*
 * Supplies SearchResultListViewModel instances, each built around the SearchManagerClient injected
 * into this factory. create runs a constructor-matching pass: candidate signatures are checked in
 * order against the caller's assisted values. The one candidate here has no assisted parameters,
 * so the match lands on index 0 for any input. The injected client, not any caller value, is what
 * reaches the view model.
 */
package com.brilabex.maps.uikit.viewmodels.searchresultlist;

import com.brilabex.maps.tools.viewmodel.factory.ViewModelCreatorFactory;
import com.brilabex.maps.uikit.viewmodels.common.search.SearchManagerClient;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SearchResultListViewModelFactory implements ViewModelCreatorFactory {

    /**
     * Held for the life of the factory and handed to every view model it creates, so they all use
     * the same client instance.
     */
    private final SearchManagerClient searchManagerClient;

    @Inject
    SearchResultListViewModelFactory(SearchManagerClient searchManagerClient) {
        this.searchManagerClient = searchManagerClient;
    }

    @Override
    public SearchResultListViewModel create(Object... assistedValues) {
        List<Class[]> constructorParamTypes = new ArrayList<>();
        List<Boolean[]> constructorParamRequired = new ArrayList<>();
        Object[] inputArguments;

        // There is one candidate with zero assisted parameters. The client is not listed because
        // it comes from the field, not from the caller.
        constructorParamTypes.add(new Class[0]);
        constructorParamRequired.add(new Boolean[0]);

        // Find best matching constructor for provided assisted assistedValues
        inputArguments = new Object[constructorParamTypes.size()];
        int bestMatchingConstructor = -1;
        for (int i = 0; i < constructorParamTypes.size(); i++) {
            boolean constructorSuitable = true;
            Class[] parametersTypes = constructorParamTypes.get(i);
            Boolean[] parametersRequired = constructorParamRequired.get(i);
            // This becomes false as soon as one parameter's flag is false. If it stays true, the
            // candidate is taken as a fallback even when the matching below rules it out.
            boolean allParametersRequired = true;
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

            for (int paramIndex = 0; paramIndex < parametersTypes.length; paramIndex++) {
                Class paramType = parametersTypes[paramIndex];
                boolean assistedNullInput = parametersRequired[paramIndex];

                // A true flag lets the value be missing or null, which leaves the argument slot
                // null. A value that is present must still be an instance of the parameter type.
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
                    // A false flag demands a present value of the right type. Too few values or a
                    // wrong type drops the candidate, and the length test comes first so the array
                    // is not indexed past its end.
                    if (assistedValues.length <= inArgumentsIndex || !paramType.isInstance(assistedValues[inArgumentsIndex])) {
                        constructorSuitable = false;
                        break;
                    } else {
                        inputArguments[paramIndex] = assistedValues[inArgumentsIndex];
                    }
                }

                // Advances only after a parameter is handled, so values are matched to parameters
                // strictly by position.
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

        return new SearchResultListViewModel(searchManagerClient);
    }
}
