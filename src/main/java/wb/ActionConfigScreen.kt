/*
 * Shows a settings form for one action widget. Which rows appear depends on the options of the
 * given kind. On first composition, a one-off effect lists the vaults on the IO dispatcher, then
 * calls loadState and copies any stored values into local Compose state. The rows and a vault
 * picker sheet edit that state. The Save button builds a Loaded state, passes it to saveState in a
 * coroutine, and calls onDone only after saving returns. Saving is blocked while the vault row is
 * shown and neither a vault nor the all-vaults choice is set.
 */
package wb

import app.config.ui.NoteTypeDropdown
import app.config.ui.PaneTypeDropdown
import app.config.ui.SettingRow
import app.config.ui.VaultPickerSheet
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import md.obsidian.R
import actionwidget.ActionWidgetState
import vault.CacheLocator
import sb.NoteType
import sb.TabType
import app.actionwidget.ActionKind
import app.actionwidget.ConfigOption
import java.io.File

@Composable
internal fun ActionConfigScreen(
    kind: ActionKind,
    loadState: suspend () -> ActionWidgetState,
    saveState: suspend (ActionWidgetState.Loaded) -> Unit,
    onDone: () -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // These flags only decide which rows are drawn. Note type, pane type and query are saved with
    // their current values, defaults included, even when their rows are hidden.
    val showVault = ConfigOption.VAULT in kind.options
    val showNoteType = ConfigOption.NOTE_TYPE in kind.options
    val showPaneType = ConfigOption.PANE_TYPE in kind.options
    val showQuery = ConfigOption.QUERY in kind.options

    // Starts as an empty listing so the picker sheet has entries to show before the background
    // listing finishes.
    var entries by remember { mutableStateOf(CacheLocator.Listing(emptyList(), emptyList())) }
    var selectedVaultFile by remember { mutableStateOf<File?>(null) }
    var saveAllVaults by remember { mutableStateOf(false) }
    var dialogShown by remember { mutableStateOf(false) }
    // These defaults are what gets saved when loading yields Blank or leaves a field untouched.
    var noteType by remember { mutableStateOf(NoteType.NEW_NOTE) }
    var paneType by remember { mutableStateOf(TabType.CURRENT_TAB) }
    var query by remember { mutableStateOf("") }

    // Keyed on Unit, so it runs once while the screen stays in composition. Vault listing finishes
    // before loadState is called, so the name lookup below sees the full listing.
    LaunchedEffect(Unit) {
        val loadedEntries = withContext(Dispatchers.IO) { CacheLocator.listVaults(context) }
        entries = loadedEntries

        val initialState = loadState()
        // The pane type is taken from every state variant, Blank included. The other fields are
        // only restored from Loaded or Missing.
        paneType = initialState.paneType

        val loaded = when (initialState) {
            is ActionWidgetState.Loaded -> initialState
            is ActionWidgetState.Missing -> initialState.loaded
            is ActionWidgetState.Blank -> null
        }

        if (loaded != null) {
            query = loaded.query ?: ""
            noteType = loaded.newNoteType

            // An empty vault name stands for all vaults.
            if (loaded.vaultName.isNotEmpty()) {
                // Detected vaults are searched before saved ones, and file names match regardless
                // of case: a stored name "Notes" matches a folder named "notes". With no match,
                // the selection stays null and Save stays disabled while the vault row is shown.
                selectedVaultFile = (loadedEntries.detectedVaults + loadedEntries.savedVaults).firstOrNull {
                    it.name.equals(loaded.vaultName, ignoreCase = true)
                }
            } else {
                saveAllVaults = true
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.safeDrawing)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(kind.label),
            style = MaterialTheme.typography.titleLarge,
        )

        Spacer(Modifier.height(16.dp))

        if (showVault) {
            SettingRow(label = stringResource(R.string.vault_label)) {
                TextButton(onClick = { dialogShown = true }) {
                    Text(
                        text = when {
                            // All-vaults is checked first because the picker clears the file when
                            // that choice is made.
                            saveAllVaults -> stringResource(R.string.all_vaults)
                            selectedVaultFile != null -> selectedVaultFile!!.name
                            else -> stringResource(R.string.choose_vault)
                        },
                    )
                }
            }
            Spacer(Modifier.height(8.dp))
        }

        if (showNoteType) {
            SettingRow(label = stringResource(R.string.note_type_label)) {
                NoteTypeDropdown(
                    selected = noteType,
                    onSelected = { noteType = it },
                )
            }

            Spacer(Modifier.height(8.dp))
        }

        if (showPaneType) {
            SettingRow(label = stringResource(R.string.pane_type_label)) {
                PaneTypeDropdown(
                    selected = paneType,
                    onSelected = { paneType = it },
                )
            }

            Spacer(Modifier.height(8.dp))
        }

        if (showQuery) {
            TextField(
                value = query,
                onValueChange = { query = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Query") },
                placeholder = { Text("Search query") },
                singleLine = true,
            )

            Spacer(Modifier.height(8.dp))
        }

        // The weighted spacer takes the leftover height, pushing the Save button to the bottom of
        // the column.
        Spacer(Modifier.weight(1f))

        Button(
            onClick = {
                val vaultName = when {
                    // All-vaults and no choice both give an empty name. When the vault row is
                    // hidden and nothing was restored, the saved state therefore means all vaults.
                    saveAllVaults -> ""
                    selectedVaultFile != null -> selectedVaultFile!!.name
                    else -> ""
                }

                if (!showVault || saveAllVaults || selectedVaultFile != null) {
                    scope.launch {
                        saveState(
                            ActionWidgetState.Loaded(
                                vaultName = vaultName,
                                paneType = paneType,
                                query = query.ifBlank { null },
                                newNoteType = noteType,
                            )
                        )

                        // Runs inside the same coroutine, so onDone only follows a saveState call
                        // that returned without throwing.
                        onDone()
                    }
                }
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = !showVault || saveAllVaults || selectedVaultFile != null,
        ) {
            Text("Save")
        }
    }

    // Picking all vaults clears the file, and picking a file clears the all-vaults flag. This
    // keeps the two choices mutually exclusive. Dismissing the sheet leaves both unchanged.
    if (dialogShown) {
        VaultPickerSheet(
            entries = entries,
            selectedVault = selectedVaultFile,
            showAllVaultsOption = true,
            allVaultsSelected = saveAllVaults,
            onSelectAllVaults = {
                saveAllVaults = true
                selectedVaultFile = null
                dialogShown = false
            },
            onVaultSelected = {
                saveAllVaults = false
                selectedVaultFile = it
                dialogShown = false
            },
            onDismiss = {
                dialogShown = false
            },
        )
    }
}
