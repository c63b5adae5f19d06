package com.brilabex.stubs;

import com.brilabex.sdk.context.BrilabexContext;
import com.brilabex.sdk.context.BrilabexContext.OnInitListener;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Stands in for the native engine's initialisation. The engine checks the API key of the configuration it is
 * given; that licence check stays in force here: the stand-in accepts no key.
 */
@Implements(value = BrilabexContext.class, isInAndroidSdk = false)
public class ShadowBrilabexContext {
	@RealObject
	private BrilabexContext mReal;

	@Implementation
	protected void Initialize(String configuration) {
		int result;
		try {
			JSONObject authentication = new JSONObject(configuration).getJSONObject("Authentication");
			// A key that is there is refused; one that is missing cannot be verified.
			result = authentication.optString("app_key").isEmpty()
					? OnInitListener.Result.ApiKeyVerificationFailed : OnInitListener.Result.InvalidApiKey;
		} catch (JSONException e) {
			result = OnInitListener.Result.RuntimeError;
		}
		ReflectionHelpers.callInstanceMethod(mReal, "onInitCompleted", ClassParameter.from(int.class, result));
	}
}
