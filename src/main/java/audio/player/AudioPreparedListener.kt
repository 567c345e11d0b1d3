package audio.player

import android.media.MediaPlayer

/**
 * Marks the alert player as prepared, so dispose knows stop() is valid in the player's state.
 */
class AudioPreparedListener(private val alertPlayer: AudioAlertPlayer) : MediaPlayer.OnPreparedListener {

    override fun onPrepared(mp: MediaPlayer) {
        alertPlayer.playing = true
    }
}
