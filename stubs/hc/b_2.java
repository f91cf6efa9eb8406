package hc;

import org.commonmark.Extension;

import stub.Real;

/** Stub: commonmark's StrikethroughExtension. */
@Real("org.commonmark.ext.gfm.strikethrough.StrikethroughExtension")
public class b_2 {
    @Real("create")
    public static native Extension c();
}
