/*
 * Refreshes one home-screen widget that shows a single note from a vault. updateWidget reads the
 * widget's stored state and sends blank, pending-migration and vault-missing states through
 * resolveWidgetState first. That step takes the vault name and file either from the state or from
 * a legacy per-widget config file, looks the note up on disk and writes the result back. The final
 * state then picks the view: a configure or migrate prompt, an error message, or the note itself,
 * rendered as a list through ViewNoteRemoteViewsService. WidgetStateStore holds the shared state,
 * and a branch that changes the state stores it before drawing.
 */
package app.widget.viewnote

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RemoteViews
import legacystate.LegacyWidgetState
import legacystate.SavedStateFile
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import md.obsidian.R
import md.obsidian.entrypoints.ui.activity.view_note.ViewNoteConfigActivity
import md.obsidian.entrypoints.ui.appwidget.view_note.ViewNoteRemoteViewsService
import vault.CacheLocator
import viewnote.ViewNoteWidgetState
import viewnote.ViewNoteWidgetState.MissingReason.FILE_NOT_FOUND
import viewnote.ViewNoteWidgetState.MissingReason.VAULT_NOT_FOUND
import java.io.File

/**
 * Holds no fields; every call works only from its Context, the widget id and WidgetStateStore.
 */
object ViewNoteWidgetHelper {
    /**
     * Reads the legacy config stored for this widget, for example "appWidget-7" for widget 7, and
     * returns (vaultName, fileOrPath). It returns null when the file is absent, the read fails,
     * the data is not a Config, or either field is null.
     */
    private suspend fun loadWidgetFile(
        context: Context,
        appWidgetId: Int
    ): Pair<String, String>? {
        val configFiles = SavedStateFile()
        val fileName = "appWidget-${appWidgetId}"
        val file = configFiles.getFile(context, fileName)

        // Returning early lets a widget that never had a legacy config skip the store read
        // entirely.
        if (!file.exists()) {
            return null
        }

        // Any read failure is treated like an absent config; a cancellation is passed on.
        val result = runCatching {
            val store = configFiles.read(context, fileName)
            // first() takes the store's current snapshot only, so the suspend call finishes
            // instead of following later updates.
            store.data.first()
        }.onFailure { if (it is CancellationException) throw it }.getOrNull()

        // Any value other than a Config, including the null left by a failed read, gives no
        // location.
        return when (result) {
            is LegacyWidgetState.Config -> {
                val vaultName = result.vaultName ?: return null
                val fileOrPath = result.fileOrPath ?: return null

                vaultName to fileOrPath
            }

            else -> null
        }
    }

    /**
     * Only PendingMigration and Missing states carry a usable location, and only when both fields
     * are set. Blank and Loaded return null, so the caller falls back to the legacy file.
     */
    private fun resolveFileUri(state: ViewNoteWidgetState): Pair<String, String>? {
        return when (state) {
            is ViewNoteWidgetState.ViewNotePendingMigration -> {
                val vaultName = state.vaultName
                val fileOrPath = state.fileOrPath
                if (vaultName == null || fileOrPath == null) return null

                vaultName to fileOrPath
            }

            is ViewNoteWidgetState.ViewNoteMissing -> {
                val vaultName = state.vaultName
                val fileOrPath = state.fileOrPath
                if (vaultName == null || fileOrPath == null) return null

                vaultName to fileOrPath
            }

            else -> null
        }
    }

    /**
     * Called only for states that isErrorState flags. If neither the state nor the legacy file
     * yields a location, the state comes back unchanged and nothing is written. Otherwise the note
     * is looked up again and the outcome is persisted.
     */
    private suspend fun resolveWidgetState(
        context: Context,
        appWidgetId: Int,
        state: ViewNoteWidgetState
    ): ViewNoteWidgetState {
        val fileUri = resolveFileUri(state) ?: loadWidgetFile(context, appWidgetId)
        if (fileUri == null) return state

        val (vaultName, fileOrPath) = fileUri
        val stateFromCache = findNote(context, vaultName, fileOrPath)
        val cacheAvailable = CacheLocator.isAvailable(context)

        // Without an available cache, a note that was not loaded is shown as awaiting migration
        val resolvedState = if (stateFromCache is ViewNoteWidgetState.ViewNoteLoaded || cacheAvailable) {
            stateFromCache
        } else {
            // For example, with no cache a VAULT_NOT_FOUND result turns into PendingMigration, so
            // updateWidget shows the migrate prompt rather than the vault error.
            ViewNoteWidgetState.ViewNotePendingMigration(
                vaultName = vaultName,
                fileOrPath = fileOrPath
            )
        }

        // Storing the result means the next update starts from the resolved state instead of
        // repeating the lookup from the old one.
        WidgetStateStore.writeState(context, appWidgetId, resolvedState)
        return resolvedState
    }

    /**
     * The click intent is attached to the action even when its container is hidden, so showAction
     * only controls visibility.
     */
    private fun showMessageView(
        context: Context,
        appWidgetId: Int,
        message: String,
        intent: PendingIntent,
        showAction: Boolean
    ) {
        val views = RemoteViews(context.packageName, R.layout.widget_view_note_message).apply {
            setTextViewText(R.id.message, message)
            setViewVisibility(R.id.actionContainer, if (showAction) View.VISIBLE else View.GONE)
            setOnClickPendingIntent(R.id.action, intent)
        }

        AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, views)
    }

    /**
     * Error messages hide the action; the configuration intent stays attached to the hidden action
     * view.
     */
    private fun showErrorView(
        context: Context,
        appWidgetId: Int,
        state: ViewNoteWidgetState.ViewNoteMissing
    ) {
        showMessageView(
            context,
            appWidgetId,
            buildErrorMessage(context, state),
            createConfigIntent(context, appWidgetId),
            false
        )
    }

    /**
     * The vault label comes from vaultName, or else from the last segment of vaultPath. For
     * example, vaultPath "/storage/Notes" with fileOrPath "daily/today" gives the location
     * "Notes/daily/today". Null parts are dropped from the join, and a missing vault name becomes
     * an empty string.
     */
    private fun buildErrorMessage(
        context: Context,
        state: ViewNoteWidgetState.ViewNoteMissing
    ): String {
        val resolvedName = state.vaultName ?: state.vaultPath?.let { File(it).name }

        return when (state.reason) {
            VAULT_NOT_FOUND -> context.getString(R.string.vault_not_found, resolvedName.orEmpty())
            FILE_NOT_FOUND -> {
                val location = listOfNotNull(resolvedName, state.fileOrPath).joinToString("/")
                context.getString(R.string.file_not_found, location)
            }
        }
    }

    /**
     * Selects the states that updateWidget re-resolves. A FILE_NOT_FOUND Missing state is not
     * selected here; its Missing branch tries resolveLocalFile instead.
     */
    private fun isErrorState(state: ViewNoteWidgetState): Boolean {
        return when (state) {
            is ViewNoteWidgetState.ViewNoteBlank,
            is ViewNoteWidgetState.ViewNotePendingMigration -> true

            is ViewNoteWidgetState.ViewNoteMissing -> state.reason == VAULT_NOT_FOUND
            is ViewNoteWidgetState.ViewNoteLoaded -> false
        }
    }

    /**
     * Using the widget id as the request code gives each widget its own PendingIntent.
     * FLAG_UPDATE_CURRENT replaces the extras of an existing one with the same id.
     */
    private fun createConfigIntent(context: Context, appWidgetId: Int): PendingIntent {
        val intent = Intent(context, ViewNoteConfigActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        }

        return PendingIntent.getActivity(
            context,
            appWidgetId,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Falls back to the configuration screen when the package has no launcher activity.
     */
    private fun createAppLaunchIntent(context: Context, appWidgetId: Int): PendingIntent {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: return createConfigIntent(context, appWidgetId)

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        return PendingIntent.getActivity(
            context,
            appWidgetId,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * The title is the last path segment without a lowercase ".md" suffix: "daily/Today.md"
     * becomes "Today", while "Today.MD" keeps its suffix. The title is hidden when it is blank or
     * showFileName is off.
     */
    private fun showNoteView(
        context: Context,
        appWidgetId: Int,
        state: ViewNoteWidgetState.ViewNoteLoaded,
        file: File
    ) {
        val title = state.fileOrPath.substringAfterLast('/').removeSuffix(".md")
        val showTitle = state.showFileName && title.isNotBlank()

        val views = RemoteViews(context.packageName, R.layout.widget_view_note).apply {
            if (showTitle) {
                setViewVisibility(R.id.title, View.VISIBLE)
                setTextViewText(
                    R.id.title,
                    NoteStyling.buildTitleSpannable(title, state.fontType)
                )
            } else {
                setViewVisibility(R.id.title, View.GONE)
            }

            // Intent equality ignores extras, so the modification time and size in the URI make
            // the adapter intent differ after the note changes.
            val serviceIntent = Intent(context, ViewNoteRemoteViewsService::class.java).apply {
                // The configuration and the file's modification time and size are encoded in the data URI
                data = Uri.parse(
                    "viewnote://config/${Uri.encode(state.vaultPath)}/${
                        Uri.encode(
                            state.fileOrPath
                        )
                    }/${state.fontType.name}/${file.lastModified()}/${file.length()}"
                )

                // The extras repeat the URI's vault path, file and font type as plain strings.
                putExtra("view_note_vault_path", state.vaultPath)
                putExtra("view_note_file_or_path", state.fileOrPath)
                putExtra("view_note_font_type", state.fontType.name)
            }

            setRemoteAdapter(R.id.list, serviceIntent)
            // R.id.empty is shown whenever the adapter reports no items.
            setEmptyView(R.id.list, R.id.empty)

            // One PendingIntent serves both as the template for list item clicks and as the click
            // action for the whole widget root.
            val pendingIntent = PendingIntent.getActivity(
                context,
                appWidgetId,
                NoteIntents.buildOpenIntent(state, context).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                },
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

            setPendingIntentTemplate(R.id.list, pendingIntent)
            setOnClickPendingIntent(R.id.root, pendingIntent)
        }

        AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, views)
    }

    /**
     * Copies paneType, showFileName and fontType from the Missing state, so a recovered note keeps
     * its display settings under the given paths.
     */
    private fun buildMissingNote(
        state: ViewNoteWidgetState.ViewNoteMissing,
        vaultPath: String,
        fileOrPath: String
    ): ViewNoteWidgetState.ViewNoteLoaded {
        return ViewNoteWidgetState.ViewNoteLoaded(
            vaultPath = vaultPath,
            fileOrPath = fileOrPath,
            paneType = state.paneType,
            showFileName = state.showFileName,
            fontType = state.fontType
        )
    }

    /**
     * First tries the stored vaultPath. If that fails, it locates the vault by name, using
     * vaultName or the folder name of vaultPath. It returns null when fileOrPath is null or
     * neither vault holds the file.
     */
    private fun resolveLocalFile(
        context: Context,
        state: ViewNoteWidgetState.ViewNoteMissing
    ): Pair<ViewNoteWidgetState.ViewNoteLoaded, File>? {
        val fileOrPath = state.fileOrPath ?: return null
        val vaultPath = state.vaultPath

        if (vaultPath != null) {
            val resolved = NoteFiles.resolveNoteFile(vaultPath, fileOrPath)
            if (resolved != null) {
                return buildMissingNote(state, vaultPath, fileOrPath) to resolved
            }
        }

        // Each ?: step ends the search as soon as a name, folder or file cannot be found.
        val vaultName = state.vaultName ?: vaultPath?.let { File(it).name } ?: return null
        val resolvedVaultPath = CacheLocator.findVaultFolder(context, vaultName)?.absolutePath ?: return null
        val resolved = NoteFiles.resolveNoteFile(resolvedVaultPath, fileOrPath) ?: return null

        return buildMissingNote(state, resolvedVaultPath, fileOrPath) to resolved
    }

    /**
     * Gives VAULT_NOT_FOUND when no folder matches the name and FILE_NOT_FOUND when the note is
     * absent. Otherwise it gives a Loaded state whose path is relative to the vault and may differ
     * from the input, for example "Today" becoming "daily/Today.md". The Loaded state is built
     * without paneType, showFileName or fontType arguments.
     */
    private fun findNote(
        context: Context,
        vaultName: String,
        fileOrPath: String
    ): ViewNoteWidgetState {
        val vaultFolder = CacheLocator.findVaultFolder(context, vaultName)
        if (vaultFolder == null) {
            return ViewNoteWidgetState.ViewNoteMissing(
                vaultPath = null,
                vaultName = vaultName,
                fileOrPath = fileOrPath,
                reason = VAULT_NOT_FOUND
            )
        }

        val vaultPath = vaultFolder.absolutePath

        val resolvedPath = findNoteFilePath(vaultFolder, fileOrPath)
        if (resolvedPath == null) {
            return ViewNoteWidgetState.ViewNoteMissing(
                vaultPath = vaultPath,
                fileOrPath = fileOrPath,
                reason = FILE_NOT_FOUND
            )
        }

        return ViewNoteWidgetState.ViewNoteLoaded(
            vaultPath = vaultPath,
            fileOrPath = resolvedPath
        )
    }

    /**
     * Lookup order for "Today": vault/Today, then vault/Today.md, then a walk for any Today.md. A
     * name that already ends in .md is tried only as given. Accepted direct candidates only need
     * to be regular files.
     */
    private fun findNoteFilePath(vaultFolder: File, fileOrPath: String): String? {
        val candidates = if (fileOrPath.endsWith(".md", ignoreCase = true)) {
            listOf(File(vaultFolder, fileOrPath))
        } else {
            listOf(File(vaultFolder, fileOrPath), File(vaultFolder, "$fileOrPath.md"))
        }

        candidates.firstOrNull { it.isFile }?.let { return it.relativeTo(vaultFolder).path }

        // Search the vault by note name, skipping hidden directories
        val targetName = fileOrPath.substringAfterLast('/').removeSuffix(".md")
        // The walk stops at its first match, so when several folders hold the same note name, the
        // first one visited wins. Names are compared exactly, but the extension check ignores
        // case.
        val found = vaultFolder.walkTopDown()
            .onEnter { directory -> directory.isVisibleFile(vaultFolder) }
            .firstOrNull { candidate ->
                candidate.isFile &&
                        candidate.extension.equals("md", ignoreCase = true) &&
                        candidate.nameWithoutExtension == targetName
            }

        return found?.relativeTo(vaultFolder)?.path
    }

    /**
     * The vault root is always entered, even if its own name starts with a dot; only hidden
     * subdirectories are pruned.
     */
    private fun File.isVisibleFile(vaultFolder: File): Boolean {
        return this == vaultFolder || !name.startsWith(".")
    }

    /**
     * Entry point for a widget refresh. All work uses the application context. Re-resolution
     * happens before the when, so a repaired state is drawn within the same call.
     */
    suspend fun updateWidget(context: Context, appWidgetId: Int) {
        val appContext = context.applicationContext
        val state = WidgetStateStore.readState(appContext, appWidgetId)
        val resolvedState = if (isErrorState(state)) {
            resolveWidgetState(appContext, appWidgetId, state)
        } else {
            state
        }

        when (resolvedState) {
            is ViewNoteWidgetState.ViewNoteBlank -> {
                showMessageView(
                    appContext,
                    appWidgetId,
                    appContext.getString(R.string.configure),
                    createConfigIntent(appContext, appWidgetId),
                    true
                )
            }

            is ViewNoteWidgetState.ViewNotePendingMigration -> {
                showMessageView(
                    appContext,
                    appWidgetId,
                    appContext.getString(R.string.migrate),
                    createAppLaunchIntent(appContext, appWidgetId),
                    true
                )
            }

            is ViewNoteWidgetState.ViewNoteMissing -> {
                // A Missing state that remains after resolution gets one more direct lookup. On
                // success the Loaded state is stored before drawing, so later updates skip the
                // error path.
                val resolved = resolveLocalFile(appContext, resolvedState)
                if (resolved != null) {
                    val (loadedState, file) = resolved
                    WidgetStateStore.writeState(appContext, appWidgetId, loadedState)
                    showNoteView(appContext, appWidgetId, loadedState, file)
                } else {
                    showErrorView(appContext, appWidgetId, resolvedState)
                }
            }

            is ViewNoteWidgetState.ViewNoteLoaded -> {
                // If the note file is gone, the state drops to FILE_NOT_FOUND with the display
                // settings kept. It is stored so the next update tries resolveLocalFile through
                // the Missing branch.
                val file = NoteFiles.resolveNoteFile(resolvedState.vaultPath, resolvedState.fileOrPath)
                if (file != null) {
                    showNoteView(appContext, appWidgetId, resolvedState, file)
                } else {
                    val missingState = ViewNoteWidgetState.ViewNoteMissing(
                        vaultPath = resolvedState.vaultPath,
                        fileOrPath = resolvedState.fileOrPath,
                        paneType = resolvedState.paneType,
                        showFileName = resolvedState.showFileName,
                        fontType = resolvedState.fontType,
                        reason = FILE_NOT_FOUND
                    )
                    WidgetStateStore.writeState(appContext, appWidgetId, missingState)
                    showErrorView(appContext, appWidgetId, missingState)
                }
            }
        }
    }
}
