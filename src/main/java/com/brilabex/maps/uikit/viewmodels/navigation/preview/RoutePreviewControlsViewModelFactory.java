package com.brilabex.maps.uikit.viewmodels.navigation.preview;

import com.brilabex.maps.tools.viewmodel.factory.ViewModelCreatorFactory;
import com.brilabex.maps.uikit.viewmodels.common.navigation.preview.RouteDemonstrationManagerClient;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Builds RoutePreviewControlsViewModel instances around the injected
 * RouteDemonstrationManagerClient, so callers pass only assisted values. The package-private
 * constructor keeps creation behind injection.
 */
public class RoutePreviewControlsViewModelFactory implements ViewModelCreatorFactory {
    private final RouteDemonstrationManagerClient routeDemonstrationManagerClient;

    @Inject
    RoutePreviewControlsViewModelFactory(RouteDemonstrationManagerClient routeDemonstrationManagerClient) {
        this.routeDemonstrationManagerClient = routeDemonstrationManagerClient;
    }

    @Override
    public RoutePreviewControlsViewModel create(Object... assistedValues) {
        // collect all available constructor's param types and nullable information
        List<Class[]> constructorsTypes = new ArrayList<>();
        List<Boolean[]> constructorsNullable = new ArrayList<>();
        // Each add registers one constructor, and its list position becomes the index tested
        // below. Entry 0 must therefore match the constructor called when selectedConstructor is
        // 0. That constructor takes no assisted params, so both arrays stay empty.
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
            // An empty nullable array leaves this true, so index 0 is already selected before the
            // param loop.
            if (constructorHasNullableParams) {
                selectedConstructor = constructor;
            }
   
            boolean matchingParamsFound = true;
   
            // specifies assisted value order
            int assistedValueIndex = 0;
   
            // loop through all current constructor's params
            for (int p = 0; p < paramTypes.length; p++) {
                // Assisted values are read in order. A null value or a missing value for a
                // nullable param only advances the index. A non-null value of the wrong type
                // rejects this constructor.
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
   
            // Surplus assisted values are ignored. With zero params, every call matches here,
            // including one with no values or with only nulls.
            if (matchingParamsFound) {
                // all non nullable params were matched
                selectedConstructor = constructor;
                break;
            }
        }
   
        // Only the selected index decides the branch. The view model gets just the injected
        // client.
        if (selectedConstructor == 0) {
            return new RoutePreviewControlsViewModel(
                    routeDemonstrationManagerClient);
        } else {
            // Reached only if no constructor matched and none had all-nullable params.
            throw new IllegalArgumentException("Provided assisted assistedValues values don't match any available constructor");
        }
    }
}
