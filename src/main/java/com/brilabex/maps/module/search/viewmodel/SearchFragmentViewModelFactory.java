/*
 * Creates SearchFragmentViewModel instances from an injected Application and SearchManagerClient
 * after checking the caller's assisted values against a list of accepted constructor signatures.
 * The list holds one empty signature, so the check succeeds for any arguments and the view model
 * is built only from the injected pair.
 */
package com.brilabex.maps.module.search.viewmodel;

import android.app.Application;

import com.brilabex.maps.tools.viewmodel.factory.ViewModelCreatorFactory;
import com.brilabex.maps.uikit.viewmodels.common.search.SearchManagerClient;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SearchFragmentViewModelFactory implements ViewModelCreatorFactory<SearchFragmentViewModel> {

    private final Application app;

    private final SearchManagerClient searchManagerClient;

    @Inject
    SearchFragmentViewModelFactory(Application app, SearchManagerClient searchManagerClient) {
        this.app = app;
        this.searchManagerClient = searchManagerClient;
    }

    @Override
    public SearchFragmentViewModel create(Object... assistedValues) {
        // Signatures and their per-parameter nullability are kept as parallel lists, so entry i of
        // one belongs to entry i of the other.
        List<Class<?>[]> signaturesList = new ArrayList<>();
        List<Boolean[]> isNullableList = new ArrayList<>();
        // The only signature has no parameters and an empty nullability array.
        Class<?>[] signature = new Class<?>[]{};
        signaturesList.add(signature);
        Boolean[] isNullable = new Boolean[]{};
        isNullableList.add(isNullable);
        // Sized by the number of signatures and written by parameter position y.
        Object[] params = new Object[signaturesList.size()];
        int index = -1;
        // Index of the last signature whose parameters are all nullable, used when no signature matches
        int fallbackIndex = -1;
        for (int i = 0; i < signaturesList.size(); i++) {
            Class<?>[] signatureParams = signaturesList.get(i);
            Boolean[] nullables = isNullableList.get(i);
            // A signature with no parameters counts as all-nullable, so it becomes the fallback.
            boolean allNullable = true;
            for (Boolean aBoolean : nullables) {
                if (!aBoolean) {
                    allNullable = false;
                    break;
                }
            }
            if (allNullable) {
                fallbackIndex = i;
            }
            boolean matches = true;
            int assistedIndex = 0;
            for (int y = 0; y < signatureParams.length; y++) {
                Class<?> paramType = signatureParams[y];
                Boolean isParamNullable = nullables[y];
                // A nullable parameter takes the next value if that value is a non-null instance
                // of its type. A null or missing value is skipped as an absent argument, while a
                // non-null value of the wrong type drops to the strict check below, which then
                // fails.
                if (isParamNullable) {
                    if (assistedValues.length > assistedIndex && assistedValues[assistedIndex] != null) {
                        if (paramType.isInstance(assistedValues[assistedIndex])) {
                            params[y] = assistedValues[assistedIndex];
                            assistedIndex++;
                            continue;
                        }
                    } else {
                        assistedIndex++;
                        continue;
                    }
                }
                // A required parameter needs a value at the current position that is an instance
                // of its type; otherwise this signature is rejected.
                if (assistedValues.length > assistedIndex && paramType.isInstance(assistedValues[assistedIndex])) {
                    params[y] = assistedValues[assistedIndex];
                    assistedIndex++;
                } else {
                    matches = false;
                    break;
                }
            }
            // The first matching signature wins, and later ones are not tried.
            if (matches) {
                index = i;
                break;
            }
        }
        // Trace: for create() or create("x"), the empty signature's inner loop never runs, so
        // matches stays true and index is 0. The fallback and the exception only come into play
        // for lists with no match.
        if (index == -1) {
            index = fallbackIndex;
        }
        if (index == -1) {
            throw new IllegalArgumentException("Provided assisted assistedValues values don't match any available constructor");
        }
        return new SearchFragmentViewModel(app, searchManagerClient);
    }
}
