/*
 * Tests the note and add-note home-screen widgets under Robolectric. Notes are written to the
 * widget preferences, widgets are placed and resized through the shadow AppWidgetManager, and the
 * rendered views or started intents are checked. Placing or resizing a widget is what draws it, so
 * each test saves data before creating the widgets that should show it.
 */
package dev.ashish.to_dooo

import android.appwidget.AppWidgetManager
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import es.antonborri.home_widget.HomeWidgetPlugin
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WidgetProvidersTest {
    private val context = RuntimeEnvironment.getApplication()
    private val appWidgetManager = AppWidgetManager.getInstance(context)
    private val widgets = shadowOf(appWidgetManager)

    /**
     * Writes through HomeWidgetPlugin.getData, the same preferences HomeWidgetProvider hands to
     * onUpdate, so only widgets drawn afterwards show this note.
     */
    private fun saveNote() = HomeWidgetPlugin.getData(context).edit().putString("username", "priya")
        .putString("note_body", "buy oat milk\ncall Sam\npay rent").putString("note_footer", "Errands")
        .putBoolean("is_favourite", true).putString("note_id", "n-42").apply()

    private fun placeNotes(count: Int) = widgets.createWidgets(NoteWidgetProvider::class.java, R.layout.note_widget, count)

    private fun text(widgetId: Int, viewId: Int) = widgets.getViewFor(widgetId).findViewById<TextView>(viewId)!!

    /**
     * Returns three texts followed by the resource id the heart icon was created from, so one
     * mixed list can be compared in a single assert.
     */
    private fun shown(widgetId: Int) = listOf(R.id.username, R.id.note_body, R.id.note_footer_name)
        .map { text(widgetId, it).text.toString() } + shadowOf(
        widgets.getViewFor(widgetId).findViewById<ImageView>(R.id.fav_icon)!!.drawable).createdFromResId

    /**
     * Changing only the minimum height redraws just that widget, as the resize test relies on.
     */
    private fun resize(widgetId: Int, heightDp: Int) = appWidgetManager.updateAppWidgetOptions(
        widgetId, Bundle().apply { putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, heightDp) })

    @Test
    fun noteWidgetShowsSavedNoteOnEveryWidgetAndDefaultsBefore() {
        // Before any save, the widget shows its built-in sample note with an outlined heart.
        assertEquals(listOf("sample_user", "Your Note will look like this, change from app", "Todoo",
            R.drawable.ic_heart_outline), shown(placeNotes(1)[0]))
        saveNote()
        for (id in placeNotes(2)) {
            assertEquals(listOf("priya", "buy oat milk\ncall Sam\npay rent", "Errands", R.drawable.ic_heart_filled),
                shown(id))
        }
    }

    @Test
    fun noteWidgetFitsBodyLinesToHeightAndRedrawsOnlyTheResizedOne() {
        val (resized, other) = placeNotes(2)
        // Five body lines at the default size; the later steps expect 11 lines at 400 dp and 100
        // lines at 5000 dp.
        assertEquals(5, text(resized, R.id.note_body).maxLines)
        saveNote()
        resize(resized, 400)
        assertEquals(11, text(resized, R.id.note_body).maxLines)
        // Saving alone redraws nothing, so the widget that was not resized still shows the sample
        // user.
        assertEquals("sample_user", text(other, R.id.username).text.toString())
        assertEquals(5, text(other, R.id.note_body).maxLines)
        resize(other, 5000)
        assertEquals(100, text(other, R.id.note_body).maxLines)
    }

    @Test
    fun tappingNoteWidgetOpensMainActivityAtThatNote() {
        saveNote()
        // Clicking the root fires its pending intent, which Robolectric records as the next
        // started activity.
        widgets.getViewFor(placeNotes(1)[0]).findViewById<android.view.View>(R.id.root)!!.performClick()
        val intent = shadowOf(context).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        assertEquals("OPEN_SPECIFIC_NOTE_n-42", intent.action)
        // Starting MainActivity with that intent checks that the note id also arrives as the
        // noteId extra.
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        assertEquals("n-42", activity.intent.getStringExtra("noteId"))
    }

    @Test
    fun tappingAddNoteWidgetOpensMainActivityOnTheAddNoteLink() {
        // The whole add-note view is the click target, and its intent carries the add-note uri as
        // data.
        for (id in widgets.createWidgets(AddNoteWidgetProvider::class.java, R.layout.add_note_widget, 2)) {
            widgets.getViewFor(id).performClick()
            val intent = shadowOf(context).nextStartedActivity
            assertEquals(MainActivity::class.java.name, intent.component!!.className)
            assertEquals("todoo://addnote", intent.dataString)
        }
    }
}
