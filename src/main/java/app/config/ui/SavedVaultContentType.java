/*
 * Singleton l_2 whose m returns null for any item; vaultPickerLazyContent pairs it with the saved
 * vault list.
 */
package app.config.ui;

import t7.l_2;

public final class SavedVaultContentType implements l_2 {
    public static final SavedVaultContentType INSTANCE;

    @Override
    public final Void m(Object item) {
        return null;
    }

    static {
        INSTANCE = new SavedVaultContentType();
    }
}
