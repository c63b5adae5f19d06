/*
 * Builds InfobarViewModel from four managers held for the factory's lifetime. create walks a table
 * of constructor shapes, matching assisted values to each shape's argument types in order. It
 * builds the view model only once some shape is chosen, and otherwise throws.
 */
package com.brilabex.maps.uikit.viewmodels.navigation.infobar;

import com.brilabex.maps.tools.viewmodel.factory.ViewModelCreatorFactory;
import com.brilabex.maps.uikit.viewmodels.common.datetime.DateTimeManager;
import com.brilabex.maps.uikit.viewmodels.common.navigation.NavigationManagerClient;
import com.brilabex.maps.uikit.viewmodels.common.position.PositionManagerClient;
import com.brilabex.maps.uikit.viewmodels.common.regional.RegionalManager;

import javax.inject.Inject;

/**
 * Builds InfobarViewModel from four injected managers. Assisted values passed to create only
 * select a constructor shape and are never forwarded to the view model.
 */
public class InfobarViewModelFactory implements ViewModelCreatorFactory {

    private final RegionalManager regionalManager;
    private final DateTimeManager dateTimeManager;

    private final PositionManagerClient positionManagerClient;
    private final NavigationManagerClient navigationManagerClient;

    @Inject
    InfobarViewModelFactory(RegionalManager regionalManager,
                            DateTimeManager dateTimeManager,
                            PositionManagerClient positionManagerClient,
                            NavigationManagerClient navigationManagerClient) {

        this.regionalManager = regionalManager;
        this.dateTimeManager = dateTimeManager;
        this.positionManagerClient = positionManagerClient;
        this.navigationManagerClient = navigationManagerClient;
    }

    @Override
    public InfobarViewModel create(Object... assistedValues) {
        // One candidate with no argument types and no nullability flags.
        ConstructorCandidate[] constructorCandidates = new ConstructorCandidate[] {
                new ConstructorCandidate(new Class<?>[]{  }, new Boolean[]{  })
        };
        // Slots for matched values, indexed by argument position and filled only during the
        // matching pass.
        Object[] serializedAssistedValues = new Object[constructorCandidates.length];

        int constructorIndex = -1;
        boolean matchFound;

        // Picks the first candidate whose argument types accept the assisted values;
        // an all-nullable candidate serves as a fallback.
        for (int i = 0; i < constructorCandidates.length; i++) {
            Class<?>[] argumentTypes = constructorCandidates[i].argumentTypes;
            Boolean[] nullabilityTypes = constructorCandidates[i].nullabilityTypes;

            boolean allNullable = true;

            for (boolean nullabilityType : nullabilityTypes) {
                if (!nullabilityType) {
                    allNullable = false;
                    break;
                }
            }

            // An all-nullable candidate, including one with no arguments, is kept as a fallback
            // before its types are checked.
            if (allNullable) {
                constructorIndex = i;
            }

            matchFound = true;
            int assistedValuesIndex = 0;

            for (int j = 0; j < argumentTypes.length; j++) {
                Class<?> argumentType = argumentTypes[j];

                // A nullable argument with a missing or null value is skipped but still consumes a
                // position.
                if (nullabilityTypes[j] && (assistedValues.length <= assistedValuesIndex ||
                        assistedValues[assistedValuesIndex] == null)) {
                    assistedValuesIndex += 1;
                    continue;
                }

                // A nullable argument whose value has the right type is recorded; a wrong-typed
                // value falls to the check below and fails the candidate.
                if (nullabilityTypes[j] && assistedValues.length > assistedValuesIndex &&
                        argumentType.isInstance(assistedValues[assistedValuesIndex])) {
                    serializedAssistedValues[j] = assistedValues[assistedValuesIndex];
                    assistedValuesIndex += 1;
                    continue;
                }

                // A non-nullable argument needs a value of its type at that position; for example,
                // a String where Integer is declared sets matchFound to false.
                if (assistedValues.length > assistedValuesIndex &&
                        argumentType.isInstance(assistedValues[assistedValuesIndex])) {
                    serializedAssistedValues[j] = assistedValues[assistedValuesIndex];
                } else {
                    matchFound = false;
                    break;
                }

                assistedValuesIndex += 1;
            }

            // The first candidate that matched fully wins, and later candidates are not tried.
            if (matchFound) {
                constructorIndex = i;
                break;
            }
        }

        // This also holds when only the all-nullable fallback was set; for the parameterless
        // candidate, both create() and create(anything) get here.
        if (constructorIndex != -1) {
            return new InfobarViewModel(regionalManager,
                    dateTimeManager, positionManagerClient, navigationManagerClient);
        }

        throw new IllegalArgumentException("Provided assisted assistedValues values don't match any available constructor");
    }

    /**
     * argumentTypes[j] is the type of argument j, and nullabilityTypes[j] tells whether null or
     * absence is accepted for it.
     */
    private static class ConstructorCandidate {

        private final Class<?>[] argumentTypes;
        private final Boolean[] nullabilityTypes;

        public ConstructorCandidate(Class<?>[] argumentTypes, Boolean[] nullabilityTypes) {
            this.argumentTypes = argumentTypes;
            this.nullabilityTypes = nullabilityTypes;
        }
    }
}
