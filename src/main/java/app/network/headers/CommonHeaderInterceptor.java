/*
 * Rebuilds each outgoing request with four fixed headers (keep-alive, an insecure-request upgrade
 * flag, an application name and no-cache) and forwards it down the OkHttp chain.
 */
package app.network.headers;

import checks.Preconditions;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class CommonHeaderInterceptor implements Interceptor {

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Preconditions.checkNotNullParameter(chain, "chain");
        Request.Builder newBuilder = chain.request().newBuilder();
        // These are appended with addHeader, so any same-named header already present stays.
        newBuilder.addHeader("Connection", "keep-alive");
        newBuilder.addHeader("Upgrade-Insecure-Requests", "1");
        newBuilder.addHeader("application", "com.example.client");
        newBuilder.addHeader("Cache-Control", "no-cache");
        return chain.proceed(newBuilder.build());
    }
}
