/*
 * Keeps one lazily built OkHttpClient shared by every caller. It reads the API base URL from
 * AdConfig on every call, so an override set there takes effect at once.
 */
package com.selrabex.jimbo2023.data.remote.di;

import android.util.Base64;

import app.network.headers.AuthHeaderInterceptor;
import app.network.headers.CommonHeaderInterceptor;

import config.AdConfig;

import java.nio.charset.StandardCharsets;

import okhttp3.OkHttpClient;

/**
 * The app's HTTP client for the VPN server API. Every request it sends carries the common and the
 * auth headers.
 */
public final class ApiModule {
    /**
     * Stays null until the first client() call, and is only read and written under the class lock
     * of that synchronized method.
     */
    private static OkHttpClient client;

    private ApiModule() {
    }

    /**
     * Stand-in for the request signing, which is native code that is not available: it only encodes
     * value as Base64 (UTF-8, no line breaks) and does not read lockFilePath.
     */
    public static String doENC(String value, String lockFilePath) {
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** The shared client, built on first use. */
    public static synchronized OkHttpClient client() {
        if (client == null) {
            // Application interceptors run in the order they are added, so the request the auth
            // interceptor receives already carries the common headers.
            client = new OkHttpClient.Builder()
                    .addInterceptor(new CommonHeaderInterceptor())
                    .addInterceptor(new AuthHeaderInterceptor())
                    .build();
        }
        return client;
    }

    /** The API's base URL, from the app's settings, for example "http://localhost:8088/". */
    public static String baseUrl() {
        // Not cached: AdConfig.set of config_api_base_url, or AdConfig.reset, changes what the
        // next call returns.
        return AdConfig.apiBaseUrl();
    }
}
