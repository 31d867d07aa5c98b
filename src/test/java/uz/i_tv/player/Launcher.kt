package uz.i_tv.player

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): `mvn -B -q test -Dtest=Launcher -Dlaunch.as=phone` (or `tv`).
 * Runs App and SplashActivity on the stub server as a phone or a TV, waits past the splash and for
 * the home screen's answers, prints the texts on screen and saves target/launch-phone.png
 * (or launch-tv.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launcher {
    @Test
    fun launch() {
        val kind = System.getProperty("launch.as", "phone")
        val start = AppStart(tv = kind == "tv")
        try {
            start.launch()
            val home = start.pastSplash().get()
            start.waitFor(3000)
            println("=== ${home.javaClass.name} ===")
            AppStart.texts(home.window.decorView).forEach(::println)
            val png = File("target/launch-$kind.png")
            AppStart.screenshot(home, png)
            println("=== screenshot: ${png.absolutePath}")
        } finally {
            start.stop()
        }
    }
}
