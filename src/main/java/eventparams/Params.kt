/*
 * Kotlin shorthand that lets any Context start an EventParams builder already carrying its package
 * name.
 */
package eventparams

import android.content.Context

fun Context.params(): EventParams.Builder = EventParams.create(this)
