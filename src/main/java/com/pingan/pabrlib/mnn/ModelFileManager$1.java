/*
 * Model-download listener bound to its ModelFileManager; the end(isSucc, path) result callback is
 * native.
 */
package com.pingan.pabrlib.mnn;

class ModelFileManager$1 implements DownloadModelTask.ModelDownloadListener {

	final ModelFileManager this$0;

	public ModelFileManager$1(ModelFileManager modelFileManager) {
		this.this$0 = modelFileManager;
	}

	@Override
	public native void end(boolean isSucc, String path);
}
