/*
 * List over a backing ArrayList, built on BufferUtil's ensureMutable check and modCount counter; a
 * shared static empty instance is marked not mutable at class load.
 */
package app.location6;

import java.util.ArrayList;
import java.util.List;

public final class EmptyValue<E> extends BufferUtil<E>
{
   public static final EmptyValue<Object> EMPTY;
   public final List<E> items;

   static
   {
      EMPTY = new EmptyValue<>( new ArrayList<>(0) );
      // The shared instance is marked not mutable; add, set and remove each call ensureMutable
      // before touching items.
      EMPTY.mutable = false;
   }

   public EmptyValue( ArrayList items )
   {
      this.items = items;
   }

   @Override
   public final void add( int index, E element )
   {
      ensureMutable();
      this.items.add( index, element );
      this.modCount++;
   }

   @Override
   public final E get( int index )
   {
      return this.items.get( index );
   }

   @Override
   public final Charsets.ProtobufList mutableCopyWithCapacity( int capacity )
   {
      List<E> items = this.items;
      // The copy must hold every current element, so a capacity below size is rejected; a larger
      // one only presizes the new ArrayList, e.g. capacity 10 over 3 items still gives a 3-element
      // list.
      if( capacity < items.size() ) throw new IllegalArgumentException();

      ArrayList list = new ArrayList(capacity);
      list.addAll( items );
      return new EmptyValue<>( list );
   }

   @Override
   public final E remove( int index )
   {
      ensureMutable();
      E previous = this.items.remove( index );
      this.modCount++;
      return previous;
   }

   @Override
   public final E set( int index, E element )
   {
      ensureMutable();
      E previous = this.items.set( index, element );
      this.modCount++;
      return previous;
   }

   @Override
   public final int size()
   {
      return this.items.size();
   }
}
