/*
 * Builds SpeedLimitViewModel objects around one injected navigation client. Each create call runs
 * the caller's assisted values through the same candidate matching and then passes only the stored
 * client to the view model. The single candidate takes no arguments, so every call, with any
 * number of values, yields a new view model.
 */
package com.brilabex.maps.uikit.viewmodels.navigation.speed;

import com.brilabex.maps.tools.viewmodel.factory.ViewModelCreatorFactory;
import com.brilabex.maps.uikit.viewmodels.common.navigation.NavigationManagerClient;

import javax.inject.Inject;

public class SpeedLimitViewModelFactory implements ViewModelCreatorFactory {

    private final NavigationManagerClient navigationManagerClient;

    @Inject
    SpeedLimitViewModelFactory(NavigationManagerClient navigationManagerClient) {

        this.navigationManagerClient = navigationManagerClient;
    }

    @Override
    public SpeedLimitViewModel create(Object... assistedValues) {
        // One candidate with empty type and flag arrays. Adding a candidate means adding two
        // arrays of equal length, in the order they should be tried.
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

            boolean allNullable = true;

            for (boolean nullabilityType : nullabilityTypes) {
                if (!nullabilityType) {
                    allNullable = false;
                    break;
                }
            }

            // The fallback is overwritten by any later all-nullable candidate, and by any
            // candidate that fully matches. If nothing matches, the last all-nullable candidate
            // examined stays chosen.
            if (allNullable) {
                constructorIndex = i;
            }

            matchFound = true;
            int assistedValuesIndex = 0;

            for (int j = 0; j < argumentTypes.length; j++) {
                Class<?> argumentType = argumentTypes[j];

                // A missing or null value in a nullable slot still uses up one position, so the
                // next argument is compared with the next value, not the same one.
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

                // Required slots need a value that is present and passes isInstance. A null value
                // fails isInstance, so a null in a required slot rejects the candidate.
                if (assistedValues.length > assistedValuesIndex &&
                        argumentType.isInstance(assistedValues[assistedValuesIndex])) {
                    serializedAssistedValues[j] = assistedValues[assistedValuesIndex];
                } else {
                    matchFound = false;
                    break;
                }

                assistedValuesIndex += 1;
            }

            // Stopping at the first full match means an earlier candidate wins over a later one
            // that would also match.
            if (matchFound) {
                constructorIndex = i;
                break;
            }
        }

        if (constructorIndex != -1) {
            return new SpeedLimitViewModel(navigationManagerClient);
        }

        throw new IllegalArgumentException("Provided assisted assistedValues values don't match any available constructor");
    }

    private static class ConstructorCandidate {

        private final Class<?>[] argumentTypes;
        private final Boolean[] nullabilityTypes;

        public ConstructorCandidate(Class<?>[] argumentTypes, Boolean[] nullabilityTypes) {
            this.argumentTypes = argumentTypes;
            this.nullabilityTypes = nullabilityTypes;
        }
    }
}
