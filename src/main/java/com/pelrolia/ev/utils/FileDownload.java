/*
 * An empty class: it declares no fields, constructors or methods.
 */
package com.pelrolia.ev.utils;

public class FileDownload {
}
