/*
 * Declares an empty public class with no fields or methods.
 */
package com.pelrolia.ev.ui.my.adapter;

public class CheckAdapter{
}
