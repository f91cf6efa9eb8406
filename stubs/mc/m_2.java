package mc;

import stub.Real;

/** Stub: commonmark's HtmlBlock. */
@Real("org.commonmark.node.HtmlBlock")
public class m_2 extends u_2 {
    @Real("getLiteral")
    public native String o();
}
