package mc;

import stub.Real;

/** Stub: commonmark's IndentedCodeBlock. */
@Real("org.commonmark.node.IndentedCodeBlock")
public class p_2 extends u_2 {
    @Real("getLiteral")
    public native String o();
}
