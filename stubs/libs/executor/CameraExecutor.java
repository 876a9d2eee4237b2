// Stand-in for YImagePicker's camera executor (no registry serves the picker),
// under the name the app's WeChatPresenter uses for it.
package executor;

public interface CameraExecutor {
    void openCamera();
}
