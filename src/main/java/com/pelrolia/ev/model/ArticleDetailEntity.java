/*
 * Declares a type with no fields or methods, so its instances carry no data.
 */
package com.pelrolia.ev.model;

public class ArticleDetailEntity {
}
