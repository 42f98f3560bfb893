/*
 * Sends one JSON POST per call and returns the answer body as text. Both public overloads turn the
 * string map into a JSONObject and hand it to post. An empty object is used when the map is null.
 * post opens the connection, writes the body as UTF-8, checks the status and reads the whole
 * answer. Every failure is logged and becomes a null return, so callers must test for null;
 * nothing is thrown to them.
 */
package com.renmera.air.Network;

import android.content.Context;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/**
 * Calls one method of the REST service: POSTs the parameters as a JSON object and returns the
 * response body, or null when the call fails (bad URL, no connection, a status other than 2xx).
 */
public class WebRequest {

    private static final String TAG = "WebRequest";
    /**
     * Milliseconds, applied separately to connecting and to reading, so a slow call can take up to
     * about 60 s before it returns null.
     */
    private static final int TIMEOUT = 30000;

    private final Context mContext;

    public WebRequest(Context context) {
        mContext = context;
    }

    public String getResponsedata(HashMap<String, String> data, String url) {
        // A null map is sent as an empty object "{}", not as a missing body.
        return post(new JSONObject(data == null ? new HashMap<String, String>() : data), url);
    }

    /**
     * As above, with the array added to the JSON object under key.
     */
    public String getResponsedata(HashMap<String, String> data, String key, JSONArray array, String url) {
        // put can throw, for example on a null key. The catch turns that into a logged null, the
        // same as a failed request.
        try {
            JSONObject body = new JSONObject(data == null ? new HashMap<String, String>() : data);
            body.put(key, array);
            return post(body, url);
        } catch (Exception e) {
            Log.e(TAG, "request not sent: " + e);
            return null;
        }
    }

    private String post(JSONObject body, String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Accept", "application/json");
            // The try-with-resources closes the output stream before the status is read. The
            // request is complete by then.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // The call to getResponseCode waits for the server, so a timeout or connection error
            // surfaces here and is caught below.
            int code = connection.getResponseCode();
            // Any status outside 200..299, for example 204 is accepted but 302 or 404 is not, ends
            // the call with null and leaves the error body unread.
            if (code < 200 || code > 299) {
                Log.e(TAG, url + " answered " + code);
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // All bytes are gathered first and decoded once, so a multi-byte UTF-8 character
                // split across two 8192-byte reads is still decoded correctly.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    bytes.write(buffer, 0, n);
                }
                return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            Log.e(TAG, url + " failed: " + e);
            return null;
        } finally {
            // The finally block runs on every path, including the early null returns, so each call
            // releases its connection.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
