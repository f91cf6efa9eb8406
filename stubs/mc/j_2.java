package mc;

import stub.Real;

/** Stub: commonmark's FencedCodeBlock. */
@Real("org.commonmark.node.FencedCodeBlock")
public class j_2 extends u_2 {
    @Real("getLiteral")
    public native String q();
}
