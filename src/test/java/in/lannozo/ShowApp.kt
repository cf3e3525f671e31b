/*
 * Renders MainActivity with native graphics and prints every visible non-blank text, depth first.
 * It then saves a PNG of the window's decor view.
 */
package `in`.lannozo

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start under Robolectric (the phone's stand-in): launches the launcher activity, prints
 * the texts on screen and writes target/screen.png. Not part of the test run; start it with
 * `mvn -B -ntp test -Dtest=ShowApp`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShowApp {

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Fifty rounds of idling with 20 ms sleeps give the background list load about a second to
        // land. Nothing is asserted afterwards.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        val root = activity.window.decorView
        // isShown is false if the view or any ancestor is hidden, so whole hidden subtrees are
        // skipped.
        fun texts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is TextView -> listOf(view.text.toString())
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
        texts(root).filter { it.isNotBlank() }.forEach { println(it) }
        // The bitmap takes the decor view's laid-out size, so the image matches what was drawn.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screen.png")
        // PNG is lossless, so the quality argument of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: ${file.absolutePath}")
    }
}
