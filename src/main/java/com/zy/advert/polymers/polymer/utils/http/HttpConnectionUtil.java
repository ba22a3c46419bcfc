/*
 * Posts a map as a JSON body over HttpURLConnection, starting a new thread for every call, and
 * reports through a two-method callback. There is no thread pool and no hand-off to the main
 * thread, so a callback that touches views must post back itself. The tag is only passed through
 * to onComplete, which lets one callback tell its requests apart.
 */
package com.zy.advert.polymers.polymer.utils.http;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Sends a request on a background thread and answers through the callback on that thread.
 */
public class HttpConnectionUtil {

    /**
     * POST is the only value; its name() is the HTTP verb sent.
     */
    public enum HttpMethod {
        POST
    }

    public interface HttpConnectionCallback {
        void onComplete(String result, Object tag);

        void onFault();
    }

    /**
     * The params go as a JSON body. A 2xx answer calls onComplete with the body and the tag;
     * anything else, or an exception, calls onFault.
     */
    public static void asyncConnect(final String url, final Map<String, Object> params, final HttpMethod method,
                                    final Object tag, final HttpConnectionCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod(method.name());
                    // Connect and read each allow 10 seconds, and a timeout throws into the catch
                    // that calls onFault.
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    OutputStream out = connection.getOutputStream();
                    // JSONObject converts the map's values. The body is written as UTF-8 to match
                    // the Content-Type header.
                    out.write(new JSONObject(params).toString().getBytes(StandardCharsets.UTF_8));
                    out.close();
                    int code = connection.getResponseCode();
                    // Any 2xx passes through, e.g. 200 or 204, while a 404 or 500 goes straight to
                    // onFault without the body being read.
                    if (code < 200 || code >= 300) {
                        callback.onFault();
                        return;
                    }
                    InputStream in = connection.getInputStream();
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    int n;
                    // Copies the response in 4 KB chunks until read returns -1 at the end of the
                    // stream.
                    while ((n = in.read(buffer)) != -1) {
                        body.write(buffer, 0, n);
                    }
                    in.close();
                    callback.onComplete(body.toString("UTF-8"), tag);
                } catch (Exception e) {
                    callback.onFault();
                } finally {
                    // Runs on every path, including the early return after a non-2xx code.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }
}
