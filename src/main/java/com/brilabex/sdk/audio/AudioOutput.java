package com.brilabex.sdk.audio;

/**
 * An output that {@link AudioManager#playOutput(AudioOutput)} plays.
 */
public abstract class AudioOutput {
}
