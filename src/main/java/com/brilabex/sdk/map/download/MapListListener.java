package com.brilabex.sdk.map.download;

import androidx.annotation.NonNull;

import com.brilabex.sdk.NativeMethodsReceiver;
import com.brilabex.sdk.OperationStatus;

import java.util.List;

/**
 * Listener for actions available in MapDownloader for basic map list information retrieval.
 */
public interface MapListListener extends NativeMethodsReceiver.NativeListener {

	/**
	 * Callback called when continent list is successfully retrieved or there is an error in this process.
	 *
	 * @param list loaded list of continents
	 * @param result error describing status of current continent list retrieval
	 */
	void onContinentList(@NonNull List<ContinentEntry> list, @NonNull OperationStatus result);

	/**
	 * Callback called when listing all maps belonging to the provided continent is successfully retrieved
	 * or there is an error in this process.
	 *
	 * @param entries loaded list of map entries
	 * @param result error describing status of current map list retrieval
	 */
	void onMapList(@NonNull List<MapEntry> entries, @NonNull OperationStatus result);
}
