package com.gartelio.kundali.bhagya.android

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start under Robolectric, for a person to look at (README): launches the app, lets the
 * start-up sync run against the replacement server, prints the texts on screen and saves
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScreenShot {
    @Test
    fun start() {
        val app = AppDriver()
        app.idle(System.getProperty("start.waitMs", "6000").toLong())
        println("SCREEN TEXTS: ${app.texts()}")
        val view = app.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("SCREEN PNG: target/screen.png (${view.width}x${view.height})")
        app.close()
    }
}
