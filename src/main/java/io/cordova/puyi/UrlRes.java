package io.cordova.puyi;

/**
 * Agreement links under HOME_URL load in place; other links leave the app.
 */
public class UrlRes {
    /** The server's base address: the one setting that every page address is built from. */
    public static final String HOME_URL = "http://localhost:8080";
    /** The privacy agreement page. */
    public static final String xieyiUrl = HOME_URL + "/xieyi.html";
}
