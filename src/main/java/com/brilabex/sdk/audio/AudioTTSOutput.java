package com.brilabex.sdk.audio;

/**
 * Text synthesized by text to speech.
 */
public class AudioTTSOutput extends AudioOutput {
	private final String mText;

	public AudioTTSOutput(String text) {
		mText = text;
	}

	public String getText() {
		return mText;
	}
}
