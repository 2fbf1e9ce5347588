/*
 * Defines a protobuf-lite message type that declares no fields of its own. The lite runtime
 * reaches it through dynamicMethod, which hands out the shared default instance, a parser built
 * once and shared, the message info, new builders and fresh mutable instances. Its Builder starts
 * from the default instance, and prepare() forces a private copy before any edit.
 */
package app.location6;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ConfigMessage extends GeneratedMessageLite<ConfigMessage, ConfigMessage.Builder> implements MessageLiteOrBuilder
{
    
  public static final ConfigMessage DEFAULT_INSTANCE;
  public static volatile Parser PARSER;
  
  static
  {
    ConfigMessage localConfigMessage = new ConfigMessage();
    DEFAULT_INSTANCE = localConfigMessage;
    GeneratedMessageLite.registerDefaultInstance(ConfigMessage.class, localConfigMessage);
  }
  
  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1)
  {
    switch (method)
    {
    default: 
      throw new UnsupportedOperationException();
    case GET_MEMOIZED_IS_INITIALIZED: 
      return Byte.valueOf((byte)1);
    case SET_MEMOIZED_IS_INITIALIZED: 
      return null;
    case GET_DEFAULT_INSTANCE: 
      return DEFAULT_INSTANCE;
    case GET_PARSER: 
      Parser localParser1 = PARSER;
      // Double-checked locking: the volatile read skips the lock once a parser exists, and the
      // second read under the class lock stops two racing threads from each creating one.
      if (localParser1 == null) {
        synchronized (ConfigMessage.class)
        {
          Parser localParser2 = PARSER;
          localParser1 = localParser2;
          if (localParser2 == null)
          {
            localParser1 = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            PARSER = localParser1;
          }
        }
      }
      return localParser1;
    case BUILD_MESSAGE_INFO: 
      return newMessageInfo(DEFAULT_INSTANCE, "", new Object[] { "", "", "", "", "", "", "", "", "", "", "" });
    case NEW_BUILDER: 
      return new Builder();
    case NEW_MUTABLE_INSTANCE: 
      return new ConfigMessage();
    }
  }
  
  public static final class Builder
    extends GeneratedMessageLite.Builder<ConfigMessage, Builder>
    implements MessageLiteOrBuilder
  {
    public Builder()
    {
      super(DEFAULT_INSTANCE);
    }
    
    public final void prepare()
    {
      // copyOnWrite swaps the shared instance for a mutable copy, so later edits through this
      // builder never touch DEFAULT_INSTANCE or a message already built.
      copyOnWrite();
      ConfigMessage message = instance;
      ConfigMessage defaultInstance = DEFAULT_INSTANCE;
      message.getClass();
    }
  }
}
