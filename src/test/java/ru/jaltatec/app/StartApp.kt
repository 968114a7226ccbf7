package ru.jaltatec.app

import java.io.File
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): starts the stub server, runs the app from its launcher, logs in
 * with -Dstart.login / -Dstart.password (a seeded account), prints the visible texts of the
 * screen it reaches and writes target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    companion object {
        @ClassRule
        @JvmField
        val server = StubServer()
    }

    @Test
    fun start() {
        val host = AppHost().start()
        println("Screen: " + host.texts())
        host.login(System.getProperty("start.login", "parent"), System.getProperty("start.password", "parent123"))
        println("Screen: " + host.navController.currentDestination?.label + " " + host.texts())
        host.screenshot(File("target/start.png"))
    }
}
