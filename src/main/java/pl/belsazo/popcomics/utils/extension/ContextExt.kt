/*
 * Creates an explicit Intent for activity T from any Context.
 */
package pl.belsazo.popcomics.utils.extension

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * Reified T lets T::class.java resolve at each call site.
 */
inline fun <reified T : Activity> Context.getIntent() = Intent(this, T::class.java)
