/*
 * Zero-argument action that DetectedVaultItems builds for each row. a() calls invokeCallback,
 * which passes the stored file to onSelect.m, then returns n0_2.a.
 */
package app.config.ui;

import g7.n0_2;

import java.io.File;

import t7.a_2;
import t7.l_2;

final class SelectDetectedVault implements a_2 {
    final l_2 onSelect;

    final File file;

    SelectDetectedVault(l_2 onSelect, File file) {
        this.onSelect = onSelect;
        this.file = file;
    }

    @Override
    public Object a() {
        invokeCallback();
        return n0_2.a;
    }

    public final void invokeCallback() {
        onSelect.m(file);
    }
}
