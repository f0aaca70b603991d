package com.cylatra.MSkins;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.cylatra.helpers.RequestManager;

/**
 * Text settings from the server: a flag value by key (api/flags?key=K) or the text of any url
 * (the FAQ, the privacy policy). Either way the text goes to the listener; a failed request is
 * only logged and the listener is not called.
 */
public class RemoteConfig {

    interface onPreferenceDownloadedListener {
        void onPreferenceDownloaded(String text);
    }

    public static void loadFlag(Context context, String key, onPreferenceDownloadedListener listener) {
        fetch(context, AppConfig.serverUrl + "api/flags?key=" + ViewUtils.encode(key), listener);
    }

    public static void fetch(Context context, String url, onPreferenceDownloadedListener listener) {
        RequestQueue queue = RequestManager.getInstance(context).getRequestQueue();

        TextListener textListener = new TextListener(listener);
        StringRequest request = new StringRequest(url, textListener, textListener);

        queue.add(request);
    }

    /** Hands the response text to the listener; an error is logged. */
    static final class TextListener implements Response.Listener<String>, Response.ErrorListener {

        final onPreferenceDownloadedListener listener;

        TextListener(onPreferenceDownloadedListener listener) {
            this.listener = listener;
        }

        @Override
        public void onResponse(String text) {
            this.listener.onPreferenceDownloaded(text);
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            error.printStackTrace();
        }
    }
}
