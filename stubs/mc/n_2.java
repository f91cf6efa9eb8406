package mc;

import stub.Real;

/** Stub: commonmark's HtmlInline. */
@Real("org.commonmark.node.HtmlInline")
public class n_2 extends u_2 {
    @Real("getLiteral")
    public native String n();
}
