/*
 * Draws one row of the saved vault list. vaultPickerLazyContent fills files from getSavedVaults
 * and hands in the same flag, current vault and callback it uses for the detected list. For each
 * index it reads the file and derives isSelected. It then reuses or builds a SelectSavedVault and
 * passes all three to WidgetConfigUiKt.vaultListItemEntry, calling g0_2.c after the entry.
 */
package app.config.ui;

import d0.e_2;

import g7.n0_2;

import java.io.File;
import java.util.List;

import t7.a_2;
import t7.l_2;
import t7.r_2;

import u7.t_2;

import v0.g0_2;

import y0.o_2;
import y0.y_2;

/**
 * Draws one row of the second vault group per index. It matches DetectedVaultItems apart from its
 * group key and action class.
 */
public final class SavedVaultItems implements r_2 {
    final List files;

    /**
     * When true, no saved row is marked, even the one equal to currentFile.
     */
    final boolean ignoreSelection;

    final File currentFile;

    final l_2 onSelect;

    public SavedVaultItems(List files, boolean ignoreSelection, File currentFile, l_2 onSelect) {
        this.files = files;
        this.ignoreSelection = ignoreSelection;
        this.currentFile = currentFile;
        this.onSelect = onSelect;
    }

    public final void renderItem(e_2 lazyItemScope, int index, o_2 composer, int changed) {
        int dirty = changed;

        if ((changed & 6) == 0) {
            dirty |= composer.T(lazyItemScope) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= (composer.i(index) ? 32 : 16);
        }

        // dirty & 147 keeps bit 0 and the low bits 2, 16 and 128. dirty = 146 makes the flag
        // false, and dirty = 148 (index slot 16, scope slot 4) makes it true.
        boolean testFlag = (dirty & 147) != 146;
        boolean isSelected = true;

        if (composer.B(testFlag, dirty & 1)) {
            if (y_2.L()) {
                y_2.U(
                        802480018,
                        dirty,
                        -1,
                        "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)"
                );
            }

            // An index at or past files.size() throws IndexOutOfBoundsException; the count handed
            // to the lazy list is that same size.
            File file = (File) files.get(index);
            composer.U(995340613);
            // A vault is only marked when the current-vault entry is not the selection.
            if (ignoreSelection || !t_2.b(file, currentFile)) {
                // Example: with ignoreSelection false and t_2.b(file, currentFile) true,
                // isSelected stays true. With ignoreSelection true it is cleared for every row.
                isSelected = false;
            }
            // The | evaluates both calls every time; || would skip composer.l(file) whenever the
            // first call is true.
            boolean inputMatch = composer.T(onSelect) | composer.l(file);
            Object remembered = composer.f();
            // Otherwise the SelectSavedVault from composer.f() is reused, so its onSelect and file
            // stay those stored when it was built.
            if (inputMatch || remembered == o_2.a.a()) {
                remembered = new SelectSavedVault(onSelect, file);
                composer.L(remembered);
            }
            a_2 fn = (a_2) remembered;
            WidgetConfigUiKt.vaultListItemEntry(file, isSelected, fn, composer, 0);
            g0_2.c(null, 0.0F, 0L, composer, 0, 7);
            composer.K();

            if (y_2.L()) {
                y_2.T();
            }

        } else {
            composer.z();
        }
    }

    @Override
    public Object p(Object lazyItemScope, Object index, Object composer, Object changed) {
        // Casts the boxed index and changed to Number before intValue; returns n0_2.a to fit the
        // r_2 shape.
        renderItem((e_2) lazyItemScope, ((Number) index).intValue(), (o_2) composer, ((Number) changed).intValue());
        return n0_2.a;
    }
}
