/*
 * Wraps a MediaPlayer as app.bridge.AudioPlayer and adds audio-focus handling through
 * AudioManager. setData copies the item's content into a cache file, hands that file's descriptor
 * to the player, then closes the stream. After that, startGettingReady prepares asynchronously,
 * and the ready listener signals when start can be called. stop acts only while playback is active
 * and discards any exception.
 */
package app.navigation4

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.PlaybackParams
import android.os.Build
import androidx.annotation.RequiresApi
import app.audio.AudioItem
import app.audio.AudioSource
import app.audio.FileAudioSource
import app.audio.ResourceAudioSource
import app.navigation5.toResource
import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.InputStream

internal class AudioPlayer(
    private val player: MediaPlayer,
    private val context: Context,
) : app.bridge.AudioPlayer {
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /**
     * One listener instance is kept so that abandonAudioFocus receives the same object that was
     * passed to requestAudioFocus.
     */
    private val focusListener = AudioManager.OnAudioFocusChangeListener { focusChange -> onAudioFocusChanged(focusChange) }
    /**
     * Non-null only between copyToTempFileDescriptor and the finally block in setData. It keeps
     * the descriptor's stream reachable until the player has taken it.
     */
    private var tempStream: FileInputStream? = null

    override fun abandonFocus() {
        audioManager.abandonAudioFocus(focusListener)
    }

    override fun isPlaying(): Boolean = player.isPlaying

    override fun requestFocus() {
        // Asks for transient focus on the music stream that lets other audio duck. The returned
        // grant result is not checked, so playback proceeds either way.
        audioManager.requestAudioFocus(
            focusListener,
            AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK,
        )
    }

    override fun reset() {
        player.reset()
    }

    override fun setData(audio: AudioItem) {
        try {
            player.setDataSource(copyToTempFileDescriptor(audio.content.openInputStream()))
        } finally {
            // MediaPlayer keeps its own reference, so the descriptor can be closed once set.
            tempStream?.close()
            tempStream = null
        }
    }

    override fun setOnCompletionListener(onCompletion: () -> Unit) {
        player.setOnCompletionListener { onCompletion() }
    }

    override fun setOnReadyListener(onReady: () -> Unit) {
        player.setOnPreparedListener { onReady() }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun setPlaybackSpeed(speed: Float) {
        // Replaces all playback params with a fresh object carrying only the speed. For example,
        // 1.5f plays one and a half times faster.
        player.playbackParams = PlaybackParams().apply { this.speed = speed }
    }

    override fun start() {
        player.start()
    }

    override fun startGettingReady() {
        player.prepareAsync()
    }

    override fun stop() {
        runCatching {
            // The isPlaying guard means a prepared or paused player is left as is and keeps its
            // audio focus. runCatching swallows any exception from the player calls.
            if (player.isPlaying) {
                player.stop()
                abandonFocus()
            }
        }
    }

    private fun copyToTempFileDescriptor(stream: InputStream): FileDescriptor =
        stream.use { input ->
            val tempFile = File.createTempFile("tempMp3", ".mp3", context.cacheDir)
            // The file is also registered for deletion when the VM exits.
            tempFile.deleteOnExit()
            tempFile.outputStream().use { output ->
                input.copyTo(output)
            }
            // This stream stays open until setData has passed the descriptor to MediaPlayer. The
            // file is removed now; the open descriptor still reads its content.
            val fileInputStream = FileInputStream(tempFile)
            tempFile.delete()
            tempStream = fileInputStream
            fileInputStream.fd
        }

    /**
     * Empty, so focus loss or ducking changes nothing in playback.
     */
    private fun onAudioFocusChanged(focusChange: Int) {}

    /**
     * Chooses the byte source by subtype: a file path is opened directly, and a voice type is
     * resolved to a resource and read with the context.
     */
    private fun AudioSource.openInputStream(): InputStream =
        when (this) {
            is FileAudioSource -> FileInputStream(File(filePath))
            is ResourceAudioSource -> localVoiceType.toResource().getInputStream(context)
        }
}
