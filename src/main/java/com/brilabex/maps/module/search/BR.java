/*
 * Gives each data-binding variable name a fixed int id, from _all at 0 up to 19; the mapper in
 * this package turns ids 0, 1, 2, 3, 15 and 16 back into their names.
 */
package com.brilabex.maps.module.search;

public class BR {
  /**
   * Id 0 is data binding's id for all properties at once in change notifications.
   */
  public static final int _all = 0;

  public static final int aboutDialogViewModel = 18;

  public static final int actionMenuInternalViewModel = 16;

  public static final int browseMapFragmentViewModel = 7;

  public static final int compassViewModel = 4;

  public static final int currentSpeedViewModel = 13;

  public static final int infobarViewModel = 12;

  public static final int lanesViewModel = 14;

  public static final int navigationFragmentViewModel = 11;

  public static final int positionLockFabViewModel = 5;

  public static final int routePreviewControlsViewModel = 9;

  public static final int samplesActivityViewModel = 17;

  public static final int samplesListViewModel = 19;

  public static final int searchFragmentViewModel = 1;

  public static final int searchResultListViewModel = 3;

  public static final int searchToolbarViewModel = 2;

  public static final int signpostViewModel = 10;

  public static final int speedLimitViewModel = 8;

  /**
   * The generic variable name viewModel gets its own id, 15, apart from the screen-specific names.
   */
  public static final int viewModel = 15;

  public static final int zoomControlsViewModel = 6;
}
