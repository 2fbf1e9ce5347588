/*
 * Checked exception whose text is kept in the public message field, which ends up holding the
 * constructor argument.
 */
package app.model;

public final class MessageException extends Exception {
  public String message;

  public MessageException(String s) {
    this.message = "未知的错误";
    this.message = s;
  }
}
