/*
 * Toggles spoken prompts on click. It logs a "VoiceSwitchClicked" event with the configured
 * username, flips the view's activated state, stores the new state in the config's
 * enableSoundPrompt flag and applies it to SoundHelper.
 */
package com.pingan.pabrlib.binder;

import android.view.View;

import com.pingan.pabrlib.helper.EventManager;
import com.pingan.pabrlib.helper.SoundHelper;

class VoiceSwitchClickListener implements View.OnClickListener {

    final VoiceSwitchBinder binder;

    public VoiceSwitchClickListener(VoiceSwitchBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        EventManager
                .getInstance()
                .onEvent("VoiceSwitchClicked",
                        binder.presenter.getConfig().getUsername());

        // The view's activated flag decides the direction. For example, activated true becomes
        // false and prompts are disabled.
        if (v.isActivated()) {
            v.setActivated(false);
            binder.presenter
                    .getConfig().enableSoundPrompt = false;
        } else {
            v.setActivated(true);
            binder.presenter
                    .getConfig().enableSoundPrompt = true;
        }
        // SoundHelper receives the value just written, so the config flag and the sound state stay
        // in step.
        SoundHelper.enableSound(binder.presenter
                .getConfig().enableSoundPrompt);

    }
}
