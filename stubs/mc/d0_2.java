package mc;

import stub.Real;

/** Stub: commonmark's Text. */
@Real("org.commonmark.node.Text")
public class d0_2 extends u_2 {
    @Real("getLiteral")
    public native String n();
}
