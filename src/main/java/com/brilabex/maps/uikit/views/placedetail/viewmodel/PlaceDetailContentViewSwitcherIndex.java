/*
 * Source-retained int annotation whose two constants, 0 and 1, index content versus progress bar.
 */
package com.brilabex.maps.uikit.views.placedetail.viewmodel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@interface PlaceDetailContentViewSwitcherIndex {

    public static final int CONTENT = 0;
    public static final int PROGRESSBAR = 1;

}
