package mc;

import stub.Real;

/** Stub: commonmark's Node. */
@Real("org.commonmark.node.Node")
public abstract class u_2 {
    @Real("getFirstChild")
    public native u_2 c();

    @Real("getNext")
    public native u_2 e();
}
