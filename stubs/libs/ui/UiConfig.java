// Stand-in for YImagePicker's UI config (no registry serves the picker),
// under the name the app's WeChatPresenter uses for it.
// This stand-in picker shows no screen, so these settings have nothing to act on.
package ui;

public class UiConfig {
    public void setThemeColor(int color) {
    }

    public void setShowNumber(boolean show) {
    }

    public void setBottomBarColor(int color) {
    }

    public void setBottomBarTextColor(int color) {
    }

    public void setControlTextColor(int color) {
    }

    public void setStatusBarTextColor(int color) {
    }

    public void setTopBarHeight(int height) {
    }

    public void setStatusBarMode(int mode) {
    }

    public void setStatusBarColor(int color) {
    }

    public void setUiProvider(UiProvider provider) {
    }
}
