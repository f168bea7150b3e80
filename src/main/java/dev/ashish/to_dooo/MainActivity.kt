/*
 * The activity that widget taps launch; it adds nothing to FlutterActivity.
 */
package dev.ashish.to_dooo

import io.flutter.embedding.android.FlutterActivity

class MainActivity : FlutterActivity()
