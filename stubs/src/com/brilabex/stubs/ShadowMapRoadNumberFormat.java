package com.brilabex.stubs;

import com.brilabex.sdk.map.MapRoadNumberFormat;
import com.brilabex.sdk.map.MapRoadNumberFormat.NumberShape;
import com.brilabex.sdk.map.MapRoadNumberFormat.SignColor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Stands in for the native engine's road number styles. The number shown is the shield's, else the second token's.
 * Its road class is its first letter: E roads get the green E shield and A roads the green A one (the sign colours the
 * SDK names after them), with white text; other numbers get no shape.
 */
@Implements(className = "com.brilabex.sdk.map.MapRoadNumberFormat", isInAndroidSdk = false)
public class ShadowMapRoadNumberFormat {
	@Implementation
	protected static MapRoadNumberFormat CreateMapRoadNumberFormat(String insideShieldNumber, String insideSecondTokenNumber) {
		String number = insideShieldNumber == null || insideShieldNumber.isEmpty() ? insideSecondTokenNumber : insideShieldNumber;
		char road = number == null || number.isEmpty() ? ' ' : Character.toUpperCase(number.charAt(0));
		int shape = road == 'E' ? NumberShape.GreenERect : road == 'A' ? NumberShape.GreenARect : NumberShape.Unknown;
		return ReflectionHelpers.callConstructor(MapRoadNumberFormat.class, ClassParameter.from(int.class, shape),
				ClassParameter.from(String.class, number),
				ClassParameter.from(int.class, shape == NumberShape.Unknown ? SignColor.Unknown : SignColor.White));
	}
}
