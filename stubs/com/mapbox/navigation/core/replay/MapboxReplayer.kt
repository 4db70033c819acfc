/*
 * Stand-in for the Mapbox Navigation SDK (v2), which no reachable registry serves. It holds only the
 * members this app calls, doing the plain work they imply; no routing engine, nothing is rendered.
 */
package com.mapbox.navigation.core.replay

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.mapbox.navigation.core.replay.history.ReplayEventBase
import com.mapbox.navigation.core.replay.history.ReplayEventsObserver

/**
 * Plays pushed events in timestamp order on the main thread, at [playbackSpeed] times real time,
 * handing each one to the observers when its time comes.
 */
class MapboxReplayer {
    private val events = mutableListOf<ReplayEventBase>()
    private val observers = mutableListOf<ReplayEventsObserver>()
    private val handler = Handler(Looper.getMainLooper())
    private var speed = 1.0
    private var nextIndex = 0
    private var playing = false
    // Replay time (seconds, in event time) reached at the last tick, and the clock time of that tick.
    private var replayTime = 0.0
    private var lastTickMillis = 0L

    private val tick = object : Runnable {
        override fun run() {
            if (!playing) return
            val now = SystemClock.elapsedRealtime()
            replayTime += (now - lastTickMillis) / 1000.0 * speed
            lastTickMillis = now
            val due = mutableListOf<ReplayEventBase>()
            while (nextIndex < events.size && events[nextIndex].eventTimestamp <= replayTime) {
                due += events[nextIndex++]
            }
            if (due.isNotEmpty()) observers.toList().forEach { it.replayEvents(due) }
            if (nextIndex < events.size) handler.postDelayed(this, TICK_MS) else playing = false
        }
    }

    fun pushEvents(events: List<ReplayEventBase>): MapboxReplayer = apply {
        this.events += events
        this.events.sortBy { it.eventTimestamp }
    }

    fun clearEvents() {
        stop()
        events.clear()
        nextIndex = 0
        replayTime = 0.0
    }

    fun registerObserver(observer: ReplayEventsObserver) {
        observers += observer
    }

    fun unregisterObserver(observer: ReplayEventsObserver) {
        observers -= observer
    }

    fun playbackSpeed(speed: Double) {
        this.speed = speed
    }

    /** Moves playback to [event]: it is the next one handed out. */
    fun seekTo(event: ReplayEventBase) {
        val index = events.indexOf(event)
        if (index < 0) return
        nextIndex = index
        replayTime = event.eventTimestamp
    }

    fun play() {
        if (playing) return
        playing = true
        lastTickMillis = SystemClock.elapsedRealtime()
        handler.post(tick)
    }

    fun stop() {
        playing = false
        handler.removeCallbacks(tick)
    }

    /** Stops and drops all events and observers. */
    fun finish() {
        clearEvents()
        observers.clear()
    }

    private companion object {
        const val TICK_MS = 100L
    }
}
