/*
 * Public source-retained int annotation whose four constants, 0 to 3, index the error views a
 * switcher can show.
 */
package com.brilabex.maps.uikit.views.searchresultlist;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SearchResultListErrorViewSwitcherIndex {
    int NO_RESULTS_FOUND = 0;
    int SLOW_INTERNET_CONNECTION = 1;
    int NO_INTERNET_CONNECTION = 2;
    int GENERAL_ERROR = 3;
}
