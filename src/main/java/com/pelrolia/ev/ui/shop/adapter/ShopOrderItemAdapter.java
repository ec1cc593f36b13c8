/*
 * Declares an empty public class with no fields or methods.
 */
package com.pelrolia.ev.ui.shop.adapter;

public class ShopOrderItemAdapter{
}
