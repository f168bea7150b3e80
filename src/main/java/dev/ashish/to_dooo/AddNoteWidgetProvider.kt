package dev.ashish.to_dooo

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.widget.RemoteViews

import es.antonborri.home_widget.HomeWidgetLaunchIntent
import es.antonborri.home_widget.HomeWidgetProvider

class AddNoteWidgetProvider : HomeWidgetProvider() {
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
        widgetData: SharedPreferences
    ) {
        for (appWidgetId in appWidgetIds) {
            val views = RemoteViews(context.packageName, R.layout.add_note_widget)

            // Intent to open MainActivity through the add-note deep link
            val intent = HomeWidgetLaunchIntent.getActivity(
                context,
                MainActivity::class.java,
                Uri.parse("todoo://addnote")
            )
            // The tap is bound to the layout's root view, so the whole widget acts as the button.
            // It is rebuilt for each widget id on every update.
            views.setOnClickPendingIntent(R.id.add_note_root, intent)

            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }
}
