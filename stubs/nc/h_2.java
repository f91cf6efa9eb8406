package nc;

import stub.Real;

/** Stub: commonmark's Parser. */
@Real("org.commonmark.parser.Parser")
public class h_2 {
    @Real("builder")
    public static native a_2 a();

    @Real("parse")
    public native mc.u_2 c(String input);

    /** Stub: Parser.Builder. */
    @Real("org.commonmark.parser.Parser$Builder")
    public static class a_2 {
        @Real("extensions")
        public native a_2 m(Iterable extensions);

        @Real("build")
        public native h_2 k();
    }
}
