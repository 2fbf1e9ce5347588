/*
 * Hand-built ParameterizedType for NetResponseBody with caller-supplied type arguments and no
 * owner type. It describes NetResponseBody<T> for a T known only at runtime, and it stores and
 * returns the given array itself, without copying it.
 */
package com.milaren.asp.net;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class NetResponseBodyType implements ParameterizedType {
    public final Type[] typeArguments;

    public NetResponseBodyType(Type[] typeArguments) {
        this.typeArguments = typeArguments;
    }

    @Override
    public Type[] getActualTypeArguments() {
        return this.typeArguments;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }

    @Override
    public Type getRawType() {
        return NetResponseBody.class;
    }
}
