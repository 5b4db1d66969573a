/*
 * Scales a count by numerator/denominator in int arithmetic, multiplying before the truncating
 * divide, then adds extra: compute(12, 4, 3, 1) gives 17.
 */
package util;

public final class MapCapacity {
    /** count * numerator / denominator + extra, e.g. a capacity that holds count entries at a given load factor. */
    public static int compute(int count, int numerator, int denominator, int extra) {
        return count * numerator / denominator + extra;
    }
}
