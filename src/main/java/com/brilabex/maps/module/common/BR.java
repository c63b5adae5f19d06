/*
 * Integer ids for data-binding variables, one constant per bindable name, used when setting a
 * variable or signalling that it changed. The twenty values cover 0 to 19 with no number repeated,
 * so every name maps to a distinct id.
 */
package com.brilabex.maps.module.common;

public class BR {
  /**
   * Zero is the id the data binding library uses to signal that every bindable property changed.
   * It is not a variable of its own.
   */
  public static final int _all = 0;

  public static final int actionMenuInternalViewModel = 16;

  public static final int aboutDialogViewModel = 18;

  public static final int currentSpeedViewModel = 13;

  public static final int lanesViewModel = 14;

  public static final int speedLimitViewModel = 8;

  public static final int searchToolbarViewModel = 2;

  public static final int routePreviewControlsViewModel = 9;

  public static final int zoomControlsViewModel = 6;

  public static final int positionLockFabViewModel = 5;

  public static final int searchResultListViewModel = 3;

  public static final int samplesListViewModel = 19;

  public static final int signpostViewModel = 10;

  public static final int viewModel = 15;

  public static final int compassViewModel = 4;

  public static final int browseMapFragmentViewModel = 7;

  public static final int samplesActivityViewModel = 17;

  public static final int searchFragmentViewModel = 1;

  public static final int navigationFragmentViewModel = 11;

  public static final int infobarViewModel = 12;
}
