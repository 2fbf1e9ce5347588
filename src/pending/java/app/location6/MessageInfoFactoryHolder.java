/*
 * Supplies the factory that builds MessageInfo for message classes: a composite tries the
 * generated-message factory first, then a descriptor-based factory loaded by reflection, which is
 * replaced by a factory that accepts no class when loading fails.
 */
package app.location6;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;

public final class MessageInfoFactoryHolder
{
   /**
    * Order matters: classes the generated factory supports never reach the descriptor factory.
    */
   public final MessageInfoFactory messageInfoFactory  = new MessageInfoFactoryHolder.CompositeMessageInfoFactory(new MessageInfoFactory[]{GeneratedMessageInfoFactory.INSTANCE,loadDescriptorFactory()});
   /**
    * Accepts no class, so the composite always skips it; its createMessageInfo only throws.
    */
   public static final MessageInfoFactory DEFAULT_FACTORY = new MessageInfoFactory()
   {
      @Override
      public final MessageInfo createMessageInfo( Class<?> c )
      {
         throw new IllegalStateException("This should never be called.");
      }

      @Override
      public final boolean isSupported( Class<?> c )
      {
         return false;
      }
   };

   public MessageInfoFactoryHolder() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException
   {
      Charset charset = Charsets.DEFAULT_CHARSET;
   }

   public static final class CompositeMessageInfoFactory implements MessageInfoFactory
   {
      public final MessageInfoFactory[] factories;

      public CompositeMessageInfoFactory( MessageInfoFactory... factories )
      {
         this.factories = factories;
      }

      /**
       * Scans factories in array order and lets the first that supports clazz build the info; e.g.
       * with {A, B} where only B accepts clazz, B builds it. No match throws
       * UnsupportedOperationException naming the class.
       */
      @Override
      public final MessageInfo createMessageInfo( Class<?> clazz )
      {
         MessageInfoFactory[] factories = this.factories;
         int len = factories.length;
         for(int i = 0; i < len; i++)
         {
            MessageInfoFactory factory = factories[i];
            if( factory.isSupported(clazz) ) return factory.createMessageInfo(clazz);
         }

         throw new UnsupportedOperationException("No factory is available for message type: ".concat( clazz.getName() ));
      }

      /**
       * True as soon as one factory accepts clazz; an empty array gives false.
       */
      @Override
      public final boolean isSupported( Class<?> clazz )
      {
         MessageInfoFactory[] factories = this.factories;
         int len = factories.length;
         for(int i = 0; i < len; ++i)
         {
            if( factories[i].isSupported( clazz ) ) return true;
         }

         return false;
      }
   }

   /**
    * Calls the static getInstance of the descriptor factory class when it can be loaded; any
    * Exception, including a missing class or a failed cast, yields DEFAULT_FACTORY.
    */
   private static MessageInfoFactory loadDescriptorFactory()
   {
      try
      {
         Class<?> clazz = Class.forName( "com.google.protobuf.DescriptorMessageInfoFactory" );
         Method m = clazz.getDeclaredMethod( "getInstance");
         return (MessageInfoFactory)m.invoke(null);
      }
      catch( Exception e ) { return DEFAULT_FACTORY; }
   }
}
