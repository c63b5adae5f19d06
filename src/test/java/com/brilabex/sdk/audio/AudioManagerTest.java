/*
 * Checks the audio manager's output queue once the engine is past its licence check. A status
 * listener and redirected TTS and PCM output all write to one event list, and each test compares
 * the order of those events. The first queued output plays inside playOutput itself, while later
 * outputs wait until the main looper runs. In these traces, status 0 marks an output starting, 1
 * marks its end, and 2 marks a file that could not be read.
 */
package com.brilabex.sdk.audio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brilabex.sdk.TestEngine;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AudioManagerTest {
	@Rule
	public TemporaryFolder mFolder = new TemporaryFolder();
	private final List<String> mEvents = new ArrayList<>();
	private AudioManager mAudio;

	@Before
	public void initialise() throws Exception {
		TestEngine.initialised();
		mAudio = AudioManagerProvider.getInstance().get();
		mAudio.addPlayStatusListener(status -> mEvents.add("status " + status));
	}

	@Test
	public void queuedOutputsPlayOneAfterAnotherIntoTheRedirections() throws Exception {
		File sound = mFolder.newFile("turn.pcm");
		Files.write(sound.toPath(), new byte[]{1, 2, 3});
		List<PCMData> received = new ArrayList<>();
		mAudio.redirectTTSOutput(text -> mEvents.add("tts " + text));
		mAudio.redirectPCMDataOutput(received::addAll);

		mAudio.playOutput(new AudioTTSOutput("Turn left"));
		mAudio.playOutput(new AudioFileOutput(List.of(sound.getPath())));
		// Only the speech ran inside the calls; the file output is still waiting in the queue.
		assertEquals(List.of("status 0", "tts Turn left"), mEvents);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("status 0", "tts Turn left", "status 1", "status 0", "status 1"), mEvents);
		// The file's three bytes reach the PCM redirection unchanged.
		assertArrayEquals(new byte[]{1, 2, 3}, received.get(0).getData());

		mEvents.clear();
		mAudio.playOutput(new AudioFileOutput(List.of(new File(mFolder.getRoot(), "missing.pcm").getPath())));
		assertEquals(List.of("status 0", "status 2"), mEvents);
	}

	@Test
	public void skipStopAndClearActOnTheQueue() {
		AudioManager.PlayStatusListener once = new AudioManager.PlayStatusListener() {
			@Override
			public void onStatusChanged(int status) {
				mEvents.add("once " + status);
				// Because it removes itself during its callback, it sees only the first status,
				// while the other listener keeps receiving.
				mAudio.removePlayStatusListener(this);
			}
		};
		mAudio.addPlayStatusListener(once);
		mAudio.redirectTTSOutput(text -> mEvents.add(text));
		for (String text : new String[]{"a", "b", "c", "d"}) {
			mAudio.playOutput(new AudioTTSOutput(text));
		}
		mAudio.skipCurrentOutput();
		mAudio.clearQueue();
		shadowOf(Looper.getMainLooper()).idle();
		// a was already playing, so skip ended it and started b, and clearQueue then dropped c and
		// d.
		assertEquals(List.of("status 0", "once 0", "a", "status 1", "status 0", "b", "status 1"), mEvents);

		mEvents.clear();
		mAudio.playOutput(new AudioTTSOutput("e"));
		mAudio.playOutput(new AudioTTSOutput("f"));
		mAudio.stopOutputAndClearQueue();
		shadowOf(Looper.getMainLooper()).idle();
		// e had started before the stop, so it ends with status 1 and f never plays.
		assertEquals(List.of("status 0", "e", "status 1"), mEvents);
	}
}
