/*
 * Wraps a SelfGlareDetectPresenter in a Runnable so the presenter can be posted as a task; the run
 * body is native.
 */
package com.pingan.pabrlib.presenter;

class PresenterRunnable implements java.lang.Runnable    {
    
    final com.pingan.pabrlib.presenter.SelfGlareDetectPresenter presenter;
    
    public PresenterRunnable(com.pingan.pabrlib.presenter.
                                                  SelfGlareDetectPresenter detectPresenter){
        
        
        // The reference stays fixed for the object's lifetime, since run acts on this presenter.
        presenter = detectPresenter;
        
    }
    
    @Override
    public native void run();
}
