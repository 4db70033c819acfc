package app.bridge

import app.audio.AudioItem
import app.audio.AudioType
import app.audio.routingAudioTypes
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class AudioQueue(private val audioPlayer: AudioPlayer) {
    // Internal audio queue
    private val audioQueue = mutableListOf<AudioItem>()
    /**
     * Must be reentrant: appendAudios runs under this lock and calls playNext, which takes it
     * again on the same thread.
     */
    private val queueLock = ReentrantLock()

    /**
     * One slot with DROP_OLDEST makes tryEmit always succeed; a slow collector only sees the
     * newest item.
     */
    private val completedAudio = MutableSharedFlow<AudioItem>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private val startedAudio = MutableSharedFlow<AudioItem>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    fun getCompletedAudioFlow(): SharedFlow<AudioItem> = completedAudio

    fun getStartedAudioFlow(): SharedFlow<AudioItem> = startedAudio

    // Helper to update the audioQueue with the lock and action functions
    private fun updateQueue(action: (MutableList<AudioItem>) -> Unit) {
        queueLock.withLock {
            action(audioQueue)
        }
    }

    // Starts the first queued audio if the player is idle
    fun playNext() {
        // Player exceptions are swallowed here and leave the queue as it was.
        runCatching {
            updateQueue { startNext(this, it) }
        }
    }

    // Function to add audios
    fun playAudio(audios: List<AudioItem>) {
        // While a routing item is playing, new audio is dropped rather than queued.
        if (isRoutingAudioType()) return

        updateQueue { appendAudios(audios, this, it) }
    }

    // Function to get current type of audio
    private fun currentAudioType(): AudioType? {
        return runCatching {
            var audioType: AudioType? = audioQueue.firstOrNull()?.type
            // The head's type counts only while the player is playing, so an item that is still
            // preparing yields null.
            if (!audioPlayer.isPlaying()) audioType = null
            audioType
        }.getOrNull()
    }

    // Is the current audio a routing type
    private fun isRoutingAudioType(): Boolean {
        return routingAudioTypes.contains(this.currentAudioType())
    }

    // Function to remove a types of audios
    fun removeAudiosByType(types: List<AudioType>) {
        updateQueue {
            // The playing head stays queued; it is removed on its own completion.
            val head = if (runCatching { audioPlayer.isPlaying() }.getOrDefault(false)) it.firstOrNull() else null
            removeAudiosOfTypes(types, audioQueue)
            if (head != null && it.firstOrNull() !== head) it.add(0, head)
        }
    }

    // Function to stop audio player
    fun stopAudioPlayer() {
        runCatching {
            if (audioPlayer.isPlaying()) {
                audioPlayer.stop()
                audioPlayer.abandonFocus()
            }
        }
    }

    companion object {

        /**
         * Runs under queueLock. The head stays queued while it plays and is removed only on
         * completion, so currentAudioType can see it.
         */
        private fun startNext(audioQueue: AudioQueue, queue: MutableList<AudioItem>) {

            // If audio is playing, return
            if (audioQueue.audioPlayer.isPlaying())
                return

            // If has audio to play
            if (queue.isNotEmpty())
            {
                val audio = queue.first()
                audioQueue.audioPlayer.reset()
                audioQueue.audioPlayer.setData(audio)
                audioQueue.audioPlayer.setPlaybackSpeed(audio.playbackSpeed)

                // On audio ready
                val onReady: () -> Unit = {

                    // Request audio focus and start
                    audioQueue.audioPlayer.requestFocus()
                    audioQueue.audioPlayer.start()

                    // Emit into started audio
                    audioQueue.startedAudio.tryEmit(audio)
                }
                // Focus is requested only once the item is ready, not when it is queued.
                audioQueue.audioPlayer.setOnReadyListener(onReady)

                // On audio completed
                val onComplete = {
                    // Remove completed audio from list
                    audioQueue.updateQueue { removeFirstAudio(it) }

                    // Cleanup audio player
                    audioQueue.audioPlayer.abandonFocus()
                    audioQueue.audioPlayer.reset()

                    // Emit completed audio
                    audioQueue.completedAudio.tryEmit(audio)

                    // Do the playback loop
                    audioQueue.playNext()
                }
                // On completion the head is removed before playNext, so the next start picks the
                // following item.
                audioQueue.audioPlayer.setOnCompletionListener(onComplete)

                // Start loading audio player to play
                audioQueue.audioPlayer.startGettingReady()
            }
        }

        private fun removeFirstAudio(queue: MutableList<AudioItem>) {

            // No-op on an empty queue.
            if (queue.isNotEmpty())
                queue.removeAt(0)
        }

        private fun appendAudios(audios: List<AudioItem>, audioQueue: AudioQueue, queue: MutableList<AudioItem>) {

            // Add into queue
            queue.addAll(audios)

            // Do the playback loop
            audioQueue.playNext()
        }

        private fun removeAudiosOfTypes(types: List<AudioType>, queue: MutableList<AudioItem>) {

            queue.removeAll { matchesTypes(types, it) }
        }

        private fun matchesTypes(types: List<AudioType>, audio: AudioItem): Boolean {

            return types.contains(audio.type)
        }
    }
}
