// Stand-in for OkGo's cache modes, which are not served.
package com.lzy.okgo.cache;

/**
 * Only one of OkGo's cache modes.
 */
public enum CacheMode { FIRST_CACHE_THEN_REQUEST }
