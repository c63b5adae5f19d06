package com.brilabex.stubs;

import android.os.Handler;
import android.os.Looper;

import com.brilabex.sdk.audio.AudioManager;
import com.brilabex.sdk.audio.AudioManager.PCMDataOutputCallback;
import com.brilabex.sdk.audio.AudioManager.PlayStatus;
import com.brilabex.sdk.audio.AudioManager.TTSOutputCallback;
import com.brilabex.sdk.audio.PCMData;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Stands in for the native engine's audio output.
 * Outputs are played one at a time from a queue. The "sound card" is the main looper: an output that starts playing
 * (status Playing) ends (status Stopped) when the main looper next runs. A TTS text goes to the redirected TTS
 * callback when one is set; a file output's files are read and go to the redirected PCM callback when one is set, and
 * a file that cannot be read ends the output with status Error.
 */
@Implements(className = "com.brilabex.sdk.audio.AudioManager", isInAndroidSdk = false)
public class ShadowAudioManager {
	@RealObject
	private AudioManager mReal;
	private final Handler mSoundCard = new Handler(Looper.getMainLooper());
	private final Deque<Object> mQueue = new ArrayDeque<>();
	private Object mPlaying;
	private int mStarted;
	private TTSOutputCallback mTtsCallback;
	private PCMDataOutputCallback mPcmCallback;

	@Implementation
	protected void RedirectTTSOutput(TTSOutputCallback callback) {
		mTtsCallback = callback;
	}

	@Implementation
	protected void RedirectPCMDataOutput(PCMDataOutputCallback callback) {
		mPcmCallback = callback;
	}

	@Implementation
	protected void PlayOutput(String[] files) {
		enqueue(files);
	}

	@Implementation
	protected void PlayTTSOutput(String text) {
		enqueue(text);
	}

	@Implementation
	protected void SkipCurrentOutput() {
		finish(PlayStatus.Stopped);
	}

	@Implementation
	protected void StopOutputAndClearQueue() {
		mQueue.clear();
		finish(PlayStatus.Stopped);
	}

	@Implementation
	protected void ClearQueue() {
		mQueue.clear();
	}

	private void enqueue(Object output) {
		mQueue.add(output);
		if (mPlaying == null) {
			playNext();
		}
	}

	private void playNext() {
		mPlaying = mQueue.poll();
		if (mPlaying == null) {
			return;
		}
		status(PlayStatus.Playing);
		if (mPlaying instanceof String) {
			if (mTtsCallback != null) {
				mTtsCallback.onTextReceived((String) mPlaying);
			}
		} else if (mPcmCallback != null) {
			List<PCMData> data = new ArrayList<>();
			for (String file : (String[]) mPlaying) {
				try {
					data.add(new PCMData(Files.readAllBytes(Paths.get(file))));
				} catch (IOException | RuntimeException e) {
					finish(PlayStatus.Error);
					return;
				}
			}
			mPcmCallback.onPCMDataReceived(data);
		}
		final int started = ++mStarted;
		mSoundCard.post(() -> {
			if (mPlaying != null && mStarted == started) {
				finish(PlayStatus.Stopped);
			}
		});
	}

	private void finish(int status) {
		if (mPlaying != null) {
			mPlaying = null;
			status(status);
			playNext();
		}
	}

	private void status(int status) {
		ReflectionHelpers.callInstanceMethod(mReal, "onStatusChanged", ClassParameter.from(int.class, status));
	}
}
