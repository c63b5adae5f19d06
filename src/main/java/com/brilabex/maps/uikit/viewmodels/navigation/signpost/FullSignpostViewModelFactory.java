package com.brilabex.maps.uikit.viewmodels.navigation.signpost;

import com.brilabex.maps.tools.viewmodel.factory.ViewModelCreatorFactory;
import com.brilabex.maps.uikit.viewmodels.common.navigation.NavigationManagerClient;
import com.brilabex.maps.uikit.viewmodels.common.regional.RegionalManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Builds FullSignpostViewModel instances from the injected RegionalManager and
 * NavigationManagerClient, so callers supply only assisted values. Its constructor is
 * package-private.
 */
public class FullSignpostViewModelFactory implements ViewModelCreatorFactory {
    private final RegionalManager regionalManager;
    private final NavigationManagerClient navigationManagerClient;

    @Inject
    FullSignpostViewModelFactory(RegionalManager regionalManager,
             NavigationManagerClient navigationManagerClient) {
        this.regionalManager = regionalManager;
        this.navigationManagerClient = navigationManagerClient;
    }

    @Override
    public FullSignpostViewModel create(Object... assistedValues) {
        // collect all available constructor's param types and nullable information
        List<Class[]> constructorsTypes = new ArrayList<>();
        List<Boolean[]> constructorsNullable = new ArrayList<>();
        // Each add registers one constructor. Its position in the list is the index compared
        // before construction, so entry 0 must describe the constructor used when
        // selectedConstructor is 0. That constructor has no assisted params, hence the empty
        // arrays.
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
            // With no params the nullable loop finds nothing false, so index 0 is selected here
            // already.
            if (constructorHasNullableParams) {
                selectedConstructor = constructor;
            }
   
            boolean matchingParamsFound = true;
   
            // specifies assisted value order
            int assistedValueIndex = 0;
   
            // loop through all current constructor's params
            for (int p = 0; p < paramTypes.length; p++) {
                // Assisted values line up with params by position. A nullable param given null, or
                // left without a value, just advances the index. A non-null value must be an
                // instance of the param type, or this constructor fails.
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
   
            // Assisted values beyond the last param are not examined. With no params, any call
            // matches index 0, including calls with no values or only nulls.
            if (matchingParamsFound) {
                // all non nullable params were matched
                selectedConstructor = constructor;
                break;
            }
        }
   
        // The index alone picks this branch. Arguments follow the field order, regionalManager
        // before navigationManagerClient.
        if (selectedConstructor == 0) {
            return new FullSignpostViewModel(
                    regionalManager, navigationManagerClient);
        } else {
            // Only reached when no constructor matched and none had all-nullable params.
            throw new IllegalArgumentException("Provided assisted assistedValues values don't match any available constructor");
        }
    }
}
