package app.actionwidget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.action.Action
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.appwidget.provideContent
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.currentState
import md.obsidian.R
import actionwidget.ActionWidgetState
import legacystate.LegacyWidgetState
import legacystate.SavedStateFile
import app.shared.CacheLocator
import app.shared.TabType
import glance.widget.ActionWidgetView
import androidx.compose.runtime.currentComposer
import androidx.glance.text.Text
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Reusable base for action widgets.
 *
 * This centralizes Glance state, config launch, and rendering so individual widgets only
 * describe their [ActionKind].
 *
 * Legacy saved state is imported when the widget state is blank.
 */
abstract class BaseActionWidget(
    /**
     * Widget type descriptor (title/icon/config requirements).
     */
    val kind: ActionKind,
    private val configActivity: Class<*>? = null
) : GlanceAppWidget() {
    /**
     * Equality is enforced both ways, so a config activity supplied for a kind without config
     * fields also fails.
     */
    init {
        // Widgets with config fields must have a host activity for configuration.
        require(kind.hasConfigFields == (configActivity != null)) {
            "${kind.name} must provide a config activity when it has config fields"
        }
    }

    /**
     * Glance state storage for this widget's [ActionWidgetState].
     */
    private val stateStore: WidgetStateFileStore = WidgetStateFileStore()
    override val sizeMode: SizeMode = SizeMode.Single
    override val stateDefinition: WidgetStateFileStore get() = stateStore

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val appContext = context.applicationContext
        // File reads and state-store access run on the IO dispatcher, off the caller's thread.
        val (initialState, resolved) = withContext(Dispatchers.IO) {
            val current = getAppWidgetState(appContext, stateDefinition, id)
            // Only a Blank state triggers the import. The store is re-read because saveState
            // writes into it rather than returning a value.
            val updated = if (isFinalState(current)) {
                saveState(appContext, id)
                getAppWidgetState(appContext, stateDefinition, id)
            } else {
                current
            }
            // Pairs the state read before any import, not the imported one, with the resolved
            // state, so renderContent can tell whether the store has since been written.
            current to resolveState(appContext, id, updated)
        }
        provideContent {
            renderContent(initialState, resolved, appContext, id)
        }
    }

    @Composable
    private fun renderContent(
        initialState: ActionWidgetState,
        fallbackState: ActionWidgetState,
        ctx: Context,
        id: GlanceId
    ) {
        val liveState = currentState<ActionWidgetState>()
        // Prefer the live Glance state once the store has been written since startup, even with a
        // value equal to the startup state: each write gives the store a new instance.
        val state = if (liveState !== initialState) liveState else fallbackState
        if (state is ActionWidgetState.Missing) {
            val message = LocalContext.current.getString(R.string.missing_vault_message, state.loaded.vaultName)
            Text(
                text = message,
                modifier = GlanceModifier.clickable(buildConfigIntent(ctx, id))
            )
        } else {
            val title = LocalContext.current.getString(ActionTypeUtils.getTitleRes(kind, state))
            ActionWidgetView.actionWidgetView(
                title,
                kind.iconRes,
                (state as? ActionWidgetState.Loaded)?.vaultName,
                buildActionIntent(ctx, id, state) as q4.a_2,
                null,
                currentComposer as y0.o_2,
                0,
                16
            )
        }
    }





    private suspend fun readSavedState(context: Context, id: GlanceId): LegacyWidgetState.Config? {
        // Saved config state persists in a file named after the widget id.
        val widgetId = GlanceAppWidgetManager(context).getAppWidgetId(id)
        // For widget id 42 the file name is "appWidget-42".
        val fileName = "appWidget-$widgetId"
        val savedStateFile = SavedStateFile()
        val file = savedStateFile.getFile(context, fileName)
        if (!file.exists()) {
            return null
        }
        // An unreadable or empty file, or one holding a state other than Loaded, yields null
        // instead of throwing; a cancelled widget work still ends with its cancellation.
        return runCatching {
            savedStateFile.read(context, fileName).data.first()
        }.onFailure { if (it is CancellationException) throw it }.getOrNull() as? LegacyWidgetState.Config
    }

    suspend fun saveState(context: Context, id: GlanceId) {
        // Seed Glance state from legacy saved state so existing config is picked up.
        withContext(Dispatchers.IO) {
            // With no saved file, or no legacy mapping for this kind, the store is left untouched.
            val savedState = readSavedState(context, id) ?: return@withContext
            val updated = ActionTypeUtils.fromLegacy(kind, savedState) ?: return@withContext
            updateAppWidgetState(context, stateDefinition, id) { updated }
        }
    }




    private suspend fun resolveState(context: Context, id: GlanceId, state: ActionWidgetState): ActionWidgetState {
        val resolved = ActionTypeUtils.resolveVault(kind, state) { stateFile(context, it) }
        // The store is written only when resolution changed the state.
        if (resolved != state) {
            updateAppWidgetState(context, stateDefinition, id) { resolved }
        }
        return resolved
    }

    /** Provides a file reference for vault cache/state lookups. */
    private fun stateFile(context: Context, name: String): File? {
        return CacheLocator.findVaultFolder(context, name)
    }



    private fun buildConfigIntent(ctx: Context, id: GlanceId): Action {
        // Launch the configuration Activity from the widget itself.
        val widgetId = GlanceAppWidgetManager(ctx).getAppWidgetId(id)
        // This throws if configActivity is null, which init allows only for kinds without config
        // fields.
        val configIntent = Intent(ctx, requireNotNull(configActivity)).apply {
            // NEW_TASK is required when starting an activity from a non-activity context.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        }
        return actionStartActivity(configIntent)
    }

    private fun buildConfigAction(ctx: Context, state: ActionWidgetState.Loaded): Action {
        val intent = ActionTypeUtils.buildIntent(kind, ctx, state).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        return actionStartActivity(intent)
    }

    private fun buildActionIntent(ctx: Context, id: GlanceId, state: ActionWidgetState): Action {
        // Kinds without config fields always launch with the default state and ignore whatever is
        // stored.
        return if (!kind.hasConfigFields) {
            buildConfigAction(ctx, defaultState())
        } else {
            when (state) {
                is ActionWidgetState.Loaded -> buildConfigAction(ctx, state)
                else -> buildConfigAction(ctx, defaultState())
            }
        }
    }

    /** Blank states trigger an import of legacy saved state. */
    fun isFinalState(state: ActionWidgetState): Boolean {
        // The exhaustive when makes a new state subtype fail to compile until it is classified
        // here.
        return when (state) {
            is ActionWidgetState.Blank -> true
            is ActionWidgetState.Loaded, is ActionWidgetState.Missing -> false
        }
    }

    private fun defaultState(): ActionWidgetState.Loaded {
        return ActionWidgetState.Loaded("", TabType.CURRENT_TAB)
    }
}
