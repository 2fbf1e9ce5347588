/*
 * An empty subclass of Gson's TypeToken whose generic superclass keeps the full type
 * ArrayList<FindBasicConfigList> at runtime despite erasure.
 */
package com.milaren.asp.repository;

import com.google.gson.reflect.TypeToken;

import model.FindBasicConfigList;

import java.util.ArrayList;

public final class FindBasicConfigListToken extends TypeToken<ArrayList<FindBasicConfigList>> {
}
