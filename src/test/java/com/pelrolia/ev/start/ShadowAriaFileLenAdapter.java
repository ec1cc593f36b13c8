package com.pelrolia.ev.start;

import static org.robolectric.util.reflector.Reflector.reflector;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * On a phone HttpURLConnection (OkHttp inside Android) gives its header map with names case-blind, so Aria's file length
 * adapter finds "Content-Length" whatever case the server wrote it in. Under Robolectric's JVM the JDK's connection keys the
 * map as written ("Content-length", as the JDK's HttpServer writes it), and Aria read no length: the file it wrote was then
 * taken for a broken one and the download failed. This hands the adapter the headers as a phone's map holds them.
 */
@Implements(className = ShadowAriaFileLenAdapter.ADAPTER, isInAndroidSdk = false)
public class ShadowAriaFileLenAdapter {
    static final String ADAPTER = "com.arialyy.aria.http.download.HttpDFileInfoTask$FileLenAdapter";

    @RealObject
    private Object real;

    @Implementation
    protected long handleFileLen(Map<String, List<String>> headers) {
        Map<String, List<String>> caseBlind = new TreeMap<>(Comparator.nullsFirst(String.CASE_INSENSITIVE_ORDER));
        caseBlind.putAll(headers);
        return reflector(FileLenAdapterReflector.class, real).handleFileLen(caseBlind);
    }

    @ForType(className = ADAPTER)
    interface FileLenAdapterReflector {
        @Direct
        long handleFileLen(Map<String, List<String>> headers);
    }
}
