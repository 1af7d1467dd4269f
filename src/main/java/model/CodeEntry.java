/*
 * Plain holder of four public string fields, each null until assigned.
 */
package model;

/**
 * One row of TCodePass or TCodName; the constructor argument is ignored.
 */
public final class CodeEntry {
    public String id;
    public String name;
    public String pass;
    public String color;

    public CodeEntry(int kind) {
    }
}
