/*
 * Callbacks for a transfer: a header, ranges and chunks at byte offsets, an error code, and its
 * end.
 */
package app.transfer;

public interface TransferListener {
    void onHeader(int offset, byte[] header);
    void onRange(int offset, int length, byte[] range);
    void onChunk(int offset, byte[] chunk);
    void onError(int errorCode);
    void onEnd();
}
