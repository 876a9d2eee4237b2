/*
 * Pose-detector initialisation callback tied to a ModelFileManager, with native handlers for the
 * fail and success outcomes.
 */
package com.pingan.pabrlib.mnn;

import com.pingan.pabrlib.check.PoseDetector;

class ModelFileManager$3 implements PoseDetector.PoseDetectorInitCallback {

   final ModelFileManager this$0;

  public ModelFileManager$3(ModelFileManager modelFileManager) {
    this.this$0 = modelFileManager;
  }

  @Override
  // com.pingan.pabrlib.check.PoseDetector$PoseDetectorInitCallback
  public native void initFail();

  @Override
  // com.pingan.pabrlib.check.PoseDetector$PoseDetectorInitCallback
  public native void initSuccess();
}
