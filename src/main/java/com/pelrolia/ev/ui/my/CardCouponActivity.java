/*
 * Declares an empty public class with no fields or methods.
 */
package com.pelrolia.ev.ui.my;

public class CardCouponActivity{
}
