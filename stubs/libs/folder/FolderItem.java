// Stand-in for YImagePicker's image folder (no registry serves the picker),
// under the name the app's WeChatPresenter uses for it.
package folder;

public class FolderItem {
}
