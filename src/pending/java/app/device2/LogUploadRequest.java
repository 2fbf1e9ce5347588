/*
 * Describes an unencrypted upload of a zipped byte body. The body is copied at construction and
 * sent unchanged, with zip Content-Type and Content-Length headers. The URL is a format string
 * decoded at runtime and filled with fixed values, the product and a sign over the body's start
 * plus a salt.
 */
package app.device2;

import java.util.HashMap;
import java.util.Map;

public final class LogUploadRequest extends MapDelegateImpl {
   public final byte[] body;

   public String product = "1";

   public LogUploadRequest(String product, byte[] body) {
      // The body is cloned, so later changes to the caller's array don't alter the upload; a null
      // body throws here.
      this.body = (byte[]) body.clone();
      this.product = product;
      this.mode = 5;
      this.enabled = false;
   }

   @Override
   public final boolean isEncrypted() {
      return false;
   }

   @Override
   public final Map<String, String> getParams() {
      return null;
   }

   @Override
   public final String buildUrl() {
      byte[] defaults = MblsBusyFilter.defaultBytes;
      String format = Base64Utils.decodeString("IaHR0cDovL2xvZ3MuYW1hcC5jb20vd3MvbG9nL3VwbG9hZD9wcm9kdWN0PSVzJnR5cGU9JXMmcGxhdGZvcm09JXMmY2hhbm5lbD0lcyZzaWduPSVz");
      byte[] salt = Base64Utils.toBytes("9aj&#k81");
      // the sign covers the first 50 bytes of the body followed by the salt
      byte[] signInput = new byte[salt.length + 50];
      // The body must be at least 50 bytes long, or arraycopy throws IndexOutOfBoundsException and
      // no URL is built.
      System.arraycopy(this.body, 0, signInput, 0, 50);
      System.arraycopy(salt, 0, signInput, 50, salt.length);
      // The five format arguments go in this order, and the product takes the second slot.
      return String.format(format, new Object[]{
              "1", this.product, "1", "open", ViewBindings.computeSign(signInput)
      });
   }

   @Override
   public final Map<String, String> getHeaders() {
      HashMap<String, String> headers = new HashMap<>();
      headers.put("Content-Type", "application/zip");
      // The length is the byte count of the stored copy, matching what getBody returns.
      headers.put("Content-Length", String.valueOf(this.body.length));
      return headers;
   }

   @Override
   public final byte[] getBody() {
      return this.body;
   }
}
