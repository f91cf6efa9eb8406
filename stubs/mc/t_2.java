package mc;

import stub.Real;

/** Stub: commonmark's ListItem. */
@Real("org.commonmark.node.ListItem")
public class t_2 extends u_2 {
}
