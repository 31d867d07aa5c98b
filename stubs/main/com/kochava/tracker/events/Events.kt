// Stand-in for the Kochava analytics SDK (not served by the registry): events are only written to the log.
package com.kochava.tracker.events

import android.util.Log

enum class EventType { REGISTRATION_COMPLETE }

class Event private constructor(private val type: EventType) {
    fun send() {
        Log.d("Kochava", "event $type")
    }

    companion object {
        @JvmStatic
        fun buildWithEventType(type: EventType) = Event(type)
    }
}
