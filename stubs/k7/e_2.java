package k7;

import stub.Real;

/** Stub: kotlin.coroutines.Continuation. */
@Real("kotlin.coroutines.Continuation")
public interface e_2 {
}
