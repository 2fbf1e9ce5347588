/*
 * Holds protobuf fields that a lite message read but did not recognize, stored as parallel arrays
 * of packed tags and their values. Each tag keeps the field number above its low three bits and
 * the wire type in those bits. The wire type decides how a value is sized, written and cast: Long
 * for varint and fixed64, Utf8Helper for length-delimited, a nested set for groups, and Integer
 * for fixed32. addField appends while the set is mutable, getSerializedSize caches its total, and
 * writeTo emits the fields in the order they were added.
 */
package app.location6;

import app.location6.Internal.InternalException;
import app.location6.MessagePrinter.Printer;
import java.util.Arrays;

public final class UnknownFieldSetLite
{
  public static final UnknownFieldSetLite DEFAULT_INSTANCE = new UnknownFieldSetLite(0, new int[0], new Object[0], false);
  public int count;
  public int[] tags;
  public Object[] objects;
  /**
   * -1 means the size has not been computed yet.
   */
  public int memoizedSize = -1;
  public boolean isMutable;
    
  public final int getSerializedSize()
  {
    int i = memoizedSize;
    if (i != -1) {
      return i;
    }
    int j = 0;
    for (i = 0; i < count; i++)
    {
      int k = tags[i];
      // For example, tag 10 splits into field number 1 and wire type 2, a length-delimited value.
      int value = k >>> 3;
      int tag = k & 0x7;
      int resultTagSize;
      switch (tag)
      {
      default: 
        // Any wire type other than 0, 1, 2, 3 or 5 throws, including 4, which only marks the end
        // of a group.
        int code = Internal.CODE;
        throw new IllegalStateException(new InternalException());
      case 0: 
        resultTagSize = BinaryOutput.int64Size(value, ((Long)objects[i]).longValue());
        break;
      case 1: 
        ((Long)objects[i]).longValue();
        resultTagSize = BinaryOutput.fixed64Size(value);
        break;
      case 2: 
        resultTagSize = BinaryOutput.bytesSize(value, (Utf8Helper)objects[i]);
        break;
      case 3: 
        // A group costs its start tag and its end tag, hence the tag size counted twice, plus the
        // size of its nested fields.
        resultTagSize = BinaryOutput.tagSize(value) * 2 + ((UnknownFieldSetLite)objects[i]).getSerializedSize();
        break;
      case 5: 
        ((Integer)objects[i]).intValue();
        resultTagSize = BinaryOutput.fixed32Size(value);
      }
      j += resultTagSize;
    }
    memoizedSize = j;
    return j;
  }
  
  public final void writeTo(FieldWriter writer)
    throws BinaryOutput.ParseException
  {
    if (count == 0) {
      return;
    }
    writer.getClass();
    for (int k = 0; k < count; k++)
    {
      int i = tags[k];
      Object obj = objects[k];
      int value = i >>> 3;
      i &= 0x7;
      switch (i)
      {
      default: 
        int code = Internal.CODE;
        throw new RuntimeException(new InternalException());
      case 0: 
        writer.writeUInt64(value, ((Long)obj).longValue());
        break;
      case 1: 
        writer.writeFixed64(value, ((Long)obj).longValue());
        break;
      case 2: 
        writer.writeBytes(value, (Utf8Helper)obj);
        break;
      case 3: 
        // A group is written as a start tag of wire type 3, then the nested fields, then an end
        // tag of wire type 4 with the same field number.
        BinaryOutput output = writer.output;
        output.writeTag(value, 3);
        ((UnknownFieldSetLite)obj).writeTo(writer);
        output.writeTag(value, 4);
        break;
      case 5: 
        writer.writeSFixed32(value, ((Integer)obj).intValue());
      }
    }
  }
    
  public UnknownFieldSetLite()
  {
    this(0, new int[8], new Object[8], true);
  }
  
  public UnknownFieldSetLite(int paramInt, int[] paramArrayOfInt, Object[] paramArrayOfObject, boolean paramBoolean)
  {
    count = paramInt;
    tags = paramArrayOfInt;
    objects = paramArrayOfObject;
    isMutable = paramBoolean;
  }
  
  public static final UnknownFieldSetLite newInstance()
  {
    return new UnknownFieldSetLite(0, new int[8], new Object[8], true);
  }
  
  public final void addField(int tag, Object obj)
  {
    if (isMutable)
    {
      int i = count;
      Object localObject;
      // When the arrays are full, capacity grows by 8 while the count is below 4 and otherwise by
      // half the count. An empty array grows to 8, and a full array of 8 grows to 12, then 18.
      if (i == tags.length)
      {
        int k;
        if (i < 4) {
          k = 8;
        } else {
          k = i >> 1;
        }
        i += k;
        tags = Arrays.copyOf(tags, i);
        localObject = Arrays.copyOf(objects, i);
        objects = ((Object[])localObject);
      }
      int[] tagArray = tags;
      i = count;
      tagArray[i] = tag;
      objects[i] = obj;
      count = (i + 1);
      return;
    }
    // Immutable sets, such as DEFAULT_INSTANCE, reject additions.
    throw new UnsupportedOperationException();
  }
  
  public final void appendTo(int paramInt, StringBuilder paramStringBuilder)
  {
    for (int i = 0; i < count; i++)
    {
      int j = tags[i];
      Object localObject = objects[i];
      String str = String.valueOf(j >>> 3);
      Printer.print(paramStringBuilder, paramInt, str, localObject);
    }
  }
  
  @Override
  public final boolean equals(Object paramObject)
  {
    if (this == paramObject) {
      return true;
    }
    if (paramObject == null) {
      return false;
    }
    if (!(paramObject instanceof UnknownFieldSetLite)) {
      return false;
    }
    UnknownFieldSetLite other = (UnknownFieldSetLite)paramObject;
    int k = count;
    // Only the first count entries are compared, so sets with equal contents but different array
    // capacity are equal.
    if (k == other.count)
    {
      int[] arrayOfInt1 = tags;
      int[] arrayOfInt2 = other.tags;
      for (int i = 0; i < k; i++)
      {
        if (arrayOfInt1[i] != arrayOfInt2[i]) {
          return false;
        }
      }
      Object[] arrayOfObject1 = objects;
      Object[] arrayOfObject2 = other.objects;
      int m = count;
      for (int i = 0; i < m; i++)
      {
        if (!arrayOfObject1[i].equals(arrayOfObject2[i])) {
          return false;
        }
      }
      return true;
    }
    return false;
  }
  
  @Override
  public final int hashCode()
  {
    int k = count;
    // For example, an empty set gives (527*31 + 17)*31 + 17 = 506991.
    int j = (k + 527) * 31;
    int[] arrayOfInt = tags;
    int m = 17;
    for (int i = 0; i < k; i++)
    {
      m = m * 31 + arrayOfInt[i];
    }
    int n = (j + m) * 31;
    Object[] arrayOfObject = objects;
    int h = 17;
    int c = count;
    for (int i = 0; i < c; i++)
    {
      h = h * 31 + arrayOfObject[i].hashCode();
    }
    return n + h;
  }
}
