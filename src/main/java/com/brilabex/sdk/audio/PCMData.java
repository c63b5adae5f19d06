package com.brilabex.sdk.audio;

/**
 * A block of PCM samples that the engine passes to {@link AudioManager.PCMDataOutputCallback}.
 */
public class PCMData {
	private final byte[] mData;

	public PCMData(byte[] data) {
		mData = data;
	}

	public byte[] getData() {
		return mData;
	}
}
