/*
 * Supplies one file per key for action widget state and opens it with ActionWidgetStateSerializer.
 * a joins "action_widget_state" and fileKey through u_2 with "_" and hands the name to g4.a_2.a. b
 * gives j_2.c a supplier that calls a with the same context and key only when it is invoked.
 */
package app.actionwidget;

import android.content.Context;

import h4.j_2;

import h7.u_2;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;


public final class WidgetStateFileStore implements b5.c_2 {
	@NotNull
	public static final Companion Default = new Companion(null);

	@Override
	@NotNull
	public File a(@NotNull Context context, @NotNull String fileKey) {
		String fileName = u_2.j0(u_2.o(new String[]{"action_widget_state", fileKey}), "_", null, null, 0, null, null, 62, null);
		return g4.a_2.a(context, fileName);
	}

	@Override
	@Nullable
	public Object b(@NotNull Context context, @NotNull String fileKey, @NotNull k7.e_2 continuation) {
		return j_2.c(j_2.a, new ActionWidgetStateSerializer(), null, null, null, () -> this.a(context, fileKey), 14, null);
	}

	public static final class Companion {
		public Companion(u7.k_2 $constructor_marker) {
			this();
		}

		private Companion() {
		}
	}
}
