/*
 * Source-retained int annotation with a single key constant, valued 0.
 */
package com.brilabex.maps.uikit.views.placedetail.manager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@interface PrefKey {
    int SHOWCASE_ALLOWED = 0;
}
