/*
 * Source-retained int annotation; its two constants, 0 and 1, index the secondary content.
 */
package com.brilabex.maps.uikit.views.navigation.signpost;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@interface FullSignpostViewSecondaryContentIndex {

    int DIRECTION = 0;
    int LANES = 1;

}
