package md.obsidian

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.activity.ComponentActivity
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import kotlin.coroutines.cancellation.CancellationException
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Reads and clicks the composed screens of every open window, as Compose's test rules would. */
object Screen {
    init {
        // As Compose's own test rules do: loops that wait for a frame forever (a popup polling its
        // position) are stopped, or each idle would run them without end.
        @OptIn(InternalComposeUiApi::class)
        WindowRecomposerPolicy.setFactory { view ->
            view.createLifecycleAwareWindowRecomposer(
                object : InfiniteAnimationPolicy {
                    override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R =
                        throw CancellationException("no infinite animations in tests")
                },
            )
        }
    }

    /** Starts an activity as Android would with [intent], and shows its first frames. */
    fun <T : ComponentActivity> open(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get()

    /** Runs the main looper a little, and lays out every composed window, as Compose's test rules do. */
    fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(10)
        composeRoots().forEach { it.measureAndLayoutForTest() }
    }

    private fun roots(view: View): List<RootForTest> = when (view) {
        is RootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun composeRoots(): List<RootForTest> {
        val windows = WindowManagerGlobal.getInstance()
        return windows.viewRootNames.mapNotNull { windows.getRootView(it) }.flatMap(::roots)
    }

    fun nodes(): List<SemanticsNode> = composeRoots().flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text)

    fun texts(): List<String> = nodes().flatMap { it.texts() }

    fun await(text: String) {
        repeat(400) {
            idle()
            if (text in texts()) return
        }
        throw AssertionError("\"$text\" is not shown: ${texts()}")
    }

    /** Clicks the element that shows [text], or the nearest clickable one around it. */
    fun click(text: String) {
        await(text)
        val node = nodes().last { text in it.texts() }
        val target = generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }
        target.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Types into the text field that shows [current]. */
    fun type(current: String, text: String) {
        await(current)
        val field = nodes().first { current in it.texts() && SemanticsActions.SetText in it.config }
        field.config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(text))
        idle()
    }
}
