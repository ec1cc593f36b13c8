package com.lib.netcore.listenter;

/**
 * Told the outcome of a download; onSuccess gets the saved file's path.
 */
public abstract class FileRequestListener<T> extends RequestListener<T> {
}
