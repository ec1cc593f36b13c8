/*
 * Pairs two public String fields, label and value, both null until assigned.
 */
package app.model;

public class NamePair {
    public String label;
    public String value;
}
