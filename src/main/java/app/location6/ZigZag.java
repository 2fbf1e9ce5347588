/*
 * Turns ZigZag-encoded integers back into signed values; for example, 3 decodes to -2 and 4
 * decodes to 2.
 */
package app.location6;

public abstract class ZigZag
{
  public static final int decodeZigZag32(int value)
  {
    return -(value & 0x1) ^ value >>> 1;
  }
  
  public static final long decodeZigZag64(long value)
  {
    return -(value & 1L) ^ value >>> 1;
  }
}
