// Stand-in for OkGo's logging interceptor, which is not served: hands on to OkHttp's, logging under a tag.
package com.lzy.okgo.interceptor;

import java.io.IOException;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Passes each call to OkHttp's logging interceptor, which writes to a tag-named Logger at the
 * color level; only BODY exists here.
 */
public class HttpLoggingInterceptor implements Interceptor {
    public enum Level { BODY }

    private final Logger logger;
    private volatile java.util.logging.Level colorLevel = java.util.logging.Level.INFO;
    private final okhttp3.logging.HttpLoggingInterceptor delegate;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
        delegate = new okhttp3.logging.HttpLoggingInterceptor(message -> logger.log(colorLevel, message));
    }

    public void setPrintLevel(Level level) {
        delegate.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.valueOf(level.name()));
    }

    public void setColorLevel(java.util.logging.Level level) {
        colorLevel = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return delegate.intercept(chain);
    }
}
