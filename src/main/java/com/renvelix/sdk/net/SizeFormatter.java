/*
 * Formats a byte count as text in the largest binary unit (powers of 1024) that the value reaches,
 * with at most two decimals.
 */
package com.renvelix.sdk.net;

import java.text.DecimalFormat;

public class SizeFormatter {
    private static final long KB = 1024;
    private static final long MB = KB * KB;
    private static final long GB = MB * KB;
    private static final long TB = GB * KB;

    public static String formatSize(long size) {
        // The units run from largest to smallest, so the first unit not larger than size is
        // chosen.
        long[] unitSizes = {TB, GB, MB, KB, 1};
        String[] unitNames = {"TB", "GB", "MB", "KB", "B"};
        // Zero and negative sizes both give 0 B.
        if (size < 1) {
            return "0 " + unitNames[unitNames.length - 1];
        }
        for (int i = 0; i < unitSizes.length; i++) {
            if (size >= unitSizes[i]) {
                return formatUnit(size, unitSizes[i], unitNames[i]);
            }
        }
        return null;
    }

    private static String formatUnit(long size, long unitSize, String unit) {
        // 1536 bytes give 1536 / 1024 = 1.5, formatted as 1.5 KB. Plain bytes skip the division,
        // so 500 becomes 500 B. DecimalFormat uses the default locale, so the decimal separator
        // can be a comma.
        double value = unitSize > 1 ? (double) size / unitSize : size;
        return new DecimalFormat("#.##").format(value) + " " + unit;
    }
}
