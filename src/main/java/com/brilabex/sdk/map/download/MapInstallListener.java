package com.brilabex.sdk.map.download;

import androidx.annotation.NonNull;

import com.brilabex.sdk.NativeMethodsReceiver;
import com.brilabex.sdk.OperationStatus;

import java.util.List;

/**
 * Listener for installation actions, such as installing and uninstalling map or checking for update.
 */
public interface MapInstallListener extends NativeMethodsReceiver.NativeListener {
	/**
	 * Callback called once check for update finishes.
	 *
	 * @param updateList list of maps with available updates.
	 * @param mapLoadError error provided when retrieving map list failed, otherwise {@link OperationStatus#Ok}
	 */
	void onMapUpdateCheckFinished(@NonNull List<MapEntry> updateList, @NonNull OperationStatus mapLoadError);

	/**
	 * Callback called when map installation finishes for provided map entry.
	 * Callback result is either successful and entry has been installed,
	 * or error describing the problem.
	 *
	 * @param entry map entry which was installed
	 * @param result error describing status of current map installation
	 */
	void onMapInstallFinished(@NonNull MapEntry entry, @NonNull OperationStatus result);

	/**
	 * Callback called when map uninstallation finishes for provided map entry.
	 * Callback result is either successful and entry has been uninstalled,
	 * or error describing the problem.
	 *
	 * @param entry map entry which was uninstalled
	 * @param result error describing status of current map uninstallation
	 */
	void onMapUninstallFinished(@NonNull MapEntry entry, @NonNull OperationStatus result);

	/**
	 * Callback providing download progress of currently requested map entry download.
	 *
	 * @param entry map entry currently being downloaded
	 * @param downloadSize number of bytes downloaded so far
	 * @param totalSize total number of bytes of provided map entry
	 */
	void onMapInstallProgress(@NonNull MapEntry entry, long downloadSize, long totalSize);

	/**
	 * Callback called when updating of maps finishes.
	 *
	 * @param result status of the map update
	 */
	void onMapUpdateResult(@NonNull OperationStatus result);
}
