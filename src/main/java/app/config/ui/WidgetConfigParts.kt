/*
 * Kotlin function types reach the WidgetConfigUiKt composables through casts to the t7 types a_2,
 * l_2 and p_2, which throw ClassCastException at run time if a lambda does not implement them.
 * Each wrapper passes 0 in the trailing int arguments, except VaultPickerSheet, whose last
 * argument is 16 when onSelectAllVaults is null and 0 otherwise.
 */
package app.config.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import java.io.File
import t7.a_2
import t7.l_2
import t7.p_2
import vault.CacheLocator
import widgetconfig.NewNoteType
import widgetconfig.TabType
import y0.o_2

// The parts of the config screens, as the Kotlin screens call them; each runs the composable of
// WidgetConfigUiKt with the current composer.

@Composable
fun SettingRow(label: String, control: @Composable () -> Unit) =
    WidgetConfigUiKt.SettingRow(label, control as p_2, currentComposer as o_2, 0)

/**
 * SheetHeader takes two trailing int arguments, and both are passed as 0.
 */
@Composable
fun SheetHeader(title: String, iconRes: Int, onDismiss: () -> Unit) =
    WidgetConfigUiKt.SheetHeader(title, iconRes, onDismiss as a_2, currentComposer as o_2, 0, 0)

/**
 * The callback is cast to a star-projected l_2, so the cast checks only the raw type and not the
 * NewNoteType parameter.
 */
@Composable
fun NoteTypeDropdown(selected: NewNoteType, onSelected: (NewNoteType) -> Unit) =
    WidgetConfigUiKt.NoteTypeDropdown(selected, onSelected as l_2<*, *>, currentComposer as o_2, 0)

/**
 * Same shape as NoteTypeDropdown, with TabType as the selected value.
 */
@Composable
fun PaneTypeDropdown(selected: TabType, onSelected: (TabType) -> Unit) =
    WidgetConfigUiKt.PaneTypeDropdown(selected, onSelected as l_2<*, *>, currentComposer as o_2, 0)

/** With no [onSelectAllVaults], the sheet has no all-vaults row. */
@Composable
fun VaultPickerSheet(
    entries: CacheLocator.Listing,
    selectedVault: File?,
    showAllVaultsOption: Boolean,
    allVaultsSelected: Boolean,
    onSelectAllVaults: (() -> Unit)?,
    onVaultSelected: (File) -> Unit,
    onDismiss: () -> Unit,
) = WidgetConfigUiKt.VaultPickerSheet(
    entries,
    selectedVault,
    showAllVaultsOption,
    allVaultsSelected,
    onSelectAllVaults as a_2?,
    onVaultSelected as l_2<*, *>,
    onDismiss as a_2,
    currentComposer as o_2,
    0,
    if (onSelectAllVaults == null) 16 else 0,
)
