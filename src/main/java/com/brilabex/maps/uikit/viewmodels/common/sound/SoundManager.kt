package com.brilabex.maps.uikit.viewmodels.common.sound

/** Whether navigation speaks its instructions. */
interface SoundManager {
    /** Muted: the engine's instructions are held back and what is being said stops. */
    var isMuted: Boolean
}
