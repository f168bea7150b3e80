/*
 * Shows one note on a home-screen widget: its username, body, footer and favourite state, read
 * from the HomeWidget plugin's stored data, with defaults for any missing key. Each widget id gets
 * its own RemoteViews. The body's line count is capped to fit the widget's minimum height, and a
 * tap opens MainActivity with the note id. A resize re-runs the same update for that one widget,
 * so the cap follows the new size.
 */
package dev.ashish.to_dooo

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.widget.RemoteViews

import es.antonborri.home_widget.HomeWidgetPlugin
import es.antonborri.home_widget.HomeWidgetProvider

class NoteWidgetProvider : HomeWidgetProvider() {
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
        widgetData: SharedPreferences
    ) {
        // The values are read once before the loop, so every widget id shows the same note.
        val prefs = HomeWidgetPlugin.getData(context)

        val username = prefs.getString("username", "sample_user")
        val noteBody = prefs.getString("note_body", "Your Note will look like this, change from app")
        val noteFooter = prefs.getString("note_footer", "Todoo")
        val isFavourite = prefs.getBoolean("is_favourite", false)
        val noteId = prefs.getString("note_id", "default_note_id")

        for (appWidgetId in appWidgetIds) {
            val views = RemoteViews(context.packageName, R.layout.note_widget)

            views.setTextViewText(R.id.username, username)
            views.setTextViewText(R.id.note_body, noteBody)
            views.setTextViewText(R.id.note_footer_name, noteFooter)

            val favIcon = if (isFavourite) R.drawable.ic_heart_filled else R.drawable.ic_heart_outline
            views.setImageViewResource(R.id.fav_icon, favIcon)

            // Calculate appropriate maxLines based on widget height
            val options = appWidgetManager.getAppWidgetOptions(appWidgetId)
            // The height is in dp and is 0 when the option is absent. calculateMaxLines then
            // clamps the result up to 5.
            val minHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 0)

            val maxLines = calculateMaxLines(context, minHeight)

            // Apply maxLines to avoid text overflow
            try {
                // This calls the TextView method by name on the remote view. If it fails, the
                // error is logged and the widget is still updated, without a line cap.
                views.setInt(R.id.note_body, "setMaxLines", maxLines)
            } catch (e: Exception) {
                // Fallback if setMaxLines is not supported
                Log.e("NoteWidget", "Failed to set maxLines: ${e.message}")
            }

            // Create specific intent to open exact note
            val openNoteIntent = Intent(context, MainActivity::class.java).apply {
                putExtra("noteId", noteId)
                // The note id is part of the action because PendingIntent matching ignores extras.
                // Two notes with only different extras would share one intent, and
                // FLAG_UPDATE_CURRENT would overwrite its noteId.
                action = "OPEN_SPECIFIC_NOTE_$noteId"
            }

            val openNotePendingIntent = PendingIntent.getActivity(
                context,
                appWidgetId, // Use unique request code for each widget
                openNoteIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            views.setOnClickPendingIntent(R.id.root, openNotePendingIntent)
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }

    }

    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)

        // Recalculate and update the widget when size changes
        val prefs = HomeWidgetPlugin.getData(context)
        // Only the resized widget is redrawn.
        this.onUpdate(context, appWidgetManager, intArrayOf(appWidgetId), prefs)
    }

    /**
     * Reserves 113 dp for padding, username and footer, then divides the remaining height by a
     * 20sp line times 1.3. Example at density 2 and font scale 1: minHeight 400 gives 800 − 226 =
     * 574 px, and the line is 40 × 1.3 = 52 px, so 11 lines. A minHeight of 200 gives 174 / 52 =
     * 3, which is raised to the 5-line floor.
     */
    private fun calculateMaxLines(context: Context, widgetHeight: Int): Int {
        val density = context.resources.displayMetrics.density
        val heightPx = widgetHeight * density

        // Account for padding, username and footer
        val verticalPadding = 48f * density
        val usernameHeight = 30f * density
        val footerHeight = 35f * density
        val availableHeight = heightPx - verticalPadding - (usernameHeight + footerHeight)

        // Get text size and line spacing (approximate)
        val textSizePx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            20f,
            context.resources.displayMetrics
        )
        val lineHeight = textSizePx * 1.3f // Account for line spacing

        // Calculate max lines
        val calculatedMaxLines = (availableHeight / lineHeight).toInt()

        // Clamp to reasonable bounds
        return calculatedMaxLines.coerceAtLeast(5).coerceAtMost(100)
    }
}
