/*
 * Converts string maps to JSON object text and back.
 */
package com.ixdaro;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The text the game and this side exchange: a JSON object of strings.
 */
public class SDKUtil {

	public static String mapToStr(HashMap<String, String> map) {
		return new JSONObject(map).toString();
	}

	public static HashMap<String, String> strToMap(String str) {
		HashMap<String, String> map = new HashMap<String, String>();
		try {
			JSONObject jo = new JSONObject(str);
			Iterator<String> keys = jo.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				// optString gives every value as text, so a number 3 comes back as "3".
				map.put(key, jo.optString(key));
			}
		} catch (JSONException e) {
			// Text that is not a JSON object leaves the map empty; the error is only printed.
			e.printStackTrace();
		}
		return map;
	}
}
