package com.brilabex.sdk.audio;

import java.util.List;

/**
 * Sound files played one after another.
 */
public class AudioFileOutput extends AudioOutput {
	private final List<String> mFiles;

	public AudioFileOutput(List<String> files) {
		mFiles = files;
	}

	public List<String> getFiles() {
		return mFiles;
	}
}
