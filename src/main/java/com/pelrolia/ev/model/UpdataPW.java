/*
 * Empty class with no fields or methods; only its type carries meaning.
 */
package com.pelrolia.ev.model;

public class UpdataPW {
}
