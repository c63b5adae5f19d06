package com.brilabex.sdk.audio;

import android.os.Handler;

import com.brilabex.sdk.NativeMethodsReceiver;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Java facade over a native audio engine. Every operation forwards to a private native method, and
 * play status listeners are kept in the NativeMethodsReceiver registry.
 */
public class AudioManager extends NativeMethodsReceiver {

	/**
	 * Holds all possible statuses of engine playing speed camera warning, danger turn notification
	 * or speed limit warning.
	 */
	@Retention(RetentionPolicy.CLASS)
	public @interface PlayStatus {
		/**
		 * These values arrive from native code in onStatusChanged, so they must stay in step with
		 * what the engine sends.
		 */
		int Playing = 0;
		int Stopped = 1;
		int Error   = 2;
	}

	/**
	 * Listener called on play status change.
	 */
	public interface PlayStatusListener extends NativeListener {
		void onStatusChanged(int status);
	}

	/**
	 * Callback that passes reference to text string, whose content will
	 * be synthesized using text to speech. This might be called based
	 * on enabled TTS output flags.
	 */
	public interface TTSOutputCallback {
		void onTextReceived(String text);
	}

	/**
	 * Callback that passes data to be output instead of playing it via sound card.
	 * This might be called based on enabled TTS output flags or in case of PCM data.
	 * Notice: PCM data are always delivered only to the callback and not played via sound card.
	 */
	public interface PCMDataOutputCallback {
		void onPCMDataReceived(List<PCMData> data);
	}

	/**
	 * Instances of this class are created internally by @{@link AudioManagerProvider}
	 */
	AudioManager() {
		// Native state is set up on construction. The constructor is package-private, so callers
		// outside this package go through AudioManagerProvider.
		Initialize();
	}

	/**
	 * Only finalize calls this, so native teardown happens when the collector reclaims the object,
	 * not at a defined point.
	 */
	private synchronized void destroy() {
		Destroy();
	}

	@Override
	protected void finalize() throws Throwable {
		// The finally keeps super.finalize running even if native teardown throws.
		try {
			destroy();
		} finally {
			super.finalize();
		}
	}

	/**
	 * Redirects TTS output to custom callback. The class implementing this
	 * callback will then need to pass data to sound card. It is possible to
	 * enable callback redirection and sound card output separately.
	 *
	 * @param callback If not null, some of the TTS output delivered as a text string will
	 *                 not be played via sound card, instead it's passed to the callback
	 */
	public void redirectTTSOutput(TTSOutputCallback callback) {
		RedirectTTSOutput(callback);
	}

	/**
	 * Redirects PCM output to custom callback. The class implementing this
	 * callback will then need to pass data to sound card. Unlike TTS output,
	 * this can be used only in mutually exclusive fashion with sound card output.
	 *
	 * @param callback If not null, all PCM audio data will NOT be played via sound card
	 *                 instead they're all passed to the callback
	 */
	public void redirectPCMDataOutput(PCMDataOutputCallback callback) {
		RedirectPCMDataOutput(callback);
	}

	/**
	 * Plays the given AudioOutput: file outputs are passed as a list of files,
	 * TTS outputs as their text. Other output types are ignored.
	 *
	 * @param output - AudioOutput object to play
	 */
	public void playOutput(AudioOutput output) {
		// A null output fails both instanceof checks and is silently ignored, as is any other
		// AudioOutput subtype.
		if (output instanceof AudioFileOutput) {
			List<String> files = ((AudioFileOutput) output).getFiles();
			// An empty file list still reaches native code, as an empty array.
			PlayOutput(files.toArray(new String[files.size()]));
		} else if (output instanceof AudioTTSOutput) {
			PlayTTSOutput(((AudioTTSOutput) output).getText());
		}
	}

	/**
	 * Skips current audio playback. Next item from queue will be played.
	 */
	public void skipCurrentOutput() {
		SkipCurrentOutput();
	}

	/**
	 * Stops current audio playback and clears the queue.
	 */
	public void stopOutputAndClearQueue() {
		StopOutputAndClearQueue();
	}

	/**
	 * Clears the queue. Current playback is not affected.
	 */
	public void clearQueue() {
		ClearQueue();
	}

	/**
	 * Listeners are keyed by PlayStatusListener.class; removal must use the same key to find them.
	 */
	public void addPlayStatusListener(PlayStatusListener listener) {
		register(PlayStatusListener.class, listener);
	}

	public void removePlayStatusListener(PlayStatusListener listener) {
		unregister(PlayStatusListener.class, listener);
	}

	// Called from native code when the play status changes
	private void onStatusChanged(final @PlayStatus int status) {
		callMethod(PlayStatusListener.class, new NativeCallback<PlayStatusListener>() {
			@Override
			public void call(PlayStatusListener listener, Iterator<Map.Entry<PlayStatusListener, Handler>> iterator) {
				listener.onStatusChanged(status);
			}
		});
	}

	private native void Initialize();

	private native void Destroy();

	private native void RedirectTTSOutput(TTSOutputCallback outputCallback);

	private native void RedirectPCMDataOutput(PCMDataOutputCallback outputCallback);

	private native void PlayOutput(String[] files);

	private native void PlayTTSOutput(String text);

	private native void SkipCurrentOutput();

	private native void StopOutputAndClearQueue();

	private native void ClearQueue();
}
