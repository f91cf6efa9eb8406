/*
 * Maps an ActionKind and its ActionWidgetState to what the widget shows and launches. For
 * NEW_NOTE, getTitleRes and authorityFor switch to the unique-note variants when a loaded state
 * asks for UNIQUE_NOTE. fromLegacy converts an old config, resolveVault moves between Loaded and
 * Missing, and buildIntent assembles an ACTION_VIEW URI from url_scheme, the authority and the
 * parameters the kind's options allow.
 */
package app.actionwidget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

import legacystate.LegacyWidgetState;

import widgetconfig.NewNoteType;
import widgetconfig.TabType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import md.obsidian.R;

import ta.q_2;

import u7.t_2;

import actionwidget.ActionWidgetState;

public abstract class ActionTypeUtils {
    public static final int getTitleRes(@NotNull ActionKind actionKind, @NotNull ActionWidgetState actionWidgetState) {
        // Only a Loaded state carries a note type; other states and other kinds use the kind's own
        // title.
        if (actionKind == ActionKind.NEW_NOTE && (actionWidgetState instanceof ActionWidgetState.Loaded)) {
            if (((ActionWidgetState.Loaded) actionWidgetState).getNewNoteType() == NewNoteType.UNIQUE_NOTE) {
                return R.string.unique_note_title;
            }
        }
        return actionKind.getTitleRes();
    }

    @Nullable
    public static final ActionWidgetState.Loaded fromLegacy(@NotNull ActionKind actionKind, @NotNull LegacyWidgetState.Config legacy) {
        // Returns null unless t_2.b accepts the legacy action id against this kind's id.
        if (!t_2.b(legacy.getActionId(), actionKind.getId())) {
            return null;
        }
        String vaultName = legacy.getVaultName();
        if (vaultName == null) {
            // An absent legacy vault name becomes an empty string; the pane type starts as
            // CURRENT_TAB and the query as null.
            vaultName = "";
        }
        return new ActionWidgetState.Loaded(vaultName, TabType.CURRENT_TAB, null, legacy.getNoteType());
    }

    // Marks a configured vault as missing when it can no longer be resolved, and restores it once it can.
    @NotNull
    public static final ActionWidgetState resolveVault(@NotNull ActionKind actionKind, @NotNull ActionWidgetState actionWidgetState, @NotNull t7.l_2<String, File> resolve) {
        // Kinds without the VAULT option come back unchanged.
        if (!actionKind.getOptions().contains(ConfigOption.VAULT)) {
            return actionWidgetState;
        }
        if (actionWidgetState instanceof ActionWidgetState.Loaded) {
            ActionWidgetState.Loaded loaded = (ActionWidgetState.Loaded) actionWidgetState;
            // A name q_2.h0 accepts, or one the resolver maps to a file, stays Loaded; otherwise
            // the loaded values are wrapped in Missing so that a later call can restore them.
            if (q_2.h0(loaded.getVaultName()) || resolve.m(loaded.getVaultName()) != null) {
                return actionWidgetState;
            }
            return new ActionWidgetState.Missing(loaded);
        } else if (actionWidgetState instanceof ActionWidgetState.Missing) {
            ActionWidgetState.Missing missing = (ActionWidgetState.Missing) actionWidgetState;
            File vaultFile = resolve.m(missing.getLoaded().getVaultName());
            if (vaultFile != null) {
                ActionWidgetState.Loaded stored = missing.getLoaded();
                String name = vaultFile.getName();
                // The restored name is the resolved file's name, not the stored one; pane type,
                // query and note type carry over.
                return stored.copy(name, stored.getPaneType(), stored.getQuery(), stored.getNewNoteType());
            }
            return actionWidgetState;
        } else if (actionWidgetState instanceof ActionWidgetState.Blank) {
            return actionWidgetState;
        } else {
            throw new g7.t_2();
        }
    }

    @Nullable
    public static final String authorityFor(@NotNull ActionKind actionKind, @NotNull ActionWidgetState.Loaded loaded) {
        if (actionKind == ActionKind.NEW_NOTE && loaded.getNewNoteType() == NewNoteType.UNIQUE_NOTE) {
            return "unique";
        }
        return actionKind.getAuthority();
    }

    @NotNull
    public static final Intent buildIntent(@NotNull ActionKind actionKind, @NotNull Context context, @NotNull ActionWidgetState.Loaded loaded) {
        Uri.Builder dataBuilder = new Uri.Builder().scheme(context.getResources().getString(R.string.url_scheme));
        String authority = authorityFor(actionKind, loaded);
        if (authority != null) {
            dataBuilder.authority(authority);
        }
        if (actionKind.getOptions().contains(ConfigOption.VAULT)) {
            String vault = loaded.getVaultName();
            // A vault name q_2.h0 accepts is treated as absent, so no vault parameter is added.
            if (q_2.h0(vault)) {
                vault = null;
            }
            if (vault != null) {
                dataBuilder.appendQueryParameter("vault", vault);
            }
        }
        // Only NEW_TAB adds paneType=tab; other pane types add nothing.
        if (actionKind.getOptions().contains(ConfigOption.PANE_TYPE) && loaded.getPaneType() == TabType.NEW_TAB) {
            dataBuilder.appendQueryParameter("paneType", "tab");
        }
        if (actionKind.getOptions().contains(ConfigOption.QUERY)) {
            String query = loaded.getQuery();
            // QUERY kinds always get a query parameter, which is empty when no query is set.
            dataBuilder.appendQueryParameter("query", query != null ? query : "");
        }
        return new Intent(Intent.ACTION_VIEW, dataBuilder.build());
    }
}
