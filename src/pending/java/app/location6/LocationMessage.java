/*
 * Defines a protobuf-lite location record. Its fields hold Coordinate values for position, motion
 * and accuracy, and TimestampValue values for three clock readings. The lite runtime drives it
 * through dynamicMethod, which supplies the registered default instance, a parser built once and
 * shared, the field layout used for serialization, and new builders or empty instances. Each new
 * instance starts with every field pointing at shared default values rather than null.
 */
package app.location6;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class LocationMessage extends GeneratedMessageLite<LocationMessage, LocationMessage.Builder> implements MessageLiteOrBuilder
{
  public static final LocationMessage DEFAULT_INSTANCE;
  public Coordinate lon_;
  public Coordinate lat_;
  public Coordinate altitude_;
  public Coordinate type_;
  public Coordinate speed_;
  public Coordinate dir_;
  public Coordinate accuracy_;
  public TimestampValue sourceTick_;
  public TimestampValue localTick_;
  public TimestampValue utcTick_;
  public Coordinate subtype_;
  public Coordinate speedAcc_;
  public Coordinate directionAcc_;
  public Coordinate extra_;
  public static volatile Parser PARSER;
  
  static
  {
    LocationMessage localLocationMessage = new LocationMessage();
    DEFAULT_INSTANCE = localLocationMessage;
    GeneratedMessageLite.registerDefaultInstance(LocationMessage.class, localLocationMessage);
  }
  
  public LocationMessage()
  {
    // Every field starts at the shared Coordinate.DEFAULT or TimestampValue.DEFAULT, so readers
    // never see null and unset fields cost no allocation.
    Coordinate localCoordinate = Coordinate.DEFAULT;
    lon_ = localCoordinate;
    lat_ = localCoordinate;
    altitude_ = localCoordinate;
    type_ = localCoordinate;
    speed_ = localCoordinate;
    dir_ = localCoordinate;
    accuracy_ = localCoordinate;
    TimestampValue localTimestampValue = TimestampValue.DEFAULT;
    sourceTick_ = localTimestampValue;
    localTick_ = localTimestampValue;
    utcTick_ = localTimestampValue;
    subtype_ = localCoordinate;
    speedAcc_ = localCoordinate;
    directionAcc_ = localCoordinate;
    extra_ = localCoordinate;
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
      // The volatile field is read first and then read again under the class lock, so at most one
      // parser is created even when threads race here.
      if (localParser1 == null) {
        synchronized (LocationMessage.class)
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
      // The runtime binds these names, in order, to the declared fields of this class when it
      // builds the schema used for parsing and writing.
      return newMessageInfo(DEFAULT_INSTANCE, "", new Object[] { "lon_", "lat_", "", "type_", "speed_", "dir_", "", "sourceTick_", "localTick_", "utcTick_", "subtype_", "speedAcc_", "directionAcc_", "" });
    case NEW_BUILDER: 
      return new Builder();
    case NEW_MUTABLE_INSTANCE: 
      return new LocationMessage();
    }
  }
  
  public static final class Builder
    extends GeneratedMessageLite.Builder<LocationMessage, Builder>
    implements MessageLiteOrBuilder
  {
    public Builder()
    {
      super(DEFAULT_INSTANCE);
    }
  }
}
