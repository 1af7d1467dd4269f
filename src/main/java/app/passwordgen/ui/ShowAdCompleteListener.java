/*
 * Has a single method, so a lambda can implement it, as AppOpenAdManagerTest does.
 */
package app.passwordgen.ui;

/**
 * Told when the app-open ad has closed, failed to show, or there was none to show.
 */
public interface ShowAdCompleteListener {
    void onShowAdComplete();
}
