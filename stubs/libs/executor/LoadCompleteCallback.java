// Stand-in for YImagePicker's reload callback (no registry serves the picker),
// under the name the app's WeChatPresenter uses for it.
package executor;

public interface LoadCompleteCallback {
}
