/*
 * Gson adapter that writes a Uri as a JSON string and reads it back. serialize writes the Uri's
 * string form, and deserialize passes the element's string to Uri.parse.
 */
package com.easy.core.utils.gson;

import android.net.Uri;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public final class UriAdapter implements JsonSerializer<Uri>, JsonDeserializer<Uri> {
    @Override
    public Uri deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        // A null element sends null to Uri.parse instead of calling getAsString on null.
        return Uri.parse(json != null ? json.getAsString() : null);
    }

    @Override
    public JsonElement serialize(Uri src, Type typeOfSrc, JsonSerializationContext context) {
        // String.valueOf turns a null Uri into the text "null" instead of throwing.
        return new JsonPrimitive(String.valueOf(src));
    }
}
