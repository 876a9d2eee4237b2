/*
 * While bound, a click on the voice switch goes to a VoiceSwitchClickListener holding this binder;
 * unbind clears the click handler.
 */
package com.pingan.pabrlib.binder;

import android.view.View;

import com.pingan.pabrlib.presenter.InitialPresenter;

/**
 * The voice-prompt switch; its state is kept in the run's configuration.
 */
class VoiceSwitchBinder implements Binder {
    private final View voiceSwitch;
    /**
     * Never set in this class; package visibility lets code in the same package assign it.
     */
    InitialPresenter presenter;

    VoiceSwitchBinder(View voiceSwitch) {
        this.voiceSwitch = voiceSwitch;
    }

    @Override
    public void bind() {
        voiceSwitch.setOnClickListener(new VoiceSwitchClickListener(this));
    }

    @Override
    public void unbind() {
        voiceSwitch.setOnClickListener(null);
    }
}
