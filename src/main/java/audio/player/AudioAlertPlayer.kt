/*
 * Wraps a looping MediaPlayer for alert sounds, can raise the music stream to its maximum before
 * starting, and releases the player through dispose.
 */
package audio.player

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import androidx.core.content.getSystemService
import kotlinx.coroutines.DisposableHandle

class AudioAlertPlayer(val context: Context, val player: MediaPlayer) : DisposableHandle {

    /**
     * Guards dispose so that release runs at most once.
     */
    var released = false
    var playing = false
    var volumeBoost = false
    var audioManager: AudioManager? = null

    init {
        player.isLooping = true
        player.setOnPreparedListener(AudioPreparedListener(this))
    }

    fun startPlayback() {
        // The AudioManager is looked up only when first needed and then reused, and the volume is
        // set with no flags.
        if (volumeBoost) {
            if (audioManager == null) {
                audioManager = context.getSystemService()
            }
            audioManager?.run {
                setStreamVolume(
                    AudioManager.STREAM_MUSIC, getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0
                )
            }
        }
        player.start()
    }

    fun stopPlayback() {
        try {
            player.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun dispose() {
        val player = player
        if (!released) {
            released = true
            try {
                // Stop runs only when playing is true, and finally makes release run even if stop
                // throws.
                if (playing) player.stop()
            } finally {
                player.release()
            }
        }
    }
}
