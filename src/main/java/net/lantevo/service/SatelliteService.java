/*
 * Shares one AsyncHttpClient and an application context across callers. getInstance creates the
 * single instance on first use and rebinds its context on every call, so it must run before
 * GetFavorite_String. Execute posts form params and hands the parsed JSON reply to the callback.
 */
package net.lantevo.service;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

public class SatelliteService {
	public enum FAVORITE_TYPE {
		Sender
	}

	public interface OnJSONResponseCallback {
		void onJSONResponse(boolean success, JSONObject response);
	}

	private static SatelliteService Instance;
	private final AsyncHttpClient client = new AsyncHttpClient();
	private Context context;

	public static SatelliteService getInstance(Context context) {
		if (Instance == null) {
			Instance = new SatelliteService();
		}
		// The application context rather than an activity, so the long-lived singleton keeps no
		// activity alive.
		Instance.context = context.getApplicationContext();
		return Instance;
	}

	public String GetFavorite_String(FAVORITE_TYPE type) {
		return context.getSharedPreferences(ConstantService.SETTING_FILE, Context.MODE_PRIVATE)
				.getString(type.name(), "");
	}

	/** Posts params to url; calls back false and null unless a JSON object is answered. */
	public void Execute(String url, RequestParams params, OnJSONResponseCallback callback) {
		client.post(url, params, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, String body) {
				JSONObject response = null;
				try {
					response = new JSONObject(body);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				// A body that is not a JSON object, such as an array or HTML, reaches the callback
				// as false with null.
				callback.onJSONResponse(response != null, response);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String body, Throwable e) {
				callback.onJSONResponse(false, null);
			}
		});
	}
}
