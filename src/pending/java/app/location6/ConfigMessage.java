package app.location6;

public final class ConfigMessage extends GeneratedMessageLite<ConfigMessage, ConfigMessage.Builder> implements MessageOrBuilder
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
  public final Object dynamicMethod(MethodToInvoke method)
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
      if (localParser1 == null) {
        synchronized (ConfigMessage.class)
        {
          Parser localParser2 = PARSER;
          localParser1 = localParser2;
          if (localParser2 == null)
          {
            localParser1 = new Parser<>();
            PARSER = localParser1;
          }
        }
      }
      return localParser1;
    case BUILD_MESSAGE_INFO: 
      return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[] { "", "", "", "", "", "", "", "", "", "", "" });
    case NEW_BUILDER: 
      return new Builder();
    case NEW_MUTABLE_INSTANCE: 
      return new ConfigMessage();
    }
  }
  
  public static final class Builder
    extends GeneratedMessageLite.MessageBuilder<ConfigMessage, Builder>
    implements MessageOrBuilder
  {
    public Builder()
    {
      super(DEFAULT_INSTANCE);
    }
    
    public final void prepare()
    {
      copyOnWrite();
      ConfigMessage message = instance;
      ConfigMessage defaultInstance = DEFAULT_INSTANCE;
      message.getClass();
    }
  }
}
