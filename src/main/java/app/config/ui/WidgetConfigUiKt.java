/*
 * Compose UI for a widget's settings: a vault picker sheet, dropdowns for NewNoteType and TabType,
 * a label-and-control row and a sheet header. VaultPickerSheet resolves its defaults and opens the
 * sheet through m2_2.s. The sheet body draws SheetHeader, then either an empty message or a lazy
 * list built by vaultPickerLazyContent, whose rows call back in through vaultListItemEntry. Each
 * drawing method folds per-argument bits into its changed value and runs its body only when use.B
 * allows. It then registers a *Scope helper on use.x() to run itself again.
 */
package app.config.ui;

import androidx.compose.foundation.d_2;
import androidx.compose.foundation.layout.c_2;
import androidx.compose.foundation.layout.h_2;

import b0.a1_2;
import b0.i1_2;
import b0.m_2;
import b0.o0_2;
import b0.r0_2;

import d0.m0_2;

import g7.c0_2;
import g7.n0_2;
import g7.v_2;

import h7.u_2;

import i2.e0_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;

import l1.e_2;
import l1.k_2;
import l1.n_2;

import widgetconfig.NewNoteType;
import widgetconfig.TabType;
import vault.CacheLocator.Listing;

import p2.f_2;

import md.obsidian.R;

import t7.a_2;
import t7.l_2;
import t7.p_2;
import t7.q_2;

import u2.x2_2;

import u7.t_2;

import v0.c1_2;
import v0.g0_2;
import v0.l0_2;
import v0.m2_2;
import v0.s0_2;
import v0.t0_2;
import v0.u4_2;
import v0.v5_2;
import v0.z0_2;

import y0.a5_2;
import y0.g2_2;
import y0.g4_2;
import y0.i_2;
import y0.k0_2;
import y0.l3_2;
import y0.o_2;
import y0.r5_2;
import y0.y_2;

public abstract class WidgetConfigUiKt {

    /**
     * Draws the fixed first row of the vault list, the one vaultPickerItem adds when
     * showCurrentVault is true. Its isCurrentVault value comes from ignoreCurrentVaultSelection,
     * so its leading content shows exactly when DetectedVaultItems and SavedVaultItems mark no
     * row. The slot bits are isCurrentVault in 2/4 and onCurrentVaultClick in 16/32.
     */
    private static final void renderCurrentVaultListItem(
            final boolean isCurrentVault,
            final a_2 onCurrentVaultClick,
            o_2 composer,
            int changed
    ) {
        int changed2 = changed;
        o_2 use = composer.q(249756991);

        // When the caller left slot 1 empty (changed & 6 is 0), it becomes 4 if
        // use.c(isCurrentVault) is true and 2 otherwise. The click action follows the same pattern
        // with 32/16.
        if ((changed & 6) == 0) {
            changed2 = (use.c(isCurrentVault) ? 4 : 2) | changed;
        }

        if ((changed & 0x30) == 0) {
            changed2 |= use.l(onCurrentVaultClick) ? 32 : 16;
        }

        // 0x13 is 19 and 18 is 2 | 16. The flag is false only when both slots hold their low bit
        // and bit 0 is clear, as with changed2 = 18.
        boolean requiresBody = (changed2 & 0x13) != 18;

        if (use.B(requiresBody, changed2 & 1)) {
            if (y_2.L()) {
                y_2.U(
                        249756991,
                        changed2,
                        -1,
                        "md.obsidian.entrypoints.ui.compose.config.CurrentVaultListItem (WidgetConfigUi.kt:241)"
                );
            }

            p_2 leadingContent = null;
            // leadingContent stays null unless the flag is set; z0_2.f receives it either way as
            // its sixth argument.
            if (isCurrentVault) {
                leadingContent = WidgetConfigUiSingletons.INSTANCE.currentVaultLeadingContent();
            }

            s0_2 colors = t0_2.a.b(
                    c1_2.a.a(use, c1_2.b).P(),
                    0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                    use,
                    t0_2.c << 27,
                    510
            );

            n_2.a_2 modifierCompanion = n_2.a_5;
            // onCurrentVaultClick is the row's only action and goes in through d_2.j. The headline
            // comes from a fixed WidgetConfigUiSingletons entry, not from any vault file.
            n_2 clickableModifier = d_2.j(modifierCompanion, false, null, null, null, onCurrentVaultClick, 15, null);

            z0_2.f(
                    WidgetConfigUiSingletons.INSTANCE.currentVaultHeadlineContent(),
                    clickableModifier,
                    null,
                    null,
                    null,
                    leadingContent,
                    colors,
                    0.0F,
                    0.0F,
                    use,
                    6,
                    412
            );

            if (y_2.L()) {
                y_2.T();
            }
        } else {
            use.z();
        }

        // Lets the runtime recompose this item on its own.
        g4_2 endRestartGroup = use.x();
        if (endRestartGroup != null) {
            // The lambda captures the original changed, not changed2, so the rerun works out the
            // slot bits again from the caller's value.
            endRestartGroup.a((composerArg, changeArg) -> renderCurrentVaultListItemScope(
                    isCurrentVault,
                    onCurrentVaultClick,
                    changed,
                    (o_2) composerArg,
                    (Integer) changeArg
            ));
        }
    }

    /**
     * Rerun helper: ORs bit 0 into the captured changed before l3_2.a and does not read
     * newChanged. Bit 0 is what every method here hands to use.B as its second argument.
     */
    private static final n0_2 renderCurrentVaultListItemScope(
            boolean isCurrentVault,
            a_2 onCurrentVaultClick,
            int changed,
            o_2 composer,
            int newChanged
    ) {
        int changedMarked = l3_2.a(changed | 1);
        renderCurrentVaultListItem(isCurrentVault, onCurrentVaultClick, composer, changedMarked);
        return n0_2.a;
    }

    /**
     * Button showing the label of noteType, with a menu that offers the other entries of a fixed
     * two-entry list. Clicking the button sets a g2_2 flag kept for this call site to true.
     * Picking an item passes its type to onSelect and clears the flag, and the menu's dismiss
     * action clears it too. Slot 1 holds noteType and slot 2 holds onSelect.
     */
    public static final void NoteTypeDropdown(
            final NewNoteType noteType,
            final l_2 onSelect,
            o_2 composer,
            final int changed) {
        t_2.f(noteType, "noteType");
        t_2.f(onSelect, "onSelect");

        o_2 use = composer.q(-2062354633);
        int changed2;
        // Slot 1 is judged from noteType.ordinal(), not from the enum object itself.
        if ((changed & 6) == 0) {
            changed2 = changed | (use.i(noteType.ordinal()) ? 4 : 2);
        } else {
            changed2 = changed;
        }
        if ((changed & 48) == 0) {
            changed2 |= use.l(onSelect) ? 32 : 16;
        }

        boolean needDropdown = (changed2 & 0x13) != 18;
        if (use.B(needDropdown, changed2 & 1)) {
            if (y_2.L()) {
                y_2.U(
                        -2062354633,
                        changed2,
                        -1,
                        "md.obsidian.entrypoints.ui.compose.config.NoteTypeDropdown (WidgetConfigUi.kt:122)"
                );
            }

            Object stateObject = use.f();
            o_2.a_2 composerCompanion = o_2.a;
            // The flag is created from Boolean.FALSE only when use.f() returns the o_2.a.a()
            // value. Later runs get the same g2_2 back, so the menu starts closed once and then
            // keeps its state.
            if (stateObject == composerCompanion.a()) {
                stateObject = a5_2.g(Boolean.FALSE, null, 2, null);
                use.L(stateObject);
            }
            g2_2 expandedState = (g2_2) stateObject;
            // Order matters: the button text takes the first entry whose type equals noteType, and
            // the menu lists the remaining entries in this order. Each entry pairs a type with its
            // string resource id.
            List options = u_2.o(new v_2[] {
                    c0_2.a(NewNoteType.NEW_NOTE, R.string.new_note),
                    c0_2.a(NewNoteType.UNIQUE_NOTE, R.string.unique_note),
            });
            n_2.a_2 modifierCompanion = n_2.a_5;
            e0_2 boxLayout = c_2.i(e_2.a.o(), false);
            // Node setup used by every layout in this file. The layout, the locals from use.F()
            // and the modifier are written through r5_2.b, and compositeKeyHash from i_2.b is
            // written only when updater.m() is true or the stored updater.f() value differs.
            int compositeKeyHash = Long.hashCode(i_2.b(use, 0));
            k0_2 localMap = use.F();
            n_2 mod = k_2.e(use, modifierCompanion);
            k2.g_2.a_2 node = k2.g_2.c_4;
            a_2 groupFactory = node.a();
            if (!Objects.nonNull(use.v())) {
                i_2.d();
            }

            // Opened here and closed by the use.R() after the menu, so both the button and the
            // menu are emitted between the two calls.
            use.t();
            if (use.m()) {
                use.C(groupFactory);
            } else {
                use.H();
            }

            o_2 updater = r5_2.a(use);
            r5_2.b(updater, boxLayout, node.c());
            r5_2.b(updater, localMap, node.e());
            p_2 setHash = node.b();
            if (updater.m() || !t_2.b(updater.f(), compositeKeyHash)) {
                updater.L(compositeKeyHash);
                updater.I(compositeKeyHash, setHash);
            }

            r5_2.b(updater, mod, node.d());
            h_2 boxScope = h_2.a;
            Object expandAction = use.f();
            // Built only on the first run, like the flag. It captures that same g2_2, so it needs
            // no rebuild while expandedState stays the same object.
            if (expandAction == composerCompanion.a()) {
                expandAction = (a_2) () -> expandDropdown(expandedState);
                use.L(expandAction);
            }

            a_2 rawFn = (a_2) expandAction;

            // The label lambda gets options and noteType but not the flag. It throws
            // NoSuchElementException if noteType is absent from options.
            g1.b_2 buttonContent = g1.g_2.e(
                    -1853731756,
                    true,
                    (q_2) (scope, composerArg, changeArg) -> noteTypeDropdownButtonText(options, noteType, (b0.s0_2) scope, (o_2) composerArg, (Integer) changeArg),
                    use,
                    54
            );

            // rawFn is the first argument of v0.q_2.g and buttonContent the tenth.
            v0.q_2.g(rawFn, null, false, null, null, null, null, null, null, buttonContent, use, 805306374, 510);

            // Read each time the body runs and passed as the first argument of v0.d_2.d, along
            // with the collapse action and the item lambda.
            boolean expanded = isDropdownExpanded(expandedState);
            Object dismissAction = use.f();
            if (dismissAction == composerCompanion.a()) {
                dismissAction = (a_2) () -> collapseDropdown(expandedState);
                use.L(dismissAction);
            }

            v0.d_2.d(
                    expanded,
                    (a_2) dismissAction,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    0.0F,
                    0.0F,
                    null,
                    g1.g_2.e(
                            -1382704916,
                            true,
                            (q_2) (scope, composerArg, changeArg) -> noteTypeDropdownMenuItems(options, noteType, onSelect, expandedState, (b0.l_2) scope, (o_2) composerArg, (Integer) changeArg),
                            use,
                            54
                    ),
                    use,
                    48,
                    48,
                    2044
            );

            use.R();
            if (y_2.L()) {
                y_2.T();
            }
        } else {
            use.z();
        }

        // Captures noteType, onSelect and the original changed; noteTypeDropdownScope reruns this
        // method with bit 0 added.
        g4_2 scope = use.x();
        if (scope != null) {
            scope.a((composerArg, newChanged) ->
                    noteTypeDropdownScope(noteType, onSelect, changed, (o_2) composerArg, (Integer) newChanged)
            );
        }
    }

    /**
     * Casts and unboxes the stored value. It holds a Boolean because the state starts from
     * Boolean.FALSE and this file only ever sets true or false.
     */
    private static final boolean isDropdownExpanded(g2_2 state) {
        return (Boolean) state.getValue_2();
    }

    /**
     * Shared by expandDropdown, collapseDropdown and selectNoteType; value is autoboxed for
     * setValue.
     */
    private static final void setDropdownExpanded(g2_2 state, boolean value) {
        state.setValue(value);
    }

    /**
     * Button click action; returning n0_2.a lets it serve as an a_2 lambda body.
     */
    private static final n0_2 expandDropdown(g2_2 state) {
        setDropdownExpanded(state, true);
        return n0_2.a;
    }

    /**
     * Button label: the first option whose type is selectedType. Throws NoSuchElementException
     * when no option matches, for example a NewNoteType that is not in the list above.
     */
    private static final n0_2 noteTypeDropdownButtonText(
            List availableTypes,
            NewNoteType selectedType,
            b0.s0_2 scope,
            o_2 composer,
            int changed
    ) {
        t_2.f(scope, "$this$TextButton");

        // 17 is 16 | 1, so the flag given to composer.B is false only when bit 4 (value 16) is set
        // and bit 0 is clear, as with changed = 16.
        if (composer.B((changed & 17) != 16, changed & 1)) {
            if (y_2.L()) {
                y_2.U(
                        -1853731756,
                        changed,
                        -1,
                        "md.obsidian.entrypoints.ui.compose.config.NoteTypeDropdown.<anonymous>.<anonymous> (WidgetConfigUi.kt:131)"
                );
            }

            Iterator iterator = availableTypes.iterator();
            v_2 selectedTypeEntry;
            // Linear search from the start of the list. With two entries it checks at most two
            // before throwing.
            do {
                if (!iterator.hasNext()) {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                selectedTypeEntry = (v_2) iterator.next();
            } while (selectedTypeEntry.c() != selectedType);

            // The entry's resource id is stored boxed, so it is unboxed through Number.intValue
            // before f_2.a resolves it.
            int stringResId = ((Number) selectedTypeEntry.d()).intValue();
            String resolveText = f_2.a(stringResId, composer, 0);
            v5_2.g(
                    resolveText,
                    null,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    262142
            );

            if (y_2.L()) {
                y_2.T();
            }
        } else {
            composer.z();
        }

        return n0_2.a;
    }

    /**
     * Dismiss action for the menu; unlike selectNoteType it calls no callback.
     */
    private static final n0_2 collapseDropdown(g2_2 state) {
        setDropdownExpanded(state, false);
        return n0_2.a;
    }

    /**
     * Builds the menu entries. Example: noteType NEW_NOTE leaves only the UNIQUE_NOTE entry, so
     * one item is drawn, labelled unique_note with its description below. UNIQUE_NOTE leaves only
     * NEW_NOTE, drawn with a bare label.
     */
    private static final n0_2 noteTypeDropdownMenuItems(
            List availableTypes,
            NewNoteType selectedType,
            l_2 onTypeSelected,
            g2_2 state,
            b0.l_2 dropdownScope,
            o_2 composer,
            int changed
    ) {
        t_2.f(dropdownScope, "$this$DropdownMenu");
        if (composer.B(
                (changed & 0x11) != 16,
                changed & 1
        )) {
            if (y_2.L()) {
                y_2.U(
                        -1382704916,
                        changed,
                        -1,
                        "md.obsidian.entrypoints.ui.compose.config.NoteTypeDropdown.<anonymous>.<anonymous> (WidgetConfigUi.kt:134)"
                );
            }

            // Only the types other than the selected one are offered.
            ArrayList itemsDest = new ArrayList();
            Iterator builtIter = availableTypes.iterator();

            // Filtering into a separate list comes before any drawing. An empty result draws no
            // items, but the body still runs its y_2 calls normally.
            while (builtIter.hasNext()) {
                Object candidate = builtIter.next();
                v_2 elt = (v_2) candidate;
                NewNoteType type = (NewNoteType) elt.a();
                if (type != selectedType) {
                    itemsDest.add(candidate);
                }
            }

            Iterator iter = itemsDest.iterator();
            while (iter.hasNext()) {
                v_2 item = (v_2) iter.next();
                NewNoteType currentType = (NewNoteType) item.a();
                int labelRes = ((Number) item.b()).intValue();

                g1.b_2 labelContent = g1.g_2.e(
                        1740175413,
                        true,
                        (p_2) (composerArg, changedArg) -> noteTypeMenuItemLabel(labelRes, currentType, (o_2) composerArg, (Integer) changedArg),
                        composer,
                        54
                );

                // The | keeps both composer calls. The click action is rebuilt when either one is
                // true or composer.f() returns o_2.a.a(), and reused otherwise.
                boolean changedValue = composer.T(onTypeSelected) | composer.i(currentType.ordinal());
                Object rememberInstance = composer.f();

                if (changedValue || rememberInstance == o_2.a.a()) {
                    // Captures state as well as the type, so picking an item also closes the menu.
                    rememberInstance = (a_2) () -> selectNoteType(onTypeSelected, currentType, state);
                    composer.L(rememberInstance);
                }

                v0.d_2.e(
                        labelContent,
                        (a_2) rememberInstance,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        composer,
                        6,
                        508
                );
            }

            if (y_2.L()) {
                y_2.T();
            }
        } else {
            composer.z();
        }

        return n0_2.a;
    }

    /**
     * Label for one menu item: a column with the resolved title, plus a second text with
     * unique_note_description only for UNIQUE_NOTE. The description takes its colour from
     * materialTheme.a(...).z() and its style from e(...).e(); the title keeps v5_2.g's defaults.
     */
    private static final n0_2 noteTypeMenuItemLabel(int labelRes, NewNoteType noteType, o_2 composer, int changed) {
        if (composer.B(
                (changed & 3) != 2,
                changed & 1
        )) {
            if (y_2.L()) {
                y_2.U(
                        1740175413,
                        changed,
                        -1,
                        "md.obsidian.entrypoints.ui.compose.config.NoteTypeDropdown.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WidgetConfigUi.kt:137)"
                );
            }

            n_2.a_2 modifierCompanion = n_2.a_5;
            e0_2 columnLayout = b0.h_2.a(b0.c_2.a.e(), e_2.a.k(), composer, 0);
            int compositeKeyHash = Long.hashCode(i_2.b(composer, 0));

            k0_2 locals = composer.F();
            n_2 applyMod = k_2.e(composer, modifierCompanion);
            k2.g_2.a_2 nodeInfo = k2.g_2.c_4;
            a_2 factory = nodeInfo.a();
            if (!Objects.nonNull(composer.v())) {
                i_2.d();
            }

            composer.t();
            if (composer.m()) {
                composer.C(factory);
            } else {
                composer.H();
            }

            o_2 updater = r5_2.a(composer);
            r5_2.b(updater, columnLayout, nodeInfo.c());
            r5_2.b(updater, locals, nodeInfo.e());

            p_2 setHash = nodeInfo.b();
            if (updater.m() || !t_2.b(updater.f(), compositeKeyHash)) {
                updater.L(compositeKeyHash);
                updater.I(compositeKeyHash, setHash);
            }

            r5_2.b(updater, applyMod, nodeInfo.d());

            m_2 scope = m_2.a;
            String title = f_2.a(labelRes, composer, 0);

            v5_2.g(
                    title,
                    null,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    262142
            );

            // Each branch has its own composer.U/composer.K pair with a different key. The else
            // branch draws nothing but still makes the matching pair of calls.
            if (noteType == NewNoteType.UNIQUE_NOTE) {
                composer.U(-561600777);
                String description = f_2.a(R.string.unique_note_description, composer, 0);

                c1_2 materialTheme = c1_2.a;
                int index = c1_2.b;
                x2_2 descriptionStyle = materialTheme.e(composer, index).e();

                v5_2.g(
                        description,
                        null,
                        materialTheme.a(composer, index).z(),
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        descriptionStyle,
                        composer,
                        0,
                        0,
                        131066
                );

                composer.K();
            } else {
                composer.U(-566096893);
                composer.K();
            }

            // Closes the column node opened by composer.t() above, after the optional description.
            composer.R();
            if (y_2.L()) {
                y_2.T();
            }
        } else {
            composer.z();
        }

        return n0_2.a;
    }

    /**
     * Calls the callback before clearing the flag; if onTypeSelected throws, setDropdownExpanded
     * is not reached and the flag stays true.
     */
    private static final n0_2 selectNoteType(l_2 onTypeSelected, NewNoteType noteTypeType, g2_2 state) {
        onTypeSelected.m(noteTypeType);
        setDropdownExpanded(state, false);
        return n0_2.a;
    }

    /**
     * Rerun helper for NoteTypeDropdown: adds bit 0 to the captured changed and ignores changed2.
     */
    private static final n0_2 noteTypeDropdownScope(
            NewNoteType selectedType,
            l_2 onTypeSelected,
            int changed,
            o_2 composer,
            int changed2
    ) {
        int packed = l3_2.a(changed | 1);
        NoteTypeDropdown(selectedType, onTypeSelected, composer, packed);
        return n0_2.a;
    }

    /**
     * Same button-and-menu flow as NoteTypeDropdown, for TabType with CURRENT_TAB and NEW_TAB. It
     * keeps its own g2_2 flag, and its menu labels are plain text with no description. Slot 1
     * holds paneType, judged by ordinal, and slot 2 holds onSelect.
     */
    public static final void PaneTypeDropdown(
            final TabType paneType,
            final l_2 onSelect,
            o_2 composer,
            final int changed) {
        t_2.f(paneType, "paneType");
        t_2.f(onSelect, "onSelect");
        o_2 use = composer.q(68814673);
        int i;
        if ((changed & 6) == 0) {
            i = changed | (use.i(paneType.ordinal()) ? 4 : 2);
        } else {
            i = changed;
        }
        if ((changed & 48) == 0) {
            i |= use.l(onSelect) ? 32 : 16;
        }
        // 19 is 16 | 2 | 1 and 18 is 16 | 2. With i = 18 the flag for use.B is false; a slot in
        // its high bit, or bit 0 set, makes it true.
        if (use.B((i & 19) != 18, i & 1)) {
            if (y_2.L()) {
                y_2.U(
                        68814673,
                        i,
                        -1,
                        "md.obsidian.entrypoints.ui.compose.config.PaneTypeDropdown (WidgetConfigUi.kt:93)"
                );
            }

            Object stateObject = use.f();
            o_2.a_2 composerCompanion = o_2.a;
            // As in NoteTypeDropdown, the flag starts from Boolean.FALSE on the first run and the
            // same g2_2 is reused afterwards.
            if (stateObject == composerCompanion.a()) {
                stateObject = a5_2.g(Boolean.FALSE, null, 2, null);
                use.L(stateObject);
            }
            g2_2 expandedState = (g2_2) stateObject;
            List options = u_2.o(new v_2[] {
                    c0_2.a(TabType.CURRENT_TAB, R.string.current_tab),
                    c0_2.a(TabType.NEW_TAB, R.string.new_tab),
            });
            n_2.a_2 modifierCompanion = n_2.a_5;
            e0_2 boxLayout = c_2.i(e_2.a.o(), false);
            int compositeKeyHash = Long.hashCode(i_2.b(use, 0));
            k0_2 localMap = use.F();
            n_2 mod = k_2.e(use, modifierCompanion);
            k2.g_2.a_2 node = k2.g_2.c_4;
            a_2 groupFactory = node.a();
            if (!Objects.nonNull(use.v())) {
                i_2.d();
            }
            use.t();
            if (use.m()) {
                use.C(groupFactory);
            } else {
                use.H();
            }
            o_2 updater = r5_2.a(use);
            r5_2.b(updater, boxLayout, node.c());
            r5_2.b(updater, localMap, node.e());
            p_2 setHash = node.b();
            if (updater.m() || !t_2.b(updater.f(), compositeKeyHash)) {
                updater.L(compositeKeyHash);
                updater.I(compositeKeyHash, setHash);
            }
            r5_2.b(updater, mod, node.d());
            h_2 boxScope = h_2.a;
            Object expandAction = use.f();
            if (expandAction == composerCompanion.a()) {
                // Built on the first run only; it captures expandedState, which is itself created
                // once.
                expandAction = (a_2) () -> expandPaneDropdown(expandedState);
                use.L(expandAction);
            }
            a_2 rawFn = (a_2) expandAction;
            g1.b_2 buttonContent = g1.g_2.e(
                    -1490088108,
                    true,
                    (q_2) (scopeArg, composerArg, changeArg) -> paneTypeDropdownButtonText(options, paneType, (b0.s0_2) scopeArg, (o_2) composerArg, (Integer) changeArg),
                    use,
                    54
            );
            v0.q_2.g(
                    rawFn,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    buttonContent,
                    use,
                    805306374,
                    510
            );
            boolean expanded = isPaneDropdownExpanded(expandedState);
            Object dismissAction = use.f();
            if (dismissAction == composerCompanion.a()) {
                dismissAction = (a_2) () -> collapsePaneDropdown(expandedState);
                use.L(dismissAction);
            }
            // Open state comes from isPaneDropdownExpanded. paneTypeDropdownMenuItems gets
            // onSelect and the flag so that picking an item closes the menu.
            v0.d_2.d(expanded, (a_2) dismissAction, null, 0L, null, null, null, 0L, 0.0F, 0.0F, null, g1.g_2.e(
                    -147273284,
                    true,
                    (q_2) (scopeArg, composerArg, changeArg) -> paneTypeDropdownMenuItems(options, paneType, onSelect, expandedState, (b0.l_2) scopeArg, (o_2) composerArg, (Integer) changeArg),
                    use,
                    54), use, 48, 48, 2044);
            use.R();
            if (y_2.L()) {
                y_2.T();
            }
        } else {
            use.z();
        }
        g4_2 endRestartGroup = use.x();
        if (endRestartGroup != null) {
            // Captures the original changed; paneTypeDropdownScope reruns this method with bit 0
            // added.
            endRestartGroup.a((composerArg, newChanged) ->
                    paneTypeDropdownScope(paneType, onSelect, changed, (o_2) composerArg, (Integer) newChanged)
            );
        }
    }

    /**
     * Unboxes the stored Boolean; the pane flag only ever holds FALSE, true or false here.
     */
    private static final boolean isPaneDropdownExpanded(g2_2 state) {
        return (Boolean) state.getValue_2();
    }

    private static final void setPaneDropdownExpanded(g2_2 state, boolean value) {
        state.setValue(value);
    }

    /**
     * Button click action for the pane dropdown.
     */
    private static final n0_2 expandPaneDropdown(g2_2 state) {
        setPaneDropdownExpanded(state, true);
        return n0_2.a;
    }

    /**
     * Button text: the first entry whose type is selectedType, resolved through f_2.a. If
     * selectedType is absent from the list, the search ends with NoSuchElementException.
     */
    private static final n0_2 paneTypeDropdownButtonText(
            List availableTypes,
            TabType selectedType,
            b0.s0_2 scope,
            o_2 composer,
            int changed
    ) {
        t_2.f(scope, "$this$TextButton");

        if (composer.B((changed & 17) != 16, changed & 1)) {
            if (y_2.L()) {
                y_2.U(
                        -1490088108,
                        changed,
                        -1,
                        "md.obsidian.entrypoints.ui.compose.config.PaneTypeDropdown.<anonymous>.<anonymous> (WidgetConfigUi.kt:102)"
                );
            }

            Iterator iterator = availableTypes.iterator();
            v_2 selectedTypeEntry;
            do {
                if (!iterator.hasNext()) {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                selectedTypeEntry = (v_2) iterator.next();
            } while (selectedTypeEntry.c() != selectedType);

            int stringResId = ((Number) selectedTypeEntry.d()).intValue();
            String resolveText = f_2.a(stringResId, composer, 0);
            v5_2.g(
                    resolveText,
                    null,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    262142
            );

            if (y_2.L()) {
                y_2.T();
            }
        } else {
            composer.z();
        }

        return n0_2.a;
    }

    private static final n0_2 collapsePaneDropdown(g2_2 state) {
        setPaneDropdownExpanded(state, false);
        return n0_2.a;
    }

    /**
     * Example: selectedType CURRENT_TAB leaves only NEW_TAB, so one item labelled new_tab is
     * drawn; NEW_TAB leaves only CURRENT_TAB.
     */
    private static final n0_2 paneTypeDropdownMenuItems(
            List availableTypes,
            TabType selectedType,
            l_2 onTypeSelected,
            g2_2 state,
            b0.l_2 dropdownScope,
            o_2 composer,
            int changed
    ) {
        t_2.f(dropdownScope, "$this$DropdownMenu");
        if (composer.B(
                (changed & 0x11) != 16,
                changed & 1
        )) {
            if (y_2.L()) {
                y_2.U(
                        -147273284,
                        changed,
                        -1,
                        "md.obsidian.entrypoints.ui.compose.config.PaneTypeDropdown.<anonymous>.<anonymous> (WidgetConfigUi.kt:105)"
                );
            }

            // Only the types other than the selected one are offered.
            ArrayList itemsDest = new ArrayList();
            Iterator builtIter = availableTypes.iterator();

            while (builtIter.hasNext()) {
                Object candidate = builtIter.next();
                v_2 elt = (v_2) candidate;
                TabType type = (TabType) elt.a();
                if (type != selectedType) {
                    itemsDest.add(candidate);
                }
            }

            Iterator iter = itemsDest.iterator();
            while (iter.hasNext()) {
                v_2 item = (v_2) iter.next();
                TabType currentType = (TabType) item.a();
                int labelRes = ((Number) item.b()).intValue();

                g1.b_2 labelContent = g1.g_2.e(
                        -200943853,
                        true,
                        (p_2) (composerArg, changedArg) -> paneTypeMenuItemLabel(labelRes, (o_2) composerArg, (Integer) changedArg),
                        composer,
                        54
                );

                // | rather than || so both calls run. The action is rebuilt when the callback or
                // the entry's ordinal call reports true.
                boolean changedValue = composer.T(onTypeSelected) | composer.i(currentType.ordinal());
                Object rememberInstance = composer.f();

                if (changedValue || rememberInstance == o_2.a.a()) {
                    rememberInstance = (a_2) () -> selectPaneType(onTypeSelected, currentType, state);
                    composer.L(rememberInstance);
                }

                v0.d_2.e(
                        labelContent,
                        (a_2) rememberInstance,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        composer,
                        6,
                        508
                );
            }

            if (y_2.L()) {
                y_2.T();
            }
        } else {
            composer.z();
        }

        return n0_2.a;
    }

    /**
     * Plain resolved title for a pane menu item; unlike noteTypeMenuItemLabel it builds no column
     * node and adds no description.
     */
    private static final n0_2 paneTypeMenuItemLabel(int labelRes, o_2 composer, int changed) {
        if (composer.B(
                (changed & 3) != 2,
                changed & 1
        )) {
            if (y_2.L()) {
                y_2.U(
                        -200943853,
                        changed,
                        -1,
                        "md.obsidian.entrypoints.ui.compose.config.PaneTypeDropdown.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WidgetConfigUi.kt:107)"
                );
            }

            String title = f_2.a(labelRes, composer, 0);
            v5_2.g(
                    title,
                    null,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    262142
            );

            if (y_2.L()) {
                y_2.T();
            }
        } else {
            composer.z();
        }

        return n0_2.a;
    }

    /**
     * Calls onTypeSelected first, then clears the pane flag, so a throwing callback leaves the
     * menu open.
     */
    private static final n0_2 selectPaneType(l_2 onTypeSelected, TabType paneType, g2_2 state) {
        onTypeSelected.m(paneType);
        setPaneDropdownExpanded(state, false);
        return n0_2.a;
    }

    /**
     * Rerun helper for PaneTypeDropdown: adds bit 0 to the captured changed; changed2 is unused.
     */
    private static final n0_2 paneTypeDropdownScope(
            TabType selectedPaneType,
            l_2 onPaneTypeSelected,
            int changed,
            o_2 composer,
            int changed2
    ) {
        int packed = l3_2.a(changed | 1);
        PaneTypeDropdown(selectedPaneType, onPaneTypeSelected, composer, packed);
        return n0_2.a;
    }

    /**
     * Lays out a label and a caller-supplied control in two nested nodes. The outer node comes
     * from o0_2.b with a vertical alignment and a fill modifier and shows the label text. The
     * inner node comes from c_2.i with alignments.f() and holds control. The slot bits are label
     * in 2/4 and control in 16/32.
     */
    public static final void SettingRow(
            final String label,
            final p_2 control,
            o_2 composer,
            final int changed) {
        t_2.f(label, "label");
        t_2.f(control, "control");
        o_2 use = composer.q(-523040709);
        int i;
        if ((changed & 6) == 0) {
            i = changed | (use.T(label) ? 4 : 2);
        } else {
            i = changed;
        }
        if ((changed & 48) == 0) {
            i |= use.l(control) ? 32 : 16;
        }
        // Flag arithmetic matches PaneTypeDropdown: i = 18 with bit 0 clear makes it false.
        if (use.B((i & 19) != 18, i & 1)) {
            if (y_2.L()) {
                y_2.U(
                        -523040709,
                        i,
                        -1,
                        "md.obsidian.entrypoints.ui.compose.config.SettingRow (WidgetConfigUi.kt:45)"
                );
            }

            e_2.a_2 alignments = e_2.a;
            e_2.c_2 verticalAlignment = alignments.i();
            n_2.a_2 modifierCompanion = n_2.a_5;
            n_2 fillModifier = androidx.compose.foundation.layout.t_2.f(modifierCompanion, 0.0F, 1, null);
            e0_2 rowLayout = o0_2.b(b0.c_2.a.d(), verticalAlignment, use, 48);
            int compositeKeyHash = Long.hashCode(i_2.b(use, 0));
            k0_2 locals = use.F();
            n_2 mod = k_2.e(use, fillModifier);
            k2.g_2.a_2 nodeInfo = k2.g_2.c_4;
            a_2 factory = nodeInfo.a();
            if (!Objects.nonNull(use.v())) {
                i_2.d();
            }
            use.t();
            if (use.m()) {
                use.C(factory);
            } else {
                use.H();
            }
            o_2 updater = r5_2.a(use);
            r5_2.b(updater, rowLayout, nodeInfo.c());
            r5_2.b(updater, locals, nodeInfo.e());
            p_2 setHash = nodeInfo.b();
            if (updater.m() || !t_2.b(updater.f(), compositeKeyHash)) {
                updater.L(compositeKeyHash);
                updater.I(compositeKeyHash, setHash);
            }
            r5_2.b(updater, mod, nodeInfo.d());
            b0.t0_2 rowScope = b0.t0_2.a;
            c1_2 materialTheme = c1_2.a;
            int stackIndex = c1_2.b;
            x2_2 baseStyle = materialTheme.e(use, stackIndex).a();
            // i & 14 passes label's slot bits on to v5_2.g, where label is also the first
            // argument.
            v5_2.g(label, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, baseStyle, use, i & 14, 0, 131070);
            e_2 centerAlign = alignments.f();
            // The inner node's modifier goes through r0_2.a with rowScope and 1.0F. nodeInfo is
            // reused from the outer node for the inner setup.
            n_2 rowMod = r0_2.a(rowScope, modifierCompanion, 1.0F, false, 2, null);
            e0_2 boxLayout = c_2.i(centerAlign, false);
            int boxKeyHash = Long.hashCode(i_2.b(use, 0));
            k0_2 boxLocals = use.F();
            n_2 boxMod = k_2.e(use, rowMod);
            a_2 boxFactory = nodeInfo.a();
            if (!Objects.nonNull(use.v())) {
                i_2.d();
            }
            use.t();
            if (use.m()) {
                use.C(boxFactory);
            } else {
                use.H();
            }
            o_2 boxUpdater = r5_2.a(use);
            r5_2.b(boxUpdater, boxLayout, nodeInfo.c());
            r5_2.b(boxUpdater, boxLocals, nodeInfo.e());
            p_2 boxSetHash = nodeInfo.b();
            if (boxUpdater.m() || !t_2.b(boxUpdater.f(), boxKeyHash)) {
                boxUpdater.L(boxKeyHash);
                boxUpdater.I(boxKeyHash, boxSetHash);
            }
            r5_2.b(boxUpdater, boxMod, nodeInfo.d());
            h_2 boxScope = h_2.a;
            // Shifts control's slot (16/32) down to 2/4 for control.t; for example i = 32 gives 4
            // and i = 16 gives 2.
            int nextMask = i >> 3;
            nextMask = nextMask & 14;
            control.t(use, nextMask);
            // Two closes: the first ends the inner node and the second the outer one, matching the
            // two use.t() calls in reverse order.
            use.R();
            use.R();
            if (y_2.L()) {
                y_2.T();
            }
        } else {
            use.z();
        }
        g4_2 endRestartGroup = use.x();
        if (endRestartGroup != null) {
            // Captures label, control and the original changed; settingRowScope adds bit 0 on
            // rerun.
            endRestartGroup.a((composerArg, newChanged) ->
                    settingRowScope(label, control, changed, (o_2) composerArg, (Integer) newChanged)
            );
        }
    }

    private static final n0_2 settingRowScope(
            String label,
            p_2 control,
            int changed,
            o_2 composer,
            int changed2
    ) {
        int packed = l3_2.a(changed | 1);
        SettingRow(label, control, composer, packed);
        return n0_2.a;
    }

    /**
     * Header with an icon button at the start and the title centred. When bit 1 of default2 (value
     * 2) is set, iconResId was not supplied and R.drawable.ic_close is used. Slots: title in bits 1-2,
     * iconResId in bits 4-5, onDismiss in bits 7-8.
     */
    public static final void SheetHeader(
            final String title,
            int iconResId,
            final a_2 onDismiss,
            o_2 composer,
            final int changed,
            final int default2) {
        int i = changed;
        t_2.f(title, "title");
        t_2.f(onDismiss, "onDismiss");
        o_2 use = composer.q(2067485029);

        if ((changed & 6) == 0) {
            i = (use.T(title) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            int iconBits;
            // With the default bit set the slot is 16 and use.i is not called, since && stops at
            // the first false test. Otherwise use.i(iconResId) decides between 32 and 16.
            if ((default2 & 2) == 0 && use.i(iconResId)) {
                iconBits = 32;
            } else {
                iconBits = 16;
            }
            i |= iconBits;
        }
        if ((changed & 384) == 0) {
            i |= use.l(onDismiss) ? 256 : 128;
        }
        if (use.B((i & 147) != 146, i & 1)) {
            use.p();
            // Rerun path: with bit 0 set and use.G() false the default step is skipped, so
            // iconResId keeps the passed value. The rerun lambda has already resolved that value;
            // only the slot bits are cleared.
            if ((changed & 1) != 0 && !use.G()) {
                use.z();
                if ((default2 & 2) != 0) {
                    // -113 is ~112, which clears bits 16, 32 and 64, so iconResId's slot holds 0
                    // once a default applies.
                    i &= -113;
                }
            } else if ((default2 & 2) != 0) {
                iconResId = R.drawable.ic_close;
                i &= -113;
            }
            int iconRes = iconResId;
            use.S();
            if (y_2.L()) {
                y_2.U(
                        2067485029,
                        i,
                        -1,
                        "md.obsidian.entrypoints.ui.compose.config.SheetHeader (WidgetConfigUi.kt:68)"
                );
            }

            n_2.a_2 modifierCompanion = n_2.a_5;
            n_2 modifier = androidx.compose.foundation.layout.t_2.f(modifierCompanion, 0.0F, 1, null);
            float startPadding = g3.i_2.l(4);
            float endPadding = g3.i_2.l(16);
            // Padding goes to o_2.p as 4, 12, 16, 12 in argument order, matching startPadding,
            // vPadding, endPadding, vPadding, each run through g3.i_2.l.
            float vPadding = 12;
            n_2 modPadHeader = androidx.compose.foundation.layout.o_2.p(modifier, startPadding, g3.i_2.l(vPadding), endPadding, g3.i_2.l(vPadding));
            e_2.a_2 alignment = e_2.a;
            e0_2 boxLayout = c_2.i(alignment.o(), false);
            int compositeKeyHash = Long.hashCode(i_2.b(use, 0));
            k0_2 locals = use.F();
            n_2 mod = k_2.e(use, modPadHeader);
            k2.g_2.a_2 nodeInfo = k2.g_2.c_4;
            a_2 factory = nodeInfo.a();
            if (!Objects.nonNull(use.v())) {
                i_2.d();
            }
            use.t();
            if (use.m()) {
                use.C(factory);
            } else {
                use.H();
            }
            o_2 updater = r5_2.a(use);
            r5_2.b(updater, boxLayout, nodeInfo.c());
            r5_2.b(updater, locals, nodeInfo.e());
            p_2 setHash = nodeInfo.b();
            if (updater.m() || !t_2.b(updater.f(), compositeKeyHash)) {
                updater.L(compositeKeyHash);
                updater.I(compositeKeyHash, setHash);
            }
            r5_2.b(updater, mod, nodeInfo.d());
            b0.g_2 boxScope = h_2.a;
            // onDismiss is the first argument of l0_2.c and the icon lambda the seventh; the
            // button is placed with alignment.h(), the title below with alignment.e(). i >> 6 & 14
            // moves onDismiss's slot (128/256) to 2/4, so i = 256 gives 4.
            l0_2.c(
                    onDismiss,
                    boxScope.a(modifierCompanion, alignment.h()),
                    false,
                    null,
                    null,
                    null,
                    g1.g_2.e(
                            -385599679,
                            true,
                            (p_2) (composerArg, changedArg) -> sheetHeaderIcon(iconRes, (o_2) composerArg, (Integer) changedArg),
                            use,
                            54
                    ),
                    use,
                    i >> 6 & 0xe | 0x180000,
                    60
            );

            x2_2 titleStyle = c1_2.a.e(use, c1_2.b).y();
            n_2 titleModifier = boxScope.a(modifierCompanion, alignment.e());
            // Copies the resolved id back so the rerun lambda captures it. Example: a call with 0
            // and default2 = 2 registers a rerun that passes R.drawable.ic_close.
            iconResId = iconRes;
            v5_2.g(
                    title,
                    titleModifier,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    titleStyle,
                    use,
                    i & 14,
                    0,
                    131068
            );

            use.R();
            if (y_2.L()) {
                y_2.T();
            }
        } else {
            use.z();
        }

        g4_2 endRestartGroup = use.x();
        if (endRestartGroup != null) {
            // Copied because iconResId is reassigned and Java lambdas capture only effectively
            // final locals; default2 goes on unchanged.
            int iconCapture = iconResId;
            endRestartGroup.a((composerArg, newChanged) ->
                    sheetHeaderScope(title, iconCapture, onDismiss, changed, default2, (o_2) composerArg, (Integer) newChanged)
            );
        }
    }

    /**
     * Icon for the header button: p2.c_2.c loads iconRes, and t_2.m sizes it from 24 run through
     * g3.i_2.l.
     */
    private static final n0_2 sheetHeaderIcon(int iconRes, o_2 composer, int changed) {
        if (composer.B((changed & 3) != 2, changed & 1)) {
            if (y_2.L()) {
                y_2.U(
                        -385599679,
                        changed,
                        -1,
                        "md.obsidian.entrypoints.ui.compose.config.SheetHeader.<anonymous>.<anonymous> (WidgetConfigUi.kt:75)"
                );
            }

            v0.o0_2.c(
                    p2.c_2.c(iconRes, composer, 0),
                    null,
                    androidx.compose.foundation.layout.t_2.m(n_2.a_5, g3.i_2.l(24)),
                    0L,
                    composer,
                    432,
                    8
            );

            if (y_2.L()) {
                y_2.T();
            }
        } else {
            composer.z();
        }

        return n0_2.a;
    }

    /**
     * Rerun helper for SheetHeader: default2 stays as given, while changed gets bit 0 before
     * l3_2.a.
     */
    private static final n0_2 sheetHeaderScope(
            String title,
            int iconResId,
            a_2 onDismiss,
            int changed,
            int default2,
            o_2 composer,
            int changed2
    ) {
        int packed = l3_2.a(changed | 1);
        SheetHeader(title, iconResId, onDismiss, composer, packed, default2);
        return n0_2.a;
    }

    /**
     * One vault row. The headline is the folder name via vaultListItemLabel, and
     * selectedVaultLeadingContent appears only when isCurrentVault is true; onVaultSelected goes
     * to d_2.j. The slot bits are vaultDir in 2/4, isCurrentVault in 16/32 and onVaultSelected in
     * 128/256. The method is private and reached through vaultListItemEntry.
     */
    private static final void VaultListItem(
            final File vaultDir,
            final boolean isCurrentVault,
            final a_2 onVaultSelected,
            o_2 composer,
            int changed
    ) {
        int changedFinal = changed;
        o_2 use = composer.q(1829283858);

        if ((changed & 6) == 0) {
            changedFinal = (use.l(vaultDir) ? 4 : 2) | changed;
        }

        if ((changed & 48) == 0) {
            changedFinal |= use.c(isCurrentVault) ? 32 : 16;
        }

        if ((changed & 384) == 0) {
            changedFinal |= use.l(onVaultSelected) ? 256 : 128;
        }

        // 147 covers bit 0 and each slot's low bit (2, 16, 128), so changedFinal = 146 makes the
        // flag false.
        boolean changeOnEntry = (changedFinal & 147) != 146;

        if (use.B(changeOnEntry, changedFinal & 1)) {
            if (y_2.L()) {
                y_2.U(
                        1829283858,
                        changedFinal,
                        -1,
                        "md.obsidian.entrypoints.ui.compose.config.VaultListItem (WidgetConfigUi.kt:259)"
                );
            }

            p_2 leadingContent = null;
            if (isCurrentVault) {
                leadingContent = WidgetConfigUiSingletons.INSTANCE.selectedVaultLeadingContent();
            }

            // Built with the same arguments as in renderCurrentVaultListItem, so both kinds of row
            // start from the same colour setup.
            s0_2 colors = t0_2.a.b(
                    c1_2.a.a(use, c1_2.b).P(),
                    0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                    use,
                    t0_2.c << 27,
                    510
            );

            n_2.a_2 modifierCompanion = n_2.a_5;
            n_2 clickableModifier = d_2.j(modifierCompanion, false, null, null, null, onVaultSelected, 15, null);

            z0_2.f(
                    g1.g_2.e(
                            -1791382796,
                            true,
                            (p_2) (composerArg, changedArg) -> vaultListItemLabel(vaultDir, (o_2) composerArg, (Integer) changedArg),
                            use,
                            54
                    ),
                    clickableModifier,
                    null,
                    null,
                    null,
                    leadingContent,
                    colors,
                    0.0F,
                    0.0F,
                    use,
                    6,
                    412
            );

            if (y_2.L()) {
                y_2.T();
            }
        } else {
            use.z();
        }

        g4_2 endRestartGroup = use.x();
        if (endRestartGroup != null) {
            // Captures the three arguments and the original changed; vaultListItemScope adds bit 0
            // on rerun.
            endRestartGroup.a((composerArg, changeArg) -> vaultListItemScope(
                    vaultDir,
                    isCurrentVault,
                    onVaultSelected,
                    changed,
                    (o_2) composerArg,
                    (Integer) changeArg
            ));
        }
    }

    /**
     * File.getName gives only the last path element, so two vaults with the same folder name under
     * different parents show the same label.
     */
    private static final n0_2 vaultListItemLabel(File name, o_2 composer, int changed) {
        if (composer.B((changed & 3) != 2, changed & 1)) {
            if (y_2.L()) {
                y_2.U(
                        -1791382796,
                        changed,
                        -1,
                        "md.obsidian.entrypoints.ui.compose.config.VaultListItem.<anonymous> (WidgetConfigUi.kt:261)"
                );
            }

            String str = name.getName();
            t_2.e(str, "getName(...)");
            v5_2.g(
                    str,
                    null,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    262142
            );

            if (y_2.L()) {
                y_2.T();
            }
        } else {
            composer.z();
        }

        return n0_2.a;
    }

    /**
     * Rerun helper for VaultListItem; changed2 is not read.
     */
    private static final n0_2 vaultListItemScope(
            File vaultDir,
            boolean isCurrentVault,
            a_2 onVaultSelected,
            int changed,
            o_2 composer,
            int changed2
    ) {
        int changedMarked = l3_2.a(changed | 1);
        VaultListItem(vaultDir, isCurrentVault, onVaultSelected, composer, changedMarked);
        return n0_2.a;
    }

    /**
     * Entry point for the vault picker. default2 marks omitted optional arguments with 1 shifted
     * by the parameter's zero-based position: 4 for showCurrentVault, 8 for
     * ignoreCurrentVaultSelection, 16 for onCurrentVaultClick. These fall back to false, false and
     * a no-op action. Slots spaced three bits apart start at 2, 16, 128, 1024, 8192, 65536 and
     * 524288 for the seven value arguments in order.
     */
    public static final void VaultPickerSheet(
            final Listing vaultLists,
            final File currentVaultDir,
            boolean showCurrentVault,
            boolean ignoreCurrentVaultSelection,
            a_2 onCurrentVaultClick,
            final l_2 onSelect,
            final a_2 onDismiss,
            o_2 composer,
            final int changed,
            final int default2
    ) {
        int i = changed;
        t_2.f(vaultLists, "vaultLists");
        t_2.f(onSelect, "onSelect");
        t_2.f(onDismiss, "onDismiss");
        o_2 use = composer.q(1737224134);
        if ((changed & 6) == 0) {
            i = (use.l(vaultLists) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            i |= use.l(currentVaultDir) ? 32 : 16;
        }
        // A defaulted argument gets both of its slot bits (384 here) without calling use.c, since
        // the fallback fixes its value.
        int showCurrentDefault = default2 & 4;
        if (showCurrentDefault != 0) {
            i |= 384;
        } else if ((changed & 384) == 0) {
            i |= use.c(showCurrentVault) ? 256 : 128;
        }
        int ignoreSelectionDefault = default2 & 8;
        if (ignoreSelectionDefault != 0) {
            i |= 3072;
        } else if ((changed & 3072) == 0) {
            i |= use.c(ignoreCurrentVaultSelection) ? 2048 : 1024;
        }
        int currentVaultClickDefault = default2 & 16;
        a_2 currentVaultClick = onCurrentVaultClick;
        if (currentVaultClickDefault != 0) {
            i |= 24576;
        } else if ((changed & 24576) == 0) {
            i |= use.l(onCurrentVaultClick) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            i |= use.l(onSelect) ? 131072 : 65536;
        }
        if ((changed & 1572864) == 0) {
            i |= use.l(onDismiss) ? 1048576 : 524288;
        }
        // 0x92493 is 599187, one more than 599186, the sum of the low bit of all seven slots. The
        // flag is false only when every slot, defaulted ones included, holds its low bit and bit 0
        // is clear.
        if (use.B((0x92493 & i) != 599186, i & 1)) {
            if (showCurrentDefault != 0) {
                showCurrentVault = false;
            }
            if (ignoreSelectionDefault != 0) {
                ignoreCurrentVaultSelection = false;
            }
            // The no-op is made only when use.f() returns o_2.a.a() and is reused otherwise, so
            // the default click action stays the same object across runs.
            if (currentVaultClickDefault != 0) {
                Object remembered = use.f();
                if (remembered == o_2.a.a()) {
                    remembered = (a_2) () -> doNothing();
                    use.L(remembered);
                }
                currentVaultClick = (a_2) remembered;
            }
            if (y_2.L()) {
                y_2.U(
                        1737224134,
                        i,
                        -1,
                        "md.obsidian.entrypoints.ui.compose.config.VaultPickerSheet (WidgetConfigUi.kt:168)"
                );
            }

            u4_2 sheetState = m2_2.T(false, null, use, 0, 3);
            p_2 dragHandle = WidgetConfigUiSingletons.INSTANCE.sheetDragHandle();
            p_2 windowInsets = (composerArg, changedArg) -> vaultPickerSheetInsets((o_2) composerArg, (Integer) changedArg);

            // Fresh copies are needed because showCurrentVault, ignoreCurrentVaultSelection and
            // currentVaultClick are reassigned above, and Java lambdas capture only effectively
            // final locals.
            boolean showCurrent = showCurrentVault;
            boolean ignoreSelection = ignoreCurrentVaultSelection;
            a_2 currentVaultClickFinal = currentVaultClick;

            // onDismiss is both the first argument here and the header button's action inside the
            // content. i >> 18 & 14 moves its slot (524288/1048576) down to 2/4, so i = 1048576
            // gives 4.
            m2_2.s(
                    onDismiss,
                    null,
                    sheetState,
                    0.0F,
                    false,
                    null,
                    0L,
                    0L,
                    0.0F,
                    0L,
                    dragHandle,
                    windowInsets,
                    null,
                    g1.g_2.e(
                            792992164,
                            true,
                            (q_2) (scope, composerArg, changedArg) ->
                                    vaultPickerSheetContent(onDismiss, showCurrent, vaultLists, ignoreSelection, currentVaultClickFinal, currentVaultDir, onSelect, (b0.l_2) scope, (o_2) composerArg, (Integer) changedArg),
                            use,
                            54
                    ),
                    use,
                    i >> 18 & 14,
                    3078,
                    5114
            );

            if (y_2.L()) {
                y_2.T();
            }
        } else {
            use.z();
        }

        g4_2 endRestartGroup = use.x();
        if (endRestartGroup != null) {
            // Same capture rule. The rerun passes default2 unchanged, so the fallbacks are applied
            // again on the next run.
            boolean showCurrentCapture = showCurrentVault;
            boolean ignoreSelectionCapture = ignoreCurrentVaultSelection;
            a_2 currentVaultClickCapture = currentVaultClick;

            endRestartGroup.a((composerArg, newChanged) -> vaultPickerSheetScope(vaultLists, currentVaultDir, showCurrentCapture, ignoreSelectionCapture, currentVaultClickCapture, onSelect, onDismiss, changed, default2, (o_2) composerArg, (Integer) newChanged));
        }
    }

    /**
     * Fallback click action for the current-vault row when onCurrentVaultClick is omitted.
     */
    private static final n0_2 doNothing() {
        return n0_2.a;
    }

    /**
     * Insets lambda for the sheet: wraps the i1_2.c call with a1_2.a in a composer.U/composer.K
     * pair and returns its a1_2.
     */
    private static final a1_2 vaultPickerSheetInsets(o_2 composer, int changed) {
        composer.U(-827335568);
        if (y_2.L()) {
            y_2.U(-827335568, changed, -1, "md.obsidian.entrypoints.ui.compose.config.VaultPickerSheet.<anonymous> (WidgetConfigUi.kt:175)");
        }

        a1_2 sheetInsets = i1_2.c(a1_2.a, composer, 6);

        if (y_2.L()) {
            y_2.T();
        }

        composer.K();
        return sheetInsets;
    }

    /**
     * Sheet body: a column whose modifier comes from layout.t_2.d, with SheetHeader on top. Below
     * it comes either the no_vaults_found text or the lazy list from vaultPickerLazyContent. The
     * header button runs the same onDismiss as the sheet.
     */
    private static final n0_2 vaultPickerSheetContent(
            a_2 onDismiss,
            boolean showCurrentVault,
            Listing vaultLists,
            boolean ignoreCurrentVaultSelection,
            a_2 onCurrentVaultClick,
            File currentVaultDir,
            l_2 onVaultSelected,
            b0.l_2 bottomSheetScope,
            o_2 composer,
            int changed
    ) {
        t_2.f(bottomSheetScope, "$this$ModalBottomSheet");

        if (composer.B((changed & 17) != 16, changed & 1)) {
            if (y_2.L()) {
                y_2.U(
                        792992164,
                        changed,
                        -1,
                        "md.obsidian.entrypoints.ui.compose.config.VaultPickerSheet.<anonymous> (WidgetConfigUi.kt:177)"
                );
            }

            n_2.a_2 modifierCompanion = n_2.a_5;
            n_2 mod = androidx.compose.foundation.layout.t_2.d(modifierCompanion, 0.0F, 1, null);

            b0.c_2.m_2 spaceBy = b0.c_2.a.e();

            e_2.a_2 alignment = e_2.a;
            e0_2 columnLayout = b0.h_2.a(spaceBy, alignment.k(), composer, 0);
            int compositeKeyHash = Long.hashCode(i_2.b(composer, 0));

            k0_2 locals = composer.F();
            n_2 applyMod = k_2.e(composer, mod);
            k2.g_2.a_2 nodeInfo = k2.g_2.c_4;
            a_2 factory = nodeInfo.a();
            if (!Objects.nonNull(composer.v())) {
                i_2.d();
            }

            composer.t();
            if (composer.m()) {
                composer.C(factory);
            } else {
                composer.H();
            }

            o_2 updater = r5_2.a(composer);
            r5_2.b(updater, columnLayout, nodeInfo.c());
            r5_2.b(updater, locals, nodeInfo.e());

            p_2 setHash = nodeInfo.b();
            if (updater.m() || !t_2.b(updater.f(), compositeKeyHash)) {
                updater.L(compositeKeyHash);
                updater.I(compositeKeyHash, setHash);
            }

            r5_2.b(updater, applyMod, nodeInfo.d());

            m_2 scope = m_2.a;

            // Passing 0 with default2 = 2 makes the header use R.drawable.ic_close.
            SheetHeader(
                    f_2.a(R.string.vault_picker_title, composer, 0),
                    0,
                    onDismiss,
                    composer,
                    0,
                    2
            );

            // Example: showCurrentVault false with both lists empty shows the message.
            // showCurrentVault true with both lists empty still takes the list branch and shows
            // only the current-vault row.
            if (!showCurrentVault && vaultLists.getSavedVaults().isEmpty() && vaultLists.getDetectedVaults().isEmpty()) {
                composer.U(88584481);
                e_2 centerAlign = alignment.e();
                n_2 fillMod = androidx.compose.foundation.layout.t_2.f(b0.k_2.a(scope, modifierCompanion, 1.0F, false, 2, null), 0.0F, 1, null);

                e0_2 colAlign = c_2.i(centerAlign, false);
                int boxKeyHash = Long.hashCode(i_2.b(composer, 0));
                k0_2 boxLocals = composer.F();
                n_2 boxMod = k_2.e(composer, fillMod);
                a_2 boxFactory = nodeInfo.a();
                if (!Objects.nonNull(composer.v())) {
                    i_2.d();
                }
                composer.t();
                if (composer.m()) {
                    composer.C(boxFactory);
                } else {
                    composer.H();
                }
                o_2 boxUpdater = r5_2.a(composer);
                r5_2.b(boxUpdater, colAlign, nodeInfo.c());
                r5_2.b(boxUpdater, boxLocals, nodeInfo.e());
                p_2 boxSetHash = nodeInfo.b();
                if (boxUpdater.m() || !t_2.b(boxUpdater.f(), boxKeyHash)) {
                    boxUpdater.L(boxKeyHash);
                    boxUpdater.I(boxKeyHash, boxSetHash);
                }
                r5_2.b(boxUpdater, boxMod, nodeInfo.d());
                h_2 boxScope = h_2.a;
                String emptyText = f_2.a(R.string.no_vaults_found, composer, 0);
                c1_2 materialTheme = c1_2.a;
                int materialIndex = c1_2.b;
                x2_2 textStyle = materialTheme.e(composer, materialIndex).a();
                v5_2.g(emptyText, null, materialTheme.a(composer, materialIndex).z(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 131066);
                // R closes the box opened for the message; K closes the branch opened by
                // composer.U(88584481).
                composer.R();
                composer.K();
            } else {
                composer.U(89005244);

                n_2 listModifier = b0.k_2.a(scope, modifierCompanion, 1.0F, false, 2, null);

                // | keeps all six composer calls. The list lambda is rebuilt when any of them is
                // true or composer.f() returns o_2.a.a(), and the stored lambda is reused
                // otherwise.
                boolean changedSelection = composer.c(showCurrentVault)
                        | composer.c(ignoreCurrentVaultSelection)
                        | composer.T(onCurrentVaultClick)
                        | composer.l(vaultLists)
                        | composer.l(currentVaultDir)
                        | composer.T(onVaultSelected);

                Object listContent = composer.f();
                if (changedSelection || listContent == o_2.a.a()) {
                    // Captures every input the list needs; the group lists are read from
                    // vaultLists each time the lambda runs, not copied here.
                    l_2 lazyContent = lazyScope -> vaultPickerLazyContent(
                            showCurrentVault,
                            vaultLists,
                            ignoreCurrentVaultSelection,
                            onCurrentVaultClick,
                            currentVaultDir,
                            onVaultSelected,
                            (d0.n0_2) lazyScope
                    );

                    composer.L(lazyContent);
                    listContent = lazyContent;
                }
                d0.c_2.b(
                        listModifier,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        false,
                        null,
                        (l_2) listContent,
                        composer,
                        0,
                        510
                );
                // Closes the composer.U(89005244) branch; both branches end with composer.K before
                // the shared column close.
                composer.K();
            }
            // Closes the column node opened by composer.t() at the top of the body, after
            // whichever branch ran.
            composer.R();
            if (y_2.L()) {
                y_2.T();
            }
        } else {
            composer.z();
        }
        return n0_2.a;
    }

    /**
     * Fills the lazy list in a fixed order: the current-vault row when showCurrentVault is set,
     * then the detected group, then the saved group. A group's header and rows are added only when
     * its list is non-empty. The row count is the list size, and rows draw through
     * DetectedVaultItems or SavedVaultItems with the same flag, current dir and callback.
     */
    private static final n0_2 vaultPickerLazyContent(
            boolean showCurrentVault,
            Listing vaultLists,
            boolean ignoreCurrentVaultSelection,
            a_2 onCurrentVaultClick,
            File currentVaultDir,
            l_2 onVaultSelected,
            d0.n0_2 lazyListScope
    ) {
        t_2.f(lazyListScope, "$this$LazyColumn");

        // This row gets ignoreCurrentVaultSelection as its isCurrentVault value; see
        // renderCurrentVaultListItem.
        if (showCurrentVault) {
            m0_2.a(lazyListScope, null, null, g1.g_2.c(
                    1251007130,
                    true,
                    (q_2) (scope, composerArg, changedArg) ->
                            vaultPickerItem(ignoreCurrentVaultSelection, onCurrentVaultClick, (d0.e_2) scope, (o_2) composerArg, (Integer) changedArg)
            ), 3, null);
        }

        if (!vaultLists.getDetectedVaults().isEmpty()) {
            m0_2.a(lazyListScope, null, null, WidgetConfigUiSingletons.INSTANCE.firstGroupHeader(), 3, null);

            // One reference feeds both the size and the item drawer, so row indices stay within
            // the count given to lazyListScope.a.
            List detectedVaults = vaultLists.getDetectedVaults();
            DetectedVaultContentType contentType = DetectedVaultContentType.INSTANCE;

            // The second argument is null and the third pairs DetectedVaultContentType, whose m
            // returns null for any item, with the same list.
            lazyListScope.a(
                    detectedVaults.size(),
                    null,
                    new DetectedVaultItemContentType(contentType, detectedVaults),
                    g1.g_2.c(
                            802480018,
                            true,
                            new DetectedVaultItems(detectedVaults, ignoreCurrentVaultSelection, currentVaultDir, onVaultSelected)
                    )
            );
        }

        if (!vaultLists.getSavedVaults().isEmpty()) {
            m0_2.a(lazyListScope, null, null, WidgetConfigUiSingletons.INSTANCE.secondGroupHeader(), 3, null);

            // Same pattern as the detected group, using getSavedVaults, SavedVaultContentType and
            // SavedVaultItems.
            List savedVaults = vaultLists.getSavedVaults();
            SavedVaultContentType contentType = SavedVaultContentType.INSTANCE;

            // Both groups pass 802480018 to g1.g_2.c, the same number each item drawer hands to
            // y_2.U.
            lazyListScope.a(
                    savedVaults.size(),
                    null,
                    new SavedVaultItemContentType(contentType, savedVaults),
                    g1.g_2.c(
                            802480018,
                            true,
                            new SavedVaultItems(savedVaults, ignoreCurrentVaultSelection, currentVaultDir, onVaultSelected)
                    )
            );
        }

        return n0_2.a;
    }

    /**
     * Item body for the current-vault row: draws renderCurrentVaultListItem with changed 0, then
     * calls g0_2.c, as the vault rows do after each entry.
     */
    private static final n0_2 vaultPickerItem(
            boolean isCurrentVault,
            a_2 onCurrentVaultClick,
            d0.e_2 item,
            o_2 composer,
            int changed
    ) {
        t_2.f(item, "$this$item");

        if (composer.B((changed & 17) != 16, changed & 1)) {
            if (y_2.L()) {
                y_2.U(
                        1251007130,
                        changed,
                        -1,
                        "md.obsidian.entrypoints.ui.compose.config.VaultPickerSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WidgetConfigUi.kt:199)"
                );
            }

            renderCurrentVaultListItem(isCurrentVault, onCurrentVaultClick, composer, 0);
            g0_2.c(null, 0.0F, 0L, composer, 0, 7);

            if (y_2.L()) {
                y_2.T();
            }
        } else {
            composer.z();
        }

        return n0_2.a;
    }

    /**
     * Rerun helper for VaultPickerSheet. It passes the captured resolved values and default2 as
     * given, with bit 0 added to changed.
     */
    private static final n0_2 vaultPickerSheetScope(
            Listing vaultLists,
            File currentVaultDir,
            boolean showCurrentVault,
            boolean ignoreCurrentVaultSelection,
            a_2 onCurrentVaultClick,
            l_2 onVaultSelected,
            a_2 onDismiss,
            int changed,
            int default2,
            o_2 composer,
            int changed2
    ) {
        int packed = l3_2.a(changed | 1);
        VaultPickerSheet(vaultLists, currentVaultDir, showCurrentVault, ignoreCurrentVaultSelection, onCurrentVaultClick, onVaultSelected, onDismiss, composer, packed, default2);
        return n0_2.a;
    }

    /**
     * Public route to the private VaultListItem for DetectedVaultItems and SavedVaultItems;
     * changed is passed through untouched, and both callers pass 0.
     */
    public static final void vaultListItemEntry(File vaultDir, boolean isCurrentVault, a_2 onVaultClick, o_2 composer, int changed) {
        VaultListItem(vaultDir, isCurrentVault, onVaultClick, composer, changed);
    }
}
