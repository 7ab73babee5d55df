// Stand-in for navigation-runtime-ktx's Activity.findNavController (the -ktx artifact is not
// served here at the version of the rest of navigation).
@file:JvmName("ActivityKt")

package androidx.navigation

import android.app.Activity
import androidx.annotation.IdRes

fun Activity.findNavController(@IdRes viewId: Int): NavController =
    Navigation.findNavController(this, viewId)
