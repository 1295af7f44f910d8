package com.gartelio.kundali.bhagya.android

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.net.ServerSocket
import java.net.Socket
import java.time.Duration

/**
 * Starts the replacement server (stubs/server.py) once per test JVM and points the app's sign-in
 * and data URLs at it.
 */
object StubServer {
    val url: String by lazy {
        val port = ServerSocket(0).use { it.localPort }
        val log = File("target/stub-server.log")
        val process = ProcessBuilder("python3", "stubs/server.py", "--port", port.toString())
            .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.appendTo(log)).start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        val deadline = System.currentTimeMillis() + 15_000
        while (runCatching { Socket("127.0.0.1", port).close() }.isFailure) {
            check(process.isAlive && System.currentTimeMillis() < deadline) { "stub server did not start, see $log" }
            Thread.sleep(100)
        }
        "http://127.0.0.1:$port".also { base ->
            listOf("kundali.authUrl", "kundali.tokenUrl", "kundali.dbUrl").forEach { System.setProperty(it, base) }
        }
    }
}

/**
 * Drives the app as a person would: launches MainActivity (with [intent], if given), waits, reads and clicks the Compose
 * semantics tree, and sees the intents the app starts.
 */
class AppDriver(intent: Intent? = null) {
    val controller: ActivityController<MainActivity>

    init {
        StubServer.url
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    }

    val activity: MainActivity get() = controller.get()

    fun idle(ms: Long = 100) {
        val end = System.currentTimeMillis() + ms
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            // Robolectric lays out the pager's pages only when asked
            composeRoot(activity.window.decorView)?.measureAndLayoutForTest()
            Thread.sleep(5)
        } while (System.currentTimeMillis() < end)
    }

    /** Runs the main looper until [condition] holds, or fails after [timeoutMs]. */
    fun waitUntil(what: String, timeoutMs: Long = 20_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what; texts: ${texts()}" }
            idle(50)
        }
        idle(200)
    }

    private fun composeRoot(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) composeRoot(view.getChildAt(i))?.let { return it }
        return null
    }

    fun nodes(merged: Boolean = true): List<SemanticsNode> =
        composeRoot(activity.window.decorView)?.semanticsOwner?.getAllSemanticsNodes(mergingEnabled = merged).orEmpty()

    private fun SemanticsNode.strings(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text) +
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    fun texts(): List<String> = nodes().flatMap { it.strings() }

    fun shows(text: String): Boolean = texts().any { it.contains(text) }

    fun waitFor(text: String, timeoutMs: Long = 20_000) = waitUntil("'$text'", timeoutMs) { shows(text) }

    private fun clickable(text: String): SemanticsNode =
        nodes().firstOrNull { n -> n.strings().any { it == text } && n.config.getOrNull(SemanticsActions.OnClick) != null }
            ?: nodes().firstOrNull { n -> n.strings().any { it.contains(text) } && n.config.getOrNull(SemanticsActions.OnClick) != null }
            ?: error("nothing clickable shows '$text'; texts: ${texts()}")

    fun click(text: String, idleMs: Long = 600) {
        clickable(text).config[SemanticsActions.OnClick].action!!.invoke()
        idle(idleMs)
    }

    /** Types into the text field whose label or placeholder is [label]. */
    fun type(label: String, value: String) {
        val field = nodes(merged = true).firstOrNull { n ->
            n.config.getOrNull(SemanticsActions.SetText) != null && n.strings().any { it.contains(label) }
        } ?: error("no text field '$label'; texts: ${texts()}")
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        idle(200)
    }

    fun scrollToEnd(listIndex: Int = 0) {
        val list = nodes().filter { it.config.getOrNull(SemanticsActions.ScrollBy) != null }[listIndex]
        list.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 100_000f)
        idle(500)
    }

    fun back(idleMs: Long = 800) {
        activity.onBackPressedDispatcher.onBackPressed()
        idle(idleMs)
    }

    /** Like [click], but only among placed nodes (a pager also composes, unplaced, the pages beside it). */
    fun clickShown(text: String, idleMs: Long = 600) {
        nodes().firstOrNull { n ->
            n.strings().any { it == text } && n.config.getOrNull(SemanticsActions.OnClick) != null && !n.boundsInRoot.isEmpty
        }?.let { it.config[SemanticsActions.OnClick].action!!.invoke() } ?: error("nothing on screen shows '$text'")
        idle(idleMs)
    }

    /** Registers [email] through the drawer's Register screen and waits for Home signed in. */
    fun register(email: String) {
        click("Drawer")
        click("Register")
        waitFor("Signup")
        type("Email", email)
        type("Password", "secret1")
        click("Signup")
        waitUntil("Home signed in") { shows("Sign Out") && shows("Kavya") }
    }

    fun nextStartedIntent(): Intent? = shadowOf(activity).nextStartedActivity

    /** Clicks [text] and returns the intent inside the chooser that the click started. */
    fun chosen(text: String): Intent {
        click(text)
        return nextStartedIntent()!!.getParcelableExtra(Intent.EXTRA_INTENT)!!
    }

    /**
     * Lets the main looper run what the closed screens left queued: Robolectric drops queued
     * messages between tests, and Compose's UI dispatcher would then wait forever for them.
     */
    fun close() {
        controller.pause().stop().destroy()
        idle(300)
        stopKoin()
    }
}
