// Stand-in for the GDT ad SDK, which can't be had here: only the members the project calls.
package com.qq.e.comm.constants;

public class AdPatternType {
    public static final int NATIVE_2IMAGE_2TEXT = 1;
    public static final int NATIVE_VIDEO = 2;
    public static final int NATIVE_3IMAGE = 3;
}
