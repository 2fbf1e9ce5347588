/*
 * Stores and loads objects in SQLite by reflection: a class's Table annotation gives the table
 * name, and its DbColumn fields are turned into ContentValues on write and filled from a Cursor on
 * read. queryAll, update and insert each run while holding lock, open the database on demand, and
 * after using it close it and null the database field so the next call reopens it. Failures are
 * logged rather than thrown, so callers see an empty or partial list or an unwritten row.
 * getInstance keeps one DefaultConfig in a static map.
 */
package app.location6;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import app.storage.DefaultConfig;
import app.storage.Entity;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;

public final class EntityDao
{
   /**
    * Null if the constructor failed to build it; the opening calls below then throw, and that
    * error is caught and logged.
    */
   public Renderer dbHelper;
   /**
    * Operations set this back to null after closing it, so the next one opens a fresh handle.
    */
   public SQLiteDatabase database;
   /**
    * The DbConfig passed to the constructor, used as the monitor by queryAll, update and insert.
    */
   public final DbConfig lock;
   /**
    * Maps DefaultConfig.class to its one instance, filled by getInstance under the EntityDao class
    * lock.
    */
   public static final HashMap instanceCache = new HashMap();

   /**
    * Builds one clazz object per row of clazz's table; the list stays empty when clazz has no
    * Table, the table name is blank or no database handle could be opened.
    */
   public final ArrayList queryAll( Class clazz )
   {
      synchronized( this.lock )
      {
         ArrayList list = new ArrayList();
         Table table = getTable( clazz );
         String tableName = null;
         if( table != null ) tableName = table.tableName();
         Cursor cursor = null;
         if( this.database == null )
         {
            try
            {
               // A read-only handle suffices here; insert and update go through
               // getWritableDatabase, which replaces a read-only one.
               this.database = this.dbHelper.getReadableDatabase();
            }
            catch( Throwable e )
            {
               Logger.log("", "", e);
            }
         }
         if( this.database != null && !TextUtils.isEmpty( tableName ) )
         {
            try
            {
               // Null columns and an empty selection read all columns of all rows.
               cursor = this.database.query( tableName, null, "", null, null, null, null);
               // A null cursor closes the handle and gives back the empty list.
               if( cursor == null )
               {
                  this.database.close();
                  this.database = null;
                  return list;
               }

               while( cursor.moveToNext() ) list.add( fromCursor( cursor, clazz, table ) );
            }
            catch( Throwable e )
            {
               // Returns the rows read before the failure; the finally block runs first, closing
               // cursor and database.
               try
               {
                  Logger.log("", "", e);
                  return list;
               }
               finally
               {
                  if (cursor != null)
                  {
                     try { cursor.close(); } catch( Throwable closeError ) { Logger.log("", "", closeError ); }
                  }

                  try
                  {
                     if (this.database != null)
                     {
                        this.database.close();
                        this.database = null;
                     }
                  }
                  catch( Throwable closeError ) { Logger.log("", "", closeError ); }
               }
            }

            // Cleanup for the normal path; the finally block above only runs after a caught
            // failure.
            if (cursor != null)
            {
               try { cursor.close(); } catch( Throwable closeError ) { Logger.log("", "", closeError );}
            }

            try
            {
               if (this.database != null)
               {
                  this.database.close();
                  this.database = null;
               }
            }
            catch( Throwable closeError ) { Logger.log("", "", closeError ); }
         }

         return list;
      }
   }

   /**
    * Always uses the Table on Entity itself, not on the runtime class of entity.
    */
   public final void update( Entity entity )
   {
      synchronized( this.lock)
      {
         Table table = getTable( Entity.class );
         String tableName = null;
         if( table != null ) tableName = table.tableName();
         if( !TextUtils.isEmpty( tableName ) )
         {
            ContentValues values = toContentValues( entity, table );
            // A null result from getWritableDatabase skips the write.
            this.database = getWritableDatabase();
            if( this.database != null )
            {
               try
               {
                  // With an empty where clause SQLite updates every row of the table.
                  this.database.update( tableName, values, "", null );
               }
               catch( Throwable e )
               {
                  Logger.log( "", "", e);
               }
               finally
               {
                  if( this.database != null )
                  {
                     this.database.close();
                     this.database = null;
                  }
               }
            }
         }

      }
   }

   /**
    * Unlike update, it opens the writable database before looking up the Table, so even without a
    * table name the handle is opened and closed.
    */
   public final void insert( Entity entity )
   {
      synchronized( this.lock )
      {
         this.database = getWritableDatabase();
         if( this.database != null )
         {
            try
            {
               Table table = getTable( Entity.class );
               String tableName = null;
               if( table != null ) tableName = table.tableName();
               if( !TextUtils.isEmpty( tableName ) )
               {
                  ContentValues values = toContentValues( entity, table );
                  this.database.insert( tableName, null, values );
               }
            }
            catch( Throwable e )
            {
               Logger.log( "", "", e);
            }
            finally
            {
               if( this.database != null )
               {
                  this.database.close();
                  this.database = null;
               }
            }
         }

      }
   }

   /**
    * A failure while building the helper is printed and leaves dbHelper null; the lock is assigned
    * after the try either way.
    */
   public EntityDao( Context context, DbConfig entityOptions )
   {
      try
      {
         Context appContext = context.getApplicationContext();
         entityOptions.getDbName();
         entityOptions.getVersion();
         this.dbHelper = new Renderer( appContext, "alsn20170807.db", 1, entityOptions );
      }
      catch( Throwable e )
      {
         e.printStackTrace();
      }

      this.lock = entityOptions;
   }

   /**
    * Reads the fields declared on Entity, or on its superclass when table.isSuperField() is true,
    * and stores each DbColumn field under its fieldName; fields without the annotation are
    * ignored.
    */
   public static ContentValues toContentValues(Entity entity, Table table )
   {
      ContentValues values = new ContentValues();
      Field[] field;
      if( table.isSuperField() ) field = Entity.class.getSuperclass().getDeclaredFields();
      else field = Entity.class.getDeclaredFields();

      int length = field.length;

      for( int i = 0; i < length; ++i )
      {
         Field f = field[i];
         // Needed so private fields can be read.
         f.setAccessible( true );
         DbColumn dbColumn = f.getAnnotation( DbColumn.class );
         if( dbColumn != null )
         {
            try
            {
               // Codes: 1 short, 2 int, 3 float, 4 double, 5 long, 6 String, 7 byte array; any
               // other code adds nothing. The field's type must convert to the code's type, e.g.
               // code 2 on a long field makes getInt throw IllegalArgumentException, which this
               // catch does not handle.
               switch( dbColumn.fieldType() )
               {
                  case 1:
                     short fieldValue = f.getShort( entity );
                     values.put( dbColumn.fieldName(), Short.valueOf( fieldValue ));
                     break;
                  case 2:
                     int fieldValue1 = f.getInt( entity );
                     values.put( dbColumn.fieldName(), Integer.valueOf( fieldValue1 ));
                     break;
                  case 3:
                     float fieldValue2 = f.getFloat( entity );
                     values.put( dbColumn.fieldName(), Float.valueOf( fieldValue2 ));
                     break;
                  case 4:
                     double fieldValue3 = f.getDouble( entity );
                     values.put( dbColumn.fieldName(), Double.valueOf( fieldValue3 ));
                     break;
                  case 5:
                     long fieldValue4 = f.getLong( entity );
                     values.put( dbColumn.fieldName(), Long.valueOf( fieldValue4 ));
                     break;
                  case 6:
                     String fieldValue5 = (String)f.get( entity );
                     values.put( dbColumn.fieldName(), fieldValue5);
                     break;
                  case 7:
                     byte[] fieldValue6 = (byte[])f.get( entity );
                     values.put( dbColumn.fieldName(), fieldValue6);
              }
            }
            catch( IllegalAccessException e )
            {
               e.printStackTrace();
            }
         }
      }

      return values;
   }

   /**
    * Creates the object through clazz's no-argument constructor, private ones included, then sets
    * each DbColumn field from the column named by fieldName using the same codes as
    * toContentValues; reflection failures propagate to the caller.
    */
   public static <T> T fromCursor( Cursor cursor, Class<T> clazz, Table table ) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException
   {
      T result;
      Field[] field;
      if( table.isSuperField() ) field = clazz.getSuperclass().getDeclaredFields();
      else field = clazz.getDeclaredFields();

      Constructor<T> constr = clazz.getDeclaredConstructor();
      constr.setAccessible( true );
      result = constr.newInstance();
      int length = field.length;

      for( int i = 0; i < length; i++ )
      {
         Field field1 = field[i];
         field1.setAccessible( true );
         DbColumn dbColumn = field1.getAnnotation( DbColumn.class );
         if( dbColumn != null )
         {
            int fieldType = dbColumn.fieldType();
            // getColumnIndex returns -1 when the row set has no such column.
            int index = cursor.getColumnIndex( dbColumn.fieldName() );
            Object fieldValue;
            switch( fieldType )
            {
               case 1:
                  fieldValue = cursor.getShort( index );
                  break;
               case 2:
                  fieldValue = cursor.getInt( index );
                  break;
               case 3:
                  fieldValue = cursor.getFloat(index);
                  break;
               case 4:
                  fieldValue = cursor.getDouble(index);
                  break;
               case 5:
                  fieldValue = cursor.getLong(index);
                  break;
               case 6:
                  fieldValue = cursor.getString(index);
                  break;
               // Byte arrays are set here directly and skip the shared set below; unknown codes
               // leave the constructor's value.
               case 7:
                  field1.set(result, cursor.getBlob(index));
                  continue;
               default:
                  continue;
            }

            // Field.set unboxes the value into the field, e.g. a Short from code 1 can fill a
            // short or int field, but a Long from code 5 cannot fill an int.
            field1.set(result, fieldValue);
         }
      }

      return result;
   }

   /**
    * Gives clazz's Table annotation, or null when it has none.
    */
   public static <T> Table getTable( Class<T> clazz )
   {
      Table table  = clazz.getAnnotation( Table.class );
      if( ( table != null ? 1 : 0 ) == 0 ) return null;
      else return table;
   }

   /**
    * Creates DefaultConfig once through its no-argument constructor and returns that same object
    * afterwards; the cast requires DefaultConfig to be a DbConfig.
    */
   public static DbConfig getInstance() throws IllegalAccessException, InstantiationException
   {
      synchronized( EntityDao.class )
      {
         Object cached = instanceCache.get( DefaultConfig.class );
         if( cached == null )
         {
            instanceCache.put( DefaultConfig.class, DefaultConfig.class.newInstance() );
         }
         DbConfig  instance = ( DbConfig )instanceCache.get( DefaultConfig.class );
         return instance;
      }
   }

   /**
    * Reuses an open writable handle; otherwise closes any read-only one and asks the helper for a
    * writable handle. Errors are logged and the field is returned as it stands.
    */
   public final SQLiteDatabase getWritableDatabase()
   {
      try
      {
         if( this.database == null || this.database.isReadOnly() )
         {
            if( this.database != null ) this.database.close();
            this.database = this.dbHelper.getWritableDatabase();
         }
      }
      catch( Throwable e )
      {
         Logger.log("", "", e);
      }

      return this.database;
   }
}
