/*
 * Lets Gson write an Android Uri as a plain JSON string and read one back through Uri.parse.
 */
package com.milaren.asp.bean;

import android.net.Uri;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public final class UriAdapter implements JsonSerializer<Uri>, JsonDeserializer<Uri> {
    public static final int $stable = 0;

    @Override
    public JsonElement serialize(Uri uri, Type type, JsonSerializationContext jsonSerializationContext) {
        // String.valueOf turns a null Uri into the string "null" rather than a JSON null.
        return new JsonPrimitive(String.valueOf(uri));
    }

    @Override
    public Uri deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        // A null element is passed on to Uri.parse as null rather than skipped.
        return Uri.parse(jsonElement != null ? jsonElement.getAsString() : null);
    }
}
