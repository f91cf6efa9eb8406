/*
 * Builds a configuration screen for a note-viewing widget: it loads the saved state, then lets the
 * user pick a vault, a note inside it, a pane type and, optionally, display options, and finally
 * saves a ViewNoteLoaded state and calls onDone. Every choice lives in a remembered MutableState
 * inside ViewNoteConfigScreen, and the private helpers below take those states as parameters and
 * write to them directly. Notes are chosen in a bottom sheet in one of two ways: from the vault's
 * bookmarks, read from a bookmarks.json file in the vault's cache folder, or by browsing folders.
 * Folder listings are built on the IO dispatcher and are published only if that folder is still
 * the one open. A note is always kept as a path relative to the vault folder.
 */
package app.notes.ui

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import md.obsidian.R
import app.config.ui.PaneTypeDropdown
import app.config.ui.SettingRow
import app.config.ui.SheetHeader
import app.config.ui.VaultPickerSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import vault.CacheLocator
import vault.TabType
import viewnote.ViewNoteWidgetState
import java.io.File

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ViewNoteConfigScreen(
    loadState: suspend () -> ViewNoteWidgetState,
    saveState: suspend (ViewNoteWidgetState.ViewNoteLoaded) -> Unit,
    onDone: () -> Unit,
    showDisplayOptions: Boolean = true,
    titleRes: Int = R.string.view_note_config_title,
) {
    // The context is needed off the main thread to find the vault listing and each vault's cache
    // folder, so it is captured here, during composition.
    val context = LocalContext.current
    // Every launch in this screen goes into this scope, so pending listings and saves are
    // cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()
    // These defaults show only until the LaunchedEffect below overwrites them with the loaded
    // state; a blank state keeps whatever fields it carries.
    val tabType = remember { mutableStateOf(TabType.CURRENT_TAB) }
    val optionEnabled = remember { mutableStateOf(true) }
    val fontType = remember { mutableStateOf(ViewNoteWidgetState.ViewNoteFontType.DEFAULT) }
    // The listing starts empty, so the vault picker offers nothing until listVaults returns.
    val vaults = remember { mutableStateOf(CacheLocator.Listing(emptyList(), emptyList())) }
    val selectedVault = remember { mutableStateOf<File?>(null) }
    val showVaultPicker = remember { mutableStateOf(false) }
    // Holds the note path relative to the vault, plus an optional display label; it is null
    // whenever no existing note is known, and then Save stays disabled.
    val selectedNote = remember { mutableStateOf<SelectedNote?>(null) }
    // These are the bookmarks of the currently selected vault only; they are reloaded each time
    // the vault changes.
    val bookmarks = remember { mutableStateOf(emptyList<BookmarkEntry>()) }
    val showNoteSheet = remember { mutableStateOf(false) }

    // Restores the saved configuration: vault, its bookmarks and the selected note.
    LaunchedEffect(Unit) {
        // The vault list is fetched before the state is loaded, so a saved vault path can be
        // matched against a known vault.
        val listing = withContext(Dispatchers.IO) { CacheLocator.listVaults(context) }
        vaults.value = listing
        val allVaults = listing.detectedVaults + listing.savedVaults
        val state = loadState()
        tabType.value = state.paneType
        optionEnabled.value = state.showFileName
        fontType.value = state.fontType
        // Only the Loaded and Missing states carry a vault and a note; a blank state or one
        // pending migration leaves both unset.
        val vaultPath = when (state) {
            is ViewNoteWidgetState.ViewNoteLoaded -> state.vaultPath
            is ViewNoteWidgetState.ViewNoteMissing -> state.vaultPath
            is ViewNoteWidgetState.ViewNoteBlank, is ViewNoteWidgetState.ViewNotePendingMigration -> null
        }
        if (vaultPath != null) {
            // Matching is done on the absolute path. A path that no listing contains is still
            // accepted if it is an existing directory, and otherwise the vault stays null.
            val vault = allVaults.firstOrNull { it.absolutePath == vaultPath }
                ?: File(vaultPath).takeIf { it.isDirectory }
            selectedVault.value = vault
            if (vault != null) {
                // Bookmarks are read before the note is restored, so a bookmarked note can show
                // its bookmark title instead of its file name.
                bookmarks.value = withContext(Dispatchers.IO) { readBookmarks(context, vault) }
            }
        }
        val notePath = when (state) {
            is ViewNoteWidgetState.ViewNoteLoaded -> state.fileOrPath
            is ViewNoteWidgetState.ViewNoteMissing -> state.fileOrPath
            is ViewNoteWidgetState.ViewNoteBlank, is ViewNoteWidgetState.ViewNotePendingMigration -> null
        }
        val vault = selectedVault.value
        // The note is restored only if the file still exists under the vault; otherwise nothing is
        // selected and the user has to pick a note again.
        if (notePath != null && vault != null && File(vault, notePath).isFile) {
            val bookmark = bookmarks.value.firstOrNull { it.path == notePath }
            // With no matching bookmark the label is null, and the button label then falls back to
            // the file name.
            selectedNote.value = SelectedNote(notePath, bookmark?.title)
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.safeDrawing)
            .padding(16.dp),
    ) {
        Text(text = stringResource(titleRes), style = MaterialTheme.typography.headlineSmall)
        Spacer(modifier = Modifier.height(16.dp))
        SettingRow(stringResource(R.string.vault)) {
            TextButton(onClick = { showVaultPicker.value = true }) {
                Text(text = selectedVault.value?.name ?: stringResource(R.string.no_vault_selected))
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        SettingRow(stringResource(R.string.note)) {
            TextButton(
                onClick = { showNoteSheet.value = true },
                enabled = selectedVault.value != null,
            ) {
                val note = selectedNote.value
                // A bookmark title wins. Otherwise the last path segment is used minus ".md":
                // "Projects/Plan.md" shows "Plan", while "Plan.MD" keeps its suffix because
                // removeSuffix is case-sensitive.
                val label = note?.let { it.label ?: it.path.substringAfterLast('/').removeSuffix(".md") }
                Text(
                    text = label ?: stringResource(R.string.no_note_selected),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        SettingRow(stringResource(R.string.tab_type)) {
            PaneTypeDropdown(tabType.value) { tabType.value = it }
        }
        // Callers that hide these rows still save the current values of the file-name switch and
        // the font type, taken from the loaded state.
        if (showDisplayOptions) {
            Spacer(modifier = Modifier.height(8.dp))
            SettingRow(stringResource(R.string.option_enabled)) {
                Switch(
                    checked = optionEnabled.value,
                    onCheckedChange = { optionEnabled.value = it },
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            SettingRow(stringResource(R.string.font_type)) {
                FontTypeDropdown(fontType.value) { fontType.value = it }
            }
        }
        // The weight pushes the Save button to the bottom of the column.
        Spacer(modifier = Modifier.weight(1f))
        Button(
            onClick = {
                val vaultPath = selectedVault.value?.absolutePath
                val notePath = selectedNote.value?.path
                if (vaultPath != null && notePath != null) {
                    // onDone runs only after saveState has finished in the same coroutine. If
                    // saving throws, onDone is not reached.
                    scope.launch {
                        saveState(
                            ViewNoteWidgetState.ViewNoteLoaded(
                                paneType = tabType.value,
                                showFileName = optionEnabled.value,
                                fontType = fontType.value,
                                vaultPath = vaultPath,
                                fileOrPath = notePath,
                            ),
                        )
                        onDone()
                    }
                }
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = selectedVault.value != null && selectedNote.value != null,
        ) {
            Text(text = stringResource(R.string.save))
        }
    }

    if (showVaultPicker.value) {
        VaultPickerSheet(
            vaults.value,
            selectedVault.value,
            false,
            false,
            null,
            { vault: File ->
                selectedVault.value = vault
                // A note path is relative to its vault, so it is cleared when the vault changes
                // rather than pointing into the new folder.
                selectedNote.value = null
                scope.launch {
                    // The picker closes at once while the bookmarks load in the background; the
                    // sheet shows the old or empty list until this assignment lands.
                    bookmarks.value = withContext(Dispatchers.IO) { readBookmarks(context, vault) }
                }
                showVaultPicker.value = false
            },
            { showVaultPicker.value = false },
        )
    }

    if (showNoteSheet.value) {
        // These states sit inside the if block, so they are forgotten when the sheet closes; each
        // opening starts on the bookmark list with no folder open.
        val sheetState = rememberModalBottomSheetState()
        val browseFolder = remember { mutableStateOf<File?>(null) }
        // This initial value is never shown, because every path that opens a folder sets Loading
        // first.
        val directoryResult = remember { mutableStateOf<DirectoryResult>(DirectoryResult.Success(emptyList())) }
        val vault = selectedVault.value
        // Goes to the parent of the open folder, or to the vault when the folder has no parent.
        // Loading is set first so the old folder's entries are not shown under the new title.
        val navigateUp: () -> Unit = {
            val parent = browseFolder.value?.parentFile ?: vault
            if (parent != null) {
                browseFolder.value = parent
                directoryResult.value = DirectoryResult.Loading
                populateDirectoryListAsync(scope, parent, directoryResult, browseFolder)
            }
        }
        ModalBottomSheet(
            onDismissRequest = {
                showNoteSheet.value = false
                browseFolder.value = null
            },
            sheetState = sheetState,
            dragHandle = { BottomSheetDefaults.DragHandle() },
            contentWindowInsets = { WindowInsets.safeDrawing },
        ) {
            Column(modifier = Modifier.fillMaxSize()) {
                // Back leaves a subfolder first, then collapses the sheet, then closes it.
                BackHandler(enabled = true) {
                    val current = browseFolder.value
                    // Inside a subfolder, back moves up one level. At the vault root it does not
                    // return to the bookmark list; only the header's close control does that.
                    if (current != null && current.absolutePath != vault?.absolutePath) {
                        navigateUp()
                        return@BackHandler
                    }
                    // An expanded sheet is first collapsed to its partial height, and only a back
                    // press on the partially expanded sheet closes it and clears the open folder.
                    if (sheetState.currentValue != SheetValue.PartiallyExpanded) {
                        scope.launch { sheetState.partialExpand() }
                    } else {
                        showNoteSheet.value = false
                        browseFolder.value = null
                    }
                }
                SheetHeader(
                    stringResource(R.string.choose_note),
                    if (browseFolder.value != null) R.drawable.ic_arrow_back else R.drawable.ic_close,
                    { closeBrowseFolder(browseFolder, showNoteSheet) },
                )

                val currentFolder = browseFolder.value
                if (currentFolder == null) {
                    LazyColumn(modifier = Modifier.weight(1f)) {
                        item {
                            ListItem(
                                headlineContent = { Text(text = stringResource(R.string.browse_vault)) },
                                modifier = Modifier.clickable {
                                    // Opens the folder browser at the selected note's folder, or at the vault root.
                                    val vaultFolder = selectedVault.value ?: return@clickable
                                    // Example: a selected note "Projects/Plan.md" that still
                                    // exists opens the browser at vault/Projects; a missing note,
                                    // or no note, opens the vault root.
                                    var startFolder = vaultFolder
                                    val notePath = selectedNote.value?.path
                                    if (notePath != null) {
                                        val noteFile = File(vaultFolder, notePath).takeIf { it.isFile }
                                        startFolder = noteFile?.parentFile ?: vaultFolder
                                    }
                                    browseFolder.value = startFolder
                                    directoryResult.value = DirectoryResult.Loading
                                    populateDirectoryListAsync(scope, startFolder, directoryResult, browseFolder)
                                },
                                supportingContent = {
                                    Text(text = stringResource(R.string.browse_vault_description))
                                },
                                colors = ListItemDefaults.colors(
                                    containerColor = MaterialTheme.colorScheme.surfaceContainerLow,
                                ),
                            )
                            HorizontalDivider()
                        }
                        item {
                            Text(
                                text = stringResource(R.string.bookmarks),
                                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                                style = MaterialTheme.typography.titleSmall,
                            )
                        }
                        if (bookmarks.value.isEmpty()) {
                            item {
                                Text(
                                    text = stringResource(R.string.no_bookmarks),
                                    modifier = Modifier.padding(16.dp),
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                )
                            }
                        } else {
                            // Picking a bookmark stores its title as the label and closes the
                            // sheet; the bookmark path is used as given in bookmarks.json, not
                            // checked against the disk.
                            items(bookmarks.value) { bookmark ->
                                BookmarkListItem(
                                    bookmark = bookmark,
                                    isSelected = selectedNote.value?.path == bookmark.path,
                                    onClick = {
                                        selectedNote.value = SelectedNote(bookmark.path, bookmark.title)
                                        showNoteSheet.value = false
                                        browseFolder.value = null
                                    },
                                )
                            }
                        }
                    }
                } else {
                    val vaultFolder = selectedVault.value!!
                    // The paths are compared as strings, so the header names the vault at its root
                    // and the open folder everywhere else, and it disables upward navigation at
                    // the root.
                    val atRoot = currentFolder.absolutePath == vaultFolder.absolutePath
                    BrowseFolderHeader(
                        title = if (atRoot) vaultFolder.name else currentFolder.name,
                        actualGoBack = !atRoot,
                        onActualBackNavigation = { navigateUp() },
                    )

                    // Missing means the folder could not be listed; an empty Success means it was
                    // read but nothing passed the filter.
                    when (val result = directoryResult.value) {
                        is DirectoryResult.Loading -> Box(
                            modifier = Modifier.weight(1f).fillMaxWidth(),
                            contentAlignment = Alignment.Center,
                        ) {
                            CircularProgressIndicator()
                        }
                        is DirectoryResult.Missing -> Box(
                            modifier = Modifier.weight(1f).fillMaxWidth(),
                            contentAlignment = Alignment.Center,
                        ) {
                            Text(
                                text = stringResource(R.string.folder_unreadable),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodyMedium,
                            )
                        }
                        is DirectoryResult.Success -> {
                            if (result.entries.isEmpty()) {
                                Box(
                                    modifier = Modifier.weight(1f).fillMaxWidth(),
                                    contentAlignment = Alignment.Center,
                                ) {
                                    Text(
                                        text = stringResource(R.string.folder_empty),
                                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                                        style = MaterialTheme.typography.bodyMedium,
                                    )
                                }
                            } else {
                                LazyColumn(modifier = Modifier.weight(1f)) {
                                    items(result.entries) { entry ->
                                        ListItem(
                                            headlineContent = { Text(text = entry.file.name) },
                                            modifier = Modifier.clickable {
                                                // A click on a folder opens it in place; a click on
                                                // a file selects it as the note and closes the
                                                // sheet.
                                                onBrowseItemSelected(
                                                    scope,
                                                    entry.file,
                                                    vaultFolder,
                                                    browseFolder,
                                                    directoryResult,
                                                    selectedNote,
                                                    showNoteSheet,
                                                )
                                            },
                                            leadingContent = if (entry.isDirectory) {
                                                {
                                                    Icon(
                                                        painter = painterResource(R.drawable.ic_folder),
                                                        contentDescription = null,
                                                    )
                                                }
                                            } else {
                                                null
                                            },
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows one bookmark with its title, its path on one ellipsized line, and a check mark when its
 * path equals the selected note's path.
 */
@Composable
private fun BookmarkListItem(
    bookmark: BookmarkEntry,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    ListItem(
        headlineContent = { Text(text = bookmark.title) },
        modifier = Modifier.clickable(onClick = onClick),
        supportingContent = {
            Text(
                text = bookmark.path,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        },
        trailingContent = if (isSelected) {
            { Icon(imageVector = Icons.Default.Check, contentDescription = null) }
        } else {
            null
        },
        colors = ListItemDefaults.colors(containerColor = MaterialTheme.colorScheme.surfaceContainerLow),
    )
}

/**
 * For a folder, the folder becomes the open one and its listing is loaded, guarded by
 * populateDirectoryListAsync against stale results. For a file, the path relative to the vault is
 * stored with a null label, so the name is derived from the path. For example, /v/Projects/Plan.md
 * in vault /v becomes "Projects/Plan.md". The sheet then closes and the open folder is cleared.
 */
private fun onBrowseItemSelected(
    scope: CoroutineScope,
    file: File,
    vault: File,
    selectedFile: MutableState<File?>,
    currentFile: MutableState<DirectoryResult>,
    selectedNote: MutableState<SelectedNote?>,
    isFileSelected: MutableState<Boolean>,
) {
    if (file.isDirectory) {
        selectedFile.value = file
        currentFile.value = DirectoryResult.Loading
        populateDirectoryListAsync(scope, file, currentFile, selectedFile)
    } else {
        selectedNote.value = SelectedNote(file.relativeTo(vault).path, null)
        isFileSelected.value = false
        selectedFile.value = null
    }
}

/**
 * Draws the folder row above a listing; it is clickable only when actualGoBack is true, and then
 * the click calls onActualBackNavigation.
 */
@Composable
private fun BrowseFolderHeader(
    title: String,
    actualGoBack: Boolean,
    onActualBackNavigation: () -> Unit,
) {
    // Greyed out when already at the vault root.
    val color = if (actualGoBack) {
        MaterialTheme.colorScheme.onSurfaceVariant
    } else {
        // An alpha of 0.38 dims both the icon and the title when going back is not possible.
        MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.38f)
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (actualGoBack) Modifier.clickable(onClick = onActualBackNavigation) else Modifier)
            .padding(start = 4.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_folder),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 12.dp, end = 8.dp)
                .size(18.dp),
            tint = color,
        )
        Text(
            text = title,
            color = color,
            style = MaterialTheme.typography.titleSmall,
        )
    }
}

/**
 * Called from the sheet header: the first press leaves folder browsing and returns to the bookmark
 * list, and a press on the bookmark list closes the sheet.
 */
private fun closeBrowseFolder(
    selectedFile: MutableState<File?>,
    isFileSelected: MutableState<Boolean>,
) {
    if (selectedFile.value != null) {
        selectedFile.value = null
    } else {
        isFileSelected.value = false
    }
}

/**
 * Shows the current font's label on a button; the menu lists only the other two fonts, and picking
 * one reports it and closes the menu.
 */
@Composable
private fun FontTypeDropdown(
    fontType: ViewNoteWidgetState.ViewNoteFontType,
    onFontTypeChanged: (ViewNoteWidgetState.ViewNoteFontType) -> Unit,
) {
    val expanded = remember { mutableStateOf(false) }
    val options = listOf(
        ViewNoteWidgetState.ViewNoteFontType.DEFAULT to R.string.font_default,
        ViewNoteWidgetState.ViewNoteFontType.SERIF to R.string.font_serif,
        ViewNoteWidgetState.ViewNoteFontType.MONOSPACE to R.string.font_monospace,
    )
    Box {
        TextButton(onClick = { expanded.value = true }) {
            // The label is found by looking up the current font in options, so a font added to
            // ViewNoteFontType also needs an entry there.
            Text(text = stringResource(options.first { it.first == fontType }.second))
        }
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
        ) {
            options.filter { it.first != fontType }.forEach { (type, label) ->
                DropdownMenuItem(
                    text = { Text(text = stringResource(label)) },
                    onClick = {
                        onFontTypeChanged(type)
                        expanded.value = false
                    },
                )
            }
        }
    }
}

/**
 * Reads bookmarks.json from the vault's cache folder on the calling thread; callers run it on
 * Dispatchers.IO. A missing file, a file without an "items" array, or any exception while reading
 * or parsing gives an empty list.
 */
private fun readBookmarks(context: Context, vault: File): List<BookmarkEntry> {
    val exported = File(CacheLocator.locate(context, vault), "bookmarks.json")
    if (!exported.exists()) return emptyList()
    return try {
        val json = JSONObject(exported.readText())
        val items = json.optJSONArray("items") ?: return emptyList()
        parseBookmarkItems(items)
    } catch (e: Exception) {
        emptyList()
    }
}

/**
 * The result state is overwritten when the listing finishes, if [folder] still holds [file]: a
 * folder left before its listing finished does not replace the open one's. The IO work runs off
 * the main thread, and the assignment happens back in the caller's scope.
 */
private fun populateDirectoryListAsync(scope: CoroutineScope, file: File, result: MutableState<DirectoryResult>, folder: MutableState<File?>) {
    scope.launch {
        val listing = withContext(Dispatchers.IO) { buildDirectoryResult(file) }
        // The comparison uses File equality, so the same folder reached through a differently
        // spelled path would count as a different folder.
        if (folder.value == file) result.value = listing
    }
}

/**
 * Lists a folder for the browser. A null from listFiles, meaning not a directory or not readable,
 * gives Missing. Dot-prefixed names are dropped, as are files whose extension is not "md" in any
 * letter case. Folders come first, then names compared in lower case. Example: ["b.md", "A",
 * ".git", "c.txt", "a.MD"] becomes [A, a.MD, b.md].
 */
private fun buildDirectoryResult(file: File): DirectoryResult {
    val children = file.listFiles() ?: return DirectoryResult.Missing
    val entries = children
        .filter { entry ->
            !entry.name.startsWith(".") && (entry.isDirectory || entry.extension.equals("md", ignoreCase = true))
        }
        .map { entry -> FileEntry(entry, entry.isDirectory) }
        .sortedWith(
            compareByDescending<FileEntry> { it.isDirectory }.thenBy { it.file.name.lowercase() }
        )
    return DirectoryResult.Success(entries)
}

/**
 * Parses the items array from bookmarks.json.
 * Extracts both individual "file" entries and "file" entries nested inside "group" items.
 */
@Throws(JSONException::class)
private fun parseBookmarkItems(array: JSONArray): List<BookmarkEntry> {
    // Elements of the array are handled in order, and group contents are inserted where the group
    // stands, so bookmark order is kept.
    val result = mutableListOf<BookmarkEntry>()
    for (i in 0 until array.length()) {
        // A non-object element makes getJSONObject throw, and readBookmarks then drops the whole
        // file, not just that element.
        val item = array.getJSONObject(i)
        when (item.optString("type")) {
            "file" -> {
                val returnFilePath = item.optString("path", "")
                // Only paths ending in lower-case ".md" count; other file bookmarks and items of
                // any other type are skipped.
                if (returnFilePath.endsWith(".md")) {
                    val returnFileName = item.optString("title", "")
                    // An empty or absent title falls back to the file name without its extension:
                    // "Projects/Plan.md" becomes "Plan".
                    result += BookmarkEntry(
                        returnFileName.ifEmpty { File(returnFilePath).nameWithoutExtension },
                        returnFilePath,
                    )
                }
            }

            "group" -> {
                // A group without an items array is skipped; nested groups recurse to any depth.
                val nestedItems = item.optJSONArray("items") ?: continue
                result += parseBookmarkItems(nestedItems)
            }
        }
    }
    return result
}

/** A folder's listing in the note sheet: still loading, unreadable, or its entries. */
private sealed interface DirectoryResult {
    /**
     * Set before every listing starts, so a spinner shows instead of the previous folder's
     * entries.
     */
    data object Loading : DirectoryResult

    /**
     * Produced when listFiles returns null for the folder.
     */
    data object Missing : DirectoryResult

    /**
     * Entries are already filtered and sorted; an empty list is shown as an empty folder rather
     * than an error.
     */
    data class Success(val entries: List<FileEntry>) : DirectoryResult
}
