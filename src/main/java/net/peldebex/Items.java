/*
 * Calling init has no effect, because its body is empty.
 */
package net.peldebex;

public class Items {

    public static void init() {
    }
}
