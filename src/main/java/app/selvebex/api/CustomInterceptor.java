/*
 * OkHttp interceptor built with one fixed token; each request either passes through untouched or
 * is rebuilt with the header before it proceeds.
 */
package app.selvebex.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds an Authorization header carrying the token, unless the token is empty.
 */
public class CustomInterceptor implements Interceptor {

    private final String token;

    public CustomInterceptor(String token) {
        this.token = token;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // A null token is treated the same as an empty one.
        if (token == null || token.isEmpty()) {
            return chain.proceed(request);
        }
        // header() replaces any Authorization header already on the request; the token "abc" is
        // sent as "Bearer abc".
        return chain.proceed(request.newBuilder().header("Authorization", "Bearer " + token).build());
    }
}
