/*
 * Passes TimersTask ticks to a SelfGlareDetectPresenter. The scheduled handler is native and
 * receives the tick value i along with the stored presenter.
 */
package com.pingan.pabrlib.presenter;

class ScheduledCallback implements com.pingan.pabrlib.util.TimersTask.TimerCallback {
    
    final com.pingan.pabrlib.presenter.SelfGlareDetectPresenter presenter;
    
    public ScheduledCallback(com.pingan.pabrlib.presenter.
                                                  SelfGlareDetectPresenter detectPresenter){
        
        
        // This presenter is the target of every tick this callback receives.
        presenter = detectPresenter;
        
    }
    
    @Override
    public native void scheduled(int i);
    
}
