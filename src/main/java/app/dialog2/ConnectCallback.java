/*
 * One-method callback interface; ConnectDialog keeps an instance of it in its public callback
 * field.
 */
package app.dialog2;

public interface ConnectCallback {
    void onConfirm();
}
