package com.brilabex.sdk.audio;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;

/**
 * Audio settings manager (TTS notifications, sound notifications and measure units).
 * <p> Allow to change TTS notifications text, sound notifications paths and other audio settings.</p>
 * <p> To get instance of this class use {@link AudioSettings#getInstance()}</p>
 */

public class AudioSettings {
	/**
	 * Holds all possible distance units settings.
	 */
	@Retention(RetentionPolicy.CLASS)
	public @interface DistanceUnits {
		/**
		 * Passed to and from native code unchanged. Kilometers sits between the two imperial
		 * options, so reordering or renumbering these changes what native code receives.
		 */
		int MilesYards = 0;
		int Kilometers = 1;
		int MilesFeets = 2;
	}

	/**
	 * Only this reference is held. The class has no instance fields, so all settings live on the
	 * native side and survive the wrapper being collected and recreated.
	 */
	private static WeakReference<AudioSettings> sInstance;

	/**
	 * Use instance of this class to call methods of {@link AudioSettings}
	 * @return AudioSettings instance
	 */
	public static synchronized AudioSettings getInstance() {
		// synchronized makes the check and the creation one step, so concurrent callers get the
		// same wrapper. Unlike AudioManagerProvider, nothing here waits for BrilabexContext
		// initialization.
		AudioSettings instance = sInstance == null ? null : sInstance.get();
		if (instance == null) {
			instance = new AudioSettings();
			sInstance = new WeakReference<>(instance);
		}
		return instance;
	}

	/**
	 * Unlike AudioManager, construction triggers no native initialization.
	 */
	private AudioSettings() {
	}

	// AudioManager settings

	public String getSpeedCamWarnSound() {
		// Each notification kind has a sound file path and a TTS text. Getters read straight from
		// native code, with no caching in Java.
		return GetSpeedCamWarnSound();
	}

	public String getTTSSpeedCamWarnText() {
		return GetTTSSpeedCamWarnText();
	}

	public String getDangerTurnNotifSound() {
		return GetDangerTurnNotifSound();
	}

	public String getTTSDangerTurnNotifText() {
		return GetTTSDangerTurnNotifText();
	}

	public String getSpeedLimWarnSound() {
		return GetSpeedLimWarnSound();
	}

	public String getTTSSpeedLimWarnText() {
		return GetTTSSpeedLimWarnText();
	}

	public String getWarnNearRailSound() {
		return GetWarnNearRailSound();
	}

	public String getTTSWarnNearRailText() {
		return GetTTSWarnNearRailText();
	}

	public String getTrafficNotifSound() {
		return GetTrafficNotifSound();
	}

	public String getTTSTrafficNotifText() {
		return GetTTSTrafficNotifText();
	}

	public String getScoutRouteNotifSound() {
		return GetScoutRouteNotifSound();
	}

	public String getTTSScoutRouteNotifText() {
		return GetTTSScoutRouteNotifText();
	}

	public String getLastMileNotifSound() {
		return GetLastMileNotifSound();
	}

	public String getTTSLastMileNotifText() {
		return GetTTSLastMileNotifText();
	}

	/**
	 * @return flag for speedcam
	 */
	public int getSpeedCamFlag() {
		// Flag values are neither interpreted nor checked on the Java side.
		return GetSpeedCamFlag();
	}

	/**
	 * @return Angle cut for dangerous turn type - easy
	 */
	public double getDangerTurnTypeEasy() {
		// Easy, medium and hard cuts are read independently; no ordering between them is enforced
		// here.
		return GetDangerTurnTypeEasy();
	}

	/**
	 * @return Angle cut for dangerous turn type - medium
	 */
	public double getDangerTurnTypeMedium() {
		return GetDangerTurnTypeMedium();
	}

	/**
	 * @return Angle cut for dangerous turn type - hard
	 */
	public double getDangerTurnTypeHard() {
		return GetDangerTurnTypeHard();
	}

	/**
	 * @return flag for DangerTurnNotif
	 */
	public int getDangerTurnNotifFlag() {
		return GetDangerTurnNotifFlag();
	}

	/**
	 * @return flag for SpeedLimit
	 */
	public int getSpeedLimitFlag() {
		return GetSpeedLimitFlag();
	}

	/**
	 * @return flag for WarnNearRail
	 */
	public int getWarnNearRailFlag() {
		return GetWarnNearRailFlag();
	}

	/**
	 * @return flag for TrafficNotif
	 */
	public int getTrafficNotifFlag() {
		return GetTrafficNotifFlag();
	}

	/**
	 * @return flag for ScoutRouteNotif
	 */
	public int getScoutRouteNotifFlag() {
		return GetScoutRouteNotifFlag();
	}

	/**
	 * @return flag for LastMileNotif
	 */
	public int getLastMileNotifFlag() {
		return GetLastMileNotifFlag();
	}

	/**
	 * @return True if road numbers are used in voice navigation
	 */
	public boolean getReadRoadNumbers() {
		return GetReadRoadNumbers();
	}

	/**
	 * @return True if road names are used in voice navigation
	 */
	public boolean getReadRoadNames() {
		return GetReadRoadNames();
	}

	/**
	 * @return True if city names are used in voice navigation
	 */
	public boolean getReadCityNames() {
		return GetReadCityNames();
	}

	/**
	 * @return @DistanceUnits
	 * @see DistanceUnits
	 */
	@DistanceUnits
	public int getUnitSettings() {
		// The annotation documents intent only. The native int is returned without checking that
		// it is one of DistanceUnits.
		return GetUnitSettings();
	}

	/**
	 * @return Optimal distance for location text to speech (TTS) if playback is not time-restricted
	 */
	public int getGoAlongDistance() {
		// Go-along and immediately distances are separate settings; nothing here keeps one larger
		// than the other.
		return GetGoAlongDistance();
	}

	/**
	 * @return Urgent distance for location text to speech (TTS), used if playback is time-restricted
	 */
	public int getImmediatelyDistance() {
		return GetImmediatelyDistance();
	}

	/**
	 * Setters forward the value as given: the path is not checked for existence, text is not
	 * trimmed, and null is not rejected in Java.
	 */
	public void setSpeedCamWarnSound(String path) {
		SetSpeedCamWarnSound(path);
	}

	public void setTTSSpeedCamWarnText(String text) {
		SetTTSSpeedCamWarnText(text);
	}

	public void setDangerTurnNotifSound(String path) {
		SetDangerTurnNotifSound(path);
	}

	public void setTTSDangerTurnNotifText(String text) {
		SetTTSDangerTurnNotifText(text);
	}

	public void setSpeedLimWarnSound(String path) {
		SetSpeedLimWarnSound(path);
	}

	public void setTTSSpeedLimWarnText(String text) {
		SetTTSSpeedLimWarnText(text);
	}

	public void setWarnNearRailSound(String path) {
		SetWarnNearRailSound(path);
	}

	public void setTTSWarnNearRailText(String text) {
		SetTTSWarnNearRailText(text);
	}

	public void setTrafficNotifSound(String path) {
		SetTrafficNotifSound(path);
	}

	public void setTTSTrafficNotifText(String text) {
		SetTTSTrafficNotifText(text);
	}

	public void setScoutRouteNotifSound(String path) {
		SetScoutRouteNotifSound(path);
	}

	public void setTTSScoutRouteNotifText(String text) {
		SetTTSScoutRouteNotifText(text);
	}

	public void setLastMileNotifSound(String path) {
		SetLastMileNotifSound(path);
	}

	public void setTTSLastMileNotifText(String text) {
		SetTTSLastMileNotifText(text);
	}

	/**
	 * Set speed cam flag
	 * @param flag flag value
	 */
	public void setSpeedCamFlag(int flag) {
		// Any int is accepted and forwarded.
		SetSpeedCamFlag(flag);
	}

	/**
	 * @param angle Angle cut for dangerous turn type - easy
	 */
	public void setDangerTurnTypeEasy(double angle) {
		// The angle is forwarded without a range check.
		SetDangerTurnTypeEasy(angle);
	}

	/**
	 * @param angle Angle cut for dangerous turn type - medium
	 */
	public void setDangerTurnTypeMedium(double angle) {
		SetDangerTurnTypeMedium(angle);
	}

	/**
	 * @param angle Angle cut for dangerous turn type - hard
	 */
	public void setDangerTurnTypeHard(double angle) {
		SetDangerTurnTypeHard(angle);
	}

	/**
	 * Set danger turn notification flag
	 * @param flag flag value
	 */
	public void setDangerTurnNotifFlag(int flag) {
		SetDangerTurnNotifFlag(flag);
	}

	/**
	 * Set speed limit flag
	 * @param flag flag value
	 */
	public void setSpeedLimitFlag(int flag) {
		SetSpeedLimitFlag(flag);
	}

	/**
	 * Set WarnNearRailroad flag
	 * @param flag flag value
	 */
	public void setWarnNearRailFlag(int flag) {
		SetWarnNearRailFlag(flag);
	}

	/**
	 * Set traffic notification flag
	 * @param flag flag value
	 */
	public void setTrafficNotifFlag(int flag) {
		SetTrafficNotifFlag(flag);
	}

	/**
	 * Set scout route notification flag
	 * @param flag flag value
	 */
	public void setScoutRouteNotifFlag(int flag) {
		SetScoutRouteNotifFlag(flag);
	}

	/**
	 * Set last mile notification flag
	 * @param flag flag value
	 */

	public void setLastMileNotifFlag(int flag) {
		SetLastMileNotifFlag(flag);
	}

	/**
	 * Setup road numbers reading in voice navigation
	 * @param set set or unset state
	 */
	public void setReadRoadNumbers(boolean set) {
		SetReadRoadNumbers(set);
	}

	/**
	 * Setup road names reading in voice navigation
	 * @param set set or unset state
	 */
	public void setReadRoadNames(boolean set) {
		SetReadRoadNames(set);
	}

	/**
	 * Setup city names reading in voice navigation
	 * @param set set or unset state
	 */
	public void setReadCityNames(boolean set) {
		SetReadCityNames(set);
	}

	/**
	 * Set measure units for text to speech
	 * @param units @DistanceUnits
	 * @see DistanceUnits
	 */
	public void setUnitSettings(@DistanceUnits int units) {
		// DistanceUnits only declares constants and restricts nothing, so any int reaches native
		// code; for example, 3 is forwarded as is.
		SetUnitSettings(units);
	}

	/**
	 * @param distance go along distance
	 */
	public void setGoAlongDistance(int distance) {
		// Not range-checked; zero or negative values are forwarded.
		SetGoAlongDistance(distance);
	}

	/**
	 * @param distance immediately distance
	 */
	public void setImmediatelyDistance(int distance) {
		SetImmediatelyDistance(distance);
	}

	/**
	 * Native declarations: names and signatures must match the native library's bindings, or the
	 * link to native code breaks.
	 */
	private native String GetSpeedCamWarnSound();

	private native String GetTTSSpeedCamWarnText();

	private native String GetDangerTurnNotifSound();

	private native String GetTTSDangerTurnNotifText();

	private native String GetSpeedLimWarnSound();

	private native String GetTTSSpeedLimWarnText();

	private native String GetWarnNearRailSound();

	private native String GetTTSWarnNearRailText();

	private native String GetTrafficNotifSound();

	private native String GetTTSTrafficNotifText();

	private native String GetScoutRouteNotifSound();

	private native String GetTTSScoutRouteNotifText();

	private native String GetLastMileNotifSound();

	private native String GetTTSLastMileNotifText();

	private native int GetSpeedCamFlag();

	private native double GetDangerTurnTypeEasy();

	private native double GetDangerTurnTypeMedium();

	private native double GetDangerTurnTypeHard();

	private native int GetDangerTurnNotifFlag();

	private native int GetSpeedLimitFlag();

	private native int GetWarnNearRailFlag();

	private native int GetTrafficNotifFlag();

	private native int GetScoutRouteNotifFlag();

	private native int GetLastMileNotifFlag();

	private native boolean GetReadRoadNumbers();

	private native boolean GetReadRoadNames();

	private native boolean GetReadCityNames();

	private native int GetUnitSettings();

	private native int GetGoAlongDistance();

	private native int GetImmediatelyDistance();

	private native void SetSpeedCamWarnSound(String path);

	private native void SetTTSSpeedCamWarnText(String text);

	private native void SetDangerTurnNotifSound(String path);

	private native void SetTTSDangerTurnNotifText(String text);

	private native void SetSpeedLimWarnSound(String path);

	private native void SetTTSSpeedLimWarnText(String text);

	private native void SetWarnNearRailSound(String path);

	private native void SetTTSWarnNearRailText(String text);

	private native void SetTrafficNotifSound(String path);

	private native void SetTTSTrafficNotifText(String text);

	private native void SetScoutRouteNotifSound(String path);

	private native void SetTTSScoutRouteNotifText(String text);

	private native void SetLastMileNotifSound(String path);

	private native void SetTTSLastMileNotifText(String text);

	private native void SetSpeedCamFlag(int flag);

	private native void SetDangerTurnTypeEasy(double angle);

	private native void SetDangerTurnTypeMedium(double angle);

	private native void SetDangerTurnTypeHard(double angle);

	private native void SetDangerTurnNotifFlag(int flag);

	private native void SetSpeedLimitFlag(int flag);

	private native void SetWarnNearRailFlag(int flag);

	private native void SetTrafficNotifFlag(int flag);

	private native void SetScoutRouteNotifFlag(int flag);

	private native void SetLastMileNotifFlag(int flag);

	private native void SetReadRoadNumbers(boolean set);

	private native void SetReadRoadNames(boolean set);

	private native void SetReadCityNames(boolean set);

	private native void SetUnitSettings(int units);

	private native void SetGoAlongDistance(int distance);

	private native void SetImmediatelyDistance(int distance);
}
