/*
 * Stores every setting in one static map keyed by setting name, so all instances share the same
 * values, and the reset callback registered with StubsShadowProvider empties that map.
 */
package com.brilabex.stubs;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the native engine's audio settings.
 * The engine keeps one set of audio settings, not bound to any object: each getter answers what its setter stored.
 * Before a setter is called, a getter answers the empty value of its type (null, 0, false): the SDK documents no
 * other defaults.
 */
@Implements(className = "com.brilabex.sdk.audio.AudioSettings", isInAndroidSdk = false)
public class ShadowAudioSettings {
	private static final Map<String, Object> VALUES = new HashMap<>();

	static {
		StubsShadowProvider.onReset(VALUES::clear);
	}

	private static Object get(String name, Object unset) {
		return VALUES.containsKey(name) ? VALUES.get(name) : unset;
	}

	@Implementation
	protected String GetSpeedCamWarnSound() {
		return (String) get("SpeedCamWarnSound", null);
	}

	@Implementation
	protected void SetSpeedCamWarnSound(String value) {
		VALUES.put("SpeedCamWarnSound", value);
	}

	@Implementation
	protected String GetTTSSpeedCamWarnText() {
		return (String) get("TTSSpeedCamWarnText", null);
	}

	@Implementation
	protected void SetTTSSpeedCamWarnText(String value) {
		VALUES.put("TTSSpeedCamWarnText", value);
	}

	@Implementation
	protected String GetDangerTurnNotifSound() {
		return (String) get("DangerTurnNotifSound", null);
	}

	@Implementation
	protected void SetDangerTurnNotifSound(String value) {
		VALUES.put("DangerTurnNotifSound", value);
	}

	@Implementation
	protected String GetTTSDangerTurnNotifText() {
		return (String) get("TTSDangerTurnNotifText", null);
	}

	@Implementation
	protected void SetTTSDangerTurnNotifText(String value) {
		VALUES.put("TTSDangerTurnNotifText", value);
	}

	@Implementation
	protected String GetSpeedLimWarnSound() {
		return (String) get("SpeedLimWarnSound", null);
	}

	@Implementation
	protected void SetSpeedLimWarnSound(String value) {
		VALUES.put("SpeedLimWarnSound", value);
	}

	@Implementation
	protected String GetTTSSpeedLimWarnText() {
		return (String) get("TTSSpeedLimWarnText", null);
	}

	@Implementation
	protected void SetTTSSpeedLimWarnText(String value) {
		VALUES.put("TTSSpeedLimWarnText", value);
	}

	@Implementation
	protected String GetWarnNearRailSound() {
		return (String) get("WarnNearRailSound", null);
	}

	@Implementation
	protected void SetWarnNearRailSound(String value) {
		VALUES.put("WarnNearRailSound", value);
	}

	@Implementation
	protected String GetTTSWarnNearRailText() {
		return (String) get("TTSWarnNearRailText", null);
	}

	@Implementation
	protected void SetTTSWarnNearRailText(String value) {
		VALUES.put("TTSWarnNearRailText", value);
	}

	@Implementation
	protected String GetTrafficNotifSound() {
		return (String) get("TrafficNotifSound", null);
	}

	@Implementation
	protected void SetTrafficNotifSound(String value) {
		VALUES.put("TrafficNotifSound", value);
	}

	@Implementation
	protected String GetTTSTrafficNotifText() {
		return (String) get("TTSTrafficNotifText", null);
	}

	@Implementation
	protected void SetTTSTrafficNotifText(String value) {
		VALUES.put("TTSTrafficNotifText", value);
	}

	@Implementation
	protected String GetScoutRouteNotifSound() {
		return (String) get("ScoutRouteNotifSound", null);
	}

	@Implementation
	protected void SetScoutRouteNotifSound(String value) {
		VALUES.put("ScoutRouteNotifSound", value);
	}

	@Implementation
	protected String GetTTSScoutRouteNotifText() {
		return (String) get("TTSScoutRouteNotifText", null);
	}

	@Implementation
	protected void SetTTSScoutRouteNotifText(String value) {
		VALUES.put("TTSScoutRouteNotifText", value);
	}

	@Implementation
	protected String GetLastMileNotifSound() {
		return (String) get("LastMileNotifSound", null);
	}

	@Implementation
	protected void SetLastMileNotifSound(String value) {
		VALUES.put("LastMileNotifSound", value);
	}

	@Implementation
	protected String GetTTSLastMileNotifText() {
		return (String) get("TTSLastMileNotifText", null);
	}

	@Implementation
	protected void SetTTSLastMileNotifText(String value) {
		VALUES.put("TTSLastMileNotifText", value);
	}

	@Implementation
	protected int GetSpeedCamFlag() {
		return (int) get("SpeedCamFlag", 0);
	}

	@Implementation
	protected void SetSpeedCamFlag(int value) {
		VALUES.put("SpeedCamFlag", value);
	}

	@Implementation
	protected double GetDangerTurnTypeEasy() {
		return (double) get("DangerTurnTypeEasy", 0d);
	}

	@Implementation
	protected void SetDangerTurnTypeEasy(double value) {
		VALUES.put("DangerTurnTypeEasy", value);
	}

	@Implementation
	protected double GetDangerTurnTypeMedium() {
		return (double) get("DangerTurnTypeMedium", 0d);
	}

	@Implementation
	protected void SetDangerTurnTypeMedium(double value) {
		VALUES.put("DangerTurnTypeMedium", value);
	}

	@Implementation
	protected double GetDangerTurnTypeHard() {
		return (double) get("DangerTurnTypeHard", 0d);
	}

	@Implementation
	protected void SetDangerTurnTypeHard(double value) {
		VALUES.put("DangerTurnTypeHard", value);
	}

	@Implementation
	protected int GetDangerTurnNotifFlag() {
		return (int) get("DangerTurnNotifFlag", 0);
	}

	@Implementation
	protected void SetDangerTurnNotifFlag(int value) {
		VALUES.put("DangerTurnNotifFlag", value);
	}

	@Implementation
	protected int GetSpeedLimitFlag() {
		return (int) get("SpeedLimitFlag", 0);
	}

	@Implementation
	protected void SetSpeedLimitFlag(int value) {
		VALUES.put("SpeedLimitFlag", value);
	}

	@Implementation
	protected int GetWarnNearRailFlag() {
		return (int) get("WarnNearRailFlag", 0);
	}

	@Implementation
	protected void SetWarnNearRailFlag(int value) {
		VALUES.put("WarnNearRailFlag", value);
	}

	@Implementation
	protected int GetTrafficNotifFlag() {
		return (int) get("TrafficNotifFlag", 0);
	}

	@Implementation
	protected void SetTrafficNotifFlag(int value) {
		VALUES.put("TrafficNotifFlag", value);
	}

	@Implementation
	protected int GetScoutRouteNotifFlag() {
		return (int) get("ScoutRouteNotifFlag", 0);
	}

	@Implementation
	protected void SetScoutRouteNotifFlag(int value) {
		VALUES.put("ScoutRouteNotifFlag", value);
	}

	@Implementation
	protected int GetLastMileNotifFlag() {
		return (int) get("LastMileNotifFlag", 0);
	}

	@Implementation
	protected void SetLastMileNotifFlag(int value) {
		VALUES.put("LastMileNotifFlag", value);
	}

	@Implementation
	protected boolean GetReadRoadNumbers() {
		return (boolean) get("ReadRoadNumbers", false);
	}

	@Implementation
	protected void SetReadRoadNumbers(boolean value) {
		VALUES.put("ReadRoadNumbers", value);
	}

	@Implementation
	protected boolean GetReadRoadNames() {
		return (boolean) get("ReadRoadNames", false);
	}

	@Implementation
	protected void SetReadRoadNames(boolean value) {
		VALUES.put("ReadRoadNames", value);
	}

	@Implementation
	protected boolean GetReadCityNames() {
		return (boolean) get("ReadCityNames", false);
	}

	@Implementation
	protected void SetReadCityNames(boolean value) {
		VALUES.put("ReadCityNames", value);
	}

	@Implementation
	protected int GetUnitSettings() {
		return (int) get("UnitSettings", 0);
	}

	@Implementation
	protected void SetUnitSettings(int value) {
		VALUES.put("UnitSettings", value);
	}

	@Implementation
	protected int GetGoAlongDistance() {
		return (int) get("GoAlongDistance", 0);
	}

	@Implementation
	protected void SetGoAlongDistance(int value) {
		VALUES.put("GoAlongDistance", value);
	}

	@Implementation
	protected int GetImmediatelyDistance() {
		return (int) get("ImmediatelyDistance", 0);
	}

	@Implementation
	protected void SetImmediatelyDistance(int value) {
		VALUES.put("ImmediatelyDistance", value);
	}
}
