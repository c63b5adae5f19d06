package com.brilabex.maps.uikit.viewmodels.navigation.lanes;

import com.brilabex.maps.tools.viewmodel.factory.ViewModelCreatorFactory;
import com.brilabex.maps.uikit.viewmodels.common.navigation.NavigationManagerClient;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Builds LanesViewModel instances around the injected NavigationManagerClient, so callers pass
 * only assisted values. The constructor is package-private, so instances normally come through
 * injection.
 */
public class LanesViewModelFactory implements ViewModelCreatorFactory {
    private final NavigationManagerClient navigationManagerClient;

    @Inject
    LanesViewModelFactory(NavigationManagerClient navigationManagerClient) {
        this.navigationManagerClient = navigationManagerClient;
    }

    @Override
    public LanesViewModel create(Object... assistedValues) {
        // collect all available constructor's param types and nullable information
        List<Class[]> constructorsTypes = new ArrayList<>();
        List<Boolean[]> constructorsNullable = new ArrayList<>();
        // Each add registers one constructor. Its list position is the index checked before
        // construction, so entry 0 must describe the constructor used when selectedConstructor is
        // 0. That constructor takes no assisted params, so both arrays are empty.
        constructorsTypes.add(new Class[] {  });
        constructorsNullable.add(new Boolean[] {  });

        // counter of constructor with best matching parameters
        // if value is 0 then we have found matching constructor
        int selectedConstructor = -1;

        // array of computed (non null) parameters
        final Object[] insertAt = new Object[constructorsTypes.size()];

        // find out constructor which param count best matches provided assisted values
        // going through all registered constructors
        for (int constructor = 0; constructor < constructorsTypes.size(); constructor++) {
            Class[] paramTypes = constructorsTypes.get(constructor);
            Boolean[] paramNullable = constructorsNullable.get(constructor);
   
            // true when every param of this constructor is nullable
            boolean constructorHasNullableParams = true;
            for (Boolean nullable : paramNullable) {
                if (!nullable) {
                    constructorHasNullableParams = false;
                    break;
                }
            }
            // An empty nullable array passes this check, so index 0 is selected before any param
            // matching runs.
            if (constructorHasNullableParams) {
                selectedConstructor = constructor;
            }
   
            boolean matchingParamsFound = true;
   
            // specifies assisted value order
            int assistedValueIndex = 0;
   
            // loop through all current constructor's params
            for (int p = 0; p < paramTypes.length; p++) {
                // Assisted values are consumed in order. A nullable param given null, or one past
                // the end of assistedValues, skips one index. A non-null value must be an instance
                // of the param type, or the constructor is rejected.
                Class paramType = paramTypes[p];
   
                // if param is nullable and all assisted values were exhausted then simply skip to set null
                if (paramNullable[p] && assistedValues.length <= assistedValueIndex) {
                    assistedValueIndex++;
                    continue;
                }
   
                // if there is provided assisted value then check if contains instance for current param type
                Object relatedStaticInstance = assistedValues.length > assistedValueIndex ? assistedValues[assistedValueIndex] : null;
                if (paramNullable[p] && relatedStaticInstance == null) {
                    // ignore null assisted values
                    assistedValueIndex++;
                    continue;
                } else if (relatedStaticInstance != null && paramType.isInstance(relatedStaticInstance)) {
                    // assisted value matching provided param type
                    insertAt[p] = relatedStaticInstance;
                } else {
                    // assisted value exists but doesn't match required constructor type
                    matchingParamsFound = false;
                    break;
                }
   
                // proceed to next constructor param
                assistedValueIndex++;
            }
   
            // Values left after the last param are never checked. With no params here, any call
            // matches index 0, even one with no values or only nulls.
            if (matchingParamsFound) {
                // all non nullable params were matched
                selectedConstructor = constructor;
                break;
            }
        }
   
        // The index alone selects the branch. The view model receives only the injected client.
        if (selectedConstructor == 0) {
            return new LanesViewModel(
                    navigationManagerClient);
        } else {
            // Thrown only when no constructor matched and none had all-nullable params.
            throw new IllegalArgumentException("Provided assisted assistedValues values don't match any available constructor");
        }
    }
}
