/*
 * Implements v1.b_2 with no members of its own.
 */
package app.passwordgen.ui;

public final class PlaceholderCallback implements v1.b_2 {
    public PlaceholderCallback(int kind) {
    }
}
