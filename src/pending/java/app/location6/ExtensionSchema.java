/*
 * Extension handling for lite protobuf messages: each message is cast to ExtendableMessage to
 * reach its Extensions, support is decided by type, tag lookup is left to the Reader, and
 * setDefault freezes the extension fields.
 */
package app.location6;

import java.util.Map;

public final class ExtensionSchema extends CacheAdapter<GeneratedMessageLite.ExtensionDescriptor>
{

   @Override
   public final void checkEntry( Map.Entry entry )
   {
      // Only casts the key, so an entry keyed by anything other than an ExtensionDescriptor throws
      // ClassCastException.
      GeneratedMessageLite.ExtensionDescriptor extension = ( GeneratedMessageLite.ExtensionDescriptor )entry.getKey();
   }

   @Override
   public final Extensions getMutableExtensions( GeneratedMessageLite message )
   {
      return( ( GeneratedMessageLite.ExtendableMessage )message ).getMutableExtensions();
   }

   @Override
   public final boolean hasExtensions( FieldSchema prototype )
   {
      // Only ExtendableMessage instances carry an Extensions object.
      return prototype instanceof GeneratedMessageLite.ExtendableMessage;
   }

   @Override
   public final GeneratedMessageLite.FieldDescriptor findExtension( Reader reader, FieldSchema fieldSchema, int tag )
   {
      return reader.findExtension( tag, fieldSchema );
   }

   @Override
   public final void writeEntry( Map.Entry entry )
   {
      GeneratedMessageLite.ExtensionDescriptor extension = ( GeneratedMessageLite.ExtensionDescriptor )entry.getKey();
      throw null;
   }

   @Override
   public final void setDefault( Object message )
   {
      Extensions extensions = ((GeneratedMessageLite.ExtendableMessage)message).extensions;
      // The flag makes repeated calls cheap: the field set is made immutable only on the first
      // call.
      if( !extensions.immutable )
      {
         extensions.fields.makeImmutable();
         extensions.immutable = true;
      }
   }

   @Override
   public final Extensions<GeneratedMessageLite.ExtensionDescriptor> wrap( Object defaultInstance )
   {
      // Returns the message's own Extensions field rather than a copy.
      return ( ( GeneratedMessageLite.ExtendableMessage )defaultInstance ).extensions;
   }
}
