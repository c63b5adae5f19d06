package com.brilabex.maps.module.common.mapinteraction;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Defines the possible selection mode of the map.
 * Use constants NONE, MARKERS_ONLY or FULL to constraint annotation field.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface MapSelectionMode {
    /**
     * The map selection is disabled.
     */
    int NONE = 0;

    /**
     * Only map markers are selectable.
     */
    int MARKERS_ONLY = 1;

    /**
     * Full map selection.
     */
    int FULL = 2;
}
