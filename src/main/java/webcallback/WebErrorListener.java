package webcallback;

/**
 * Page load events of a WebFragment.
 */
public interface WebErrorListener {
    void onPageStarted();

    void onPageFinished();

    void showError();
}
