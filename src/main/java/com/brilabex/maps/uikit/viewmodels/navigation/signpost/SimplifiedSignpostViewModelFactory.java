package com.brilabex.maps.uikit.viewmodels.navigation.signpost;

import com.brilabex.maps.tools.viewmodel.factory.ViewModelCreatorFactory;
import com.brilabex.maps.uikit.viewmodels.common.navigation.NavigationManagerClient;
import com.brilabex.maps.uikit.viewmodels.common.regional.RegionalManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Builds SimplifiedSignpostViewModel instances from the injected RegionalManager and
 * NavigationManagerClient, leaving callers only the assisted values. Creation stays behind
 * injection through the package-private constructor.
 */
public class SimplifiedSignpostViewModelFactory implements ViewModelCreatorFactory {
    private final RegionalManager regionalManager;
    private final NavigationManagerClient navigationManagerClient;

    @Inject
    SimplifiedSignpostViewModelFactory(RegionalManager regionalManager,
            NavigationManagerClient navigationManagerClient) {
        this.regionalManager = regionalManager;
        this.navigationManagerClient = navigationManagerClient;
    }

    @Override
    public SimplifiedSignpostViewModel create(Object... assistedValues) {
        // collect all available constructor's param types and nullable information
        List<Class[]> constructorsTypes = new ArrayList<>();
        List<Boolean[]> constructorsNullable = new ArrayList<>();
        // Each add registers one constructor, and its list position is the index used to choose
        // the branch below. Entry 0 must match the constructor called when selectedConstructor is
        // 0. It has no assisted params, so both arrays are empty.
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
            // An empty nullable array passes, so index 0 is chosen even before the param loop.
            if (constructorHasNullableParams) {
                selectedConstructor = constructor;
            }
   
            boolean matchingParamsFound = true;
   
            // specifies assisted value order
            int assistedValueIndex = 0;
   
            // loop through all current constructor's params
            for (int p = 0; p < paramTypes.length; p++) {
                // Assisted values map to params by position. A nullable param receiving null, or
                // running past the end of assistedValues, only moves the index on. A non-null
                // value that is not an instance of the param type rejects this constructor.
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
   
            // Nothing checks values left after the last param. With zero params, every call
            // matches at index 0, whether it passes no values, extra values or only nulls.
            if (matchingParamsFound) {
                // all non nullable params were matched
                selectedConstructor = constructor;
                break;
            }
        }
   
        // Only the index decides the branch. The view model gets the two injected fields,
        // regionalManager before navigationManagerClient.
        if (selectedConstructor == 0) {
            return new SimplifiedSignpostViewModel(
                    regionalManager, navigationManagerClient);
        } else {
            // Thrown only when no constructor matched and none had all-nullable params.
            throw new IllegalArgumentException("Provided assisted assistedValues values don't match any available constructor");
        }
    }
}
