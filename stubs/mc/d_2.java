package mc;

import stub.Real;

/** Stub: commonmark's Code. */
@Real("org.commonmark.node.Code")
public class d_2 extends u_2 {
    @Real("getLiteral")
    public native String n();
}
