/*
 * A second model-download listener bound to a ModelFileManager; it reports end(isSucc, path)
 * through a native method.
 */
package com.pingan.pabrlib.mnn;

class ModelFileManager$2 implements DownloadModelTask.ModelDownloadListener {

   final ModelFileManager this$0;

  public ModelFileManager$2(ModelFileManager modelFileManager) {
    this.this$0 = modelFileManager;
  }

  @Override
  // com.pingan.pabrlib.mnn.DownloadModelTask$ModelDownloadListener
  public native void end(boolean isSucc, String path);
}
