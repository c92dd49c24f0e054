/*
 * Declares callbacks for a tagged response and error; the constructor keeps nothing.
 */
package com.cytevio.browser;

import android.app.Activity;

public class RequestNetwork {
	
	public RequestNetwork(Activity _activity) {
	}
	
	public interface RequestListener {
		void onResponse(String _tag, String _response);
		void onErrorResponse(String _tag, String _message);
	}
}
