/*
 * Adds a fixed set of identification headers to every outgoing OkHttp request, then passes the
 * rebuilt request down the chain. The headers are static key and version strings, the device id
 * from AdConfig, the manufacturer and model from Build, a package name, a value from
 * ApiModule.doENC built on a fresh random UUID, and the http.agent string. The request is rebuilt
 * through newBuilder because OkHttp requests are immutable.
 */
package app.network.headers;

import android.os.Build;

import com.selrabex.jimbo2023.app.App;
import com.selrabex.jimbo2023.data.remote.di.ApiModule;

import config.AdConfig;
import checks.Preconditions;

import java.io.IOException;
import java.util.UUID;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthHeaderInterceptor implements Interceptor {

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Preconditions.checkNotNullParameter(chain, "chain");
        // addHeader appends rather than replaces, so a header of the same name that is already on
        // the request stays beside the new one.
        Request.Builder newBuilder = chain.request().newBuilder();
        newBuilder.addHeader("Authorization", "ApiKey YOUR_API_KEY");
        newBuilder.addHeader("appApiKey", "YOUR_APP_API_KEY");
        newBuilder.addHeader("appVersionCode", "30");
        newBuilder.addHeader("appVersionName", "4.0");
        String deviceId = AdConfig.getDeviceId();
        Preconditions.checkNotNull(deviceId);
        newBuilder.addHeader("uniqueDeviceID", deviceId);
        String manufacturer = Build.MANUFACTURER;
        Preconditions.checkNotNullExpressionValue(manufacturer, "MANUFACTURER");
        newBuilder.addHeader("manufacturer", manufacturer);
        String model = Build.MODEL;
        Preconditions.checkNotNullExpressionValue(model, "MODEL");
        newBuilder.addHeader("model", model);
        newBuilder.addHeader("package", "com.example.client");
        // A new UUID is made on every call, so the qwer header value can differ per request. The
        // second argument to doENC is the path of lock.file inside the app's data directory.
        String uuid = UUID.randomUUID().toString();
        Preconditions.checkNotNullExpressionValue(uuid, "uid.toString()");
        newBuilder.addHeader("qwer", ApiModule.doENC(uuid, App.AppContextProvider.getContext().getApplicationInfo().dataDir + "/lock.file"));
        // http.agent is a JVM system property and is null when it is unset.
        String property = System.getProperty("http.agent");
        Preconditions.checkNotNull(property);
        newBuilder.addHeader("userAgent", property);
        return chain.proceed(newBuilder.build());
    }
}
