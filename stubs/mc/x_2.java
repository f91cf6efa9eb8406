package mc;

import stub.Real;

/** Stub: commonmark's OrderedList. */
@Real("org.commonmark.node.OrderedList")
public class x_2 extends s_2 {
    @Real("getMarkerDelimiter")
    public native String p();

    @Real("getMarkerStartNumber")
    public native Integer q();
}
