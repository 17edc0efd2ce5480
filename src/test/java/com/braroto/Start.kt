package com.braroto

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.EditText
import bankserver.Bank
import bankserver.BankServer
import com.pelsanix.maps.ShadowPlayServices
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Starts the app as Android would here (README, "Starting the app"): the stand-in bank server, then
 * under Robolectric the manifest's Application and the launcher, on [AppHost]'s activity stack.
 * Steps come from the file named on the command line, read one line at a time (so /dev/stdin lets
 * a person type them); the README names them. The phone has a fingerprint sensor, a key store and
 * Google Play services.
 * After the start and after each step the screen goes to target/screens/NN.png and its visible
 * texts (and the ids of its fields) to NN.txt.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowPlayServices::class], instrumentedPackages = ["com.google.android.gms.common"])
class Start {

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val steps = args.firstOrNull() ?: error("usage: Start <steps file>")
            System.setProperty("start.steps", steps)
            val server = BankServer(Bank(Bank.DATA), Integer.getInteger("bankserver.port", 0))
            server.settings().forEach { (k, v) -> System.setProperty(k, v) }
            // The server's TLS is the JDK's: its classes are set up before Robolectric adds Conscrypt.
            javax.net.ssl.SSLContext.getDefault().socketFactory.createSocket().close()
            println("Stand-in bank server on 127.0.0.1:${server.port}")
            val result = JUnitCore.runClasses(Start::class.java)
            result.failures.forEach { println(it.trace) }
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }

    private val out = File("target/screens").apply { deleteRecursively(); mkdirs() }
    private var shot = 0
    private var left = 0

    @Test
    fun run() {
        val host = AppHost().phone().launch()
        write(host)
        File(System.getProperty("start.steps")).bufferedReader().useLines { lines ->
            lines.map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }.forEach { line ->
                println("> $line")
                val words = line.split(" ", limit = 3)
                try {
                    when (words[0]) {
                        "tap" -> host.tap(line.removePrefix("tap "))
                        "type" -> {
                            // The field's id or hint is the longest start of the words that names a field.
                            val parts = line.split(" ").drop(1)
                            val k = (parts.size downTo 1).firstOrNull { host.find(parts.take(it).joinToString(" ")) is EditText } ?: 1
                            host.type(parts.take(k).joinToString(" "), parts.drop(k).joinToString(" "))
                        }
                        "back" -> host.back()
                        "allow" -> host.allow()
                        "deny" -> host.deny()
                        "finger" -> host.finger(words.getOrNull(1) != "wrong")
                        "open" -> host.open(words[1])
                        "location" -> host.location(words[1].toDouble(), words[2].toDouble())
                        "push" -> host.push(line.removePrefix("push ").split(Regex(" (?=\\S+=)")).associate { it.substringBefore("=") to it.substringAfter("=") })
                        "notification" -> host.notification()
                        "pick" -> host.pick(File(line.removePrefix("pick ")))
                        "swipe" -> host.swipe(line.removePrefix("swipe ").substringBeforeLast(" "), line.endsWith(" left"))
                        "date" -> host.date(LocalDate.parse(words[1], DateTimeFormatter.ofPattern("dd-MM-yyyy")))
                        else -> println("unknown step: $line")
                    }
                } catch (e: AssertionError) {
                    println(e.message)
                }
                write(host)
            }
        }
    }

    private fun write(host: AppHost) {
        host.external.drop(left).forEach { i ->
            @Suppress("DEPRECATION") val chosen = listOfNotNull(i, i.getParcelableExtra(Intent.EXTRA_INTENT))
            println("leaves the app: " + chosen.joinToString(" > ") { "${it.action ?: it.component?.className} ${it.data ?: ""} ${it.type ?: ""}" })
        }
        left = host.external.size
        val view = host.screen()
        val name = "%02d".format(shot++)
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (window in host.windows()) {
            val at = IntArray(2).also { window.getLocationOnScreen(it) }
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            window.draw(canvas)
            canvas.restore()
        }
        File(out, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val app = RuntimeEnvironment.getApplication()
        val fields = host.fields().map { "[field ${app.resources.getResourceEntryName(it.id)}] ${it.text}" }
        val dialog = host.requested().map { "[permission dialog] $it" }
        File(out, "$name.txt").writeText((listOf(host.top.javaClass.name) + dialog + host.texts() + fields).joinToString("\n"))
        println("$name: ${host.top.javaClass.simpleName}: ${(dialog + host.texts()).joinToString(" | ")}")
    }
}
