package eventparams

import android.content.Context

/** The event parameters of this context, as the Kotlin callers ask for them. */
fun Context.params(): EventParams.Builder = EventParams.create(this)
