/*
 * Returns a list for a nullable integer key, declared never null.
 */
package actionwidget;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface f_2 {
	@NotNull
	List g(@Nullable Integer key);
}
