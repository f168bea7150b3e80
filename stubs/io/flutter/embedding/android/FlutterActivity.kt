// Stand-in for the Flutter engine's activity, which is not rebuilt here: an Activity and nothing more.
package io.flutter.embedding.android

import android.app.Activity

open class FlutterActivity : Activity()
