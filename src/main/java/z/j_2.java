/*
 * Exposes a single za.d_2 through b(), declared non-null.
 */
package z;

import org.jetbrains.annotations.NotNull;

public interface j_2 {
	@NotNull
	za.d_2 b();
}
