/*
 * TypeToken subclass that fixes ArrayList<String> as its type argument, so Gson can read a string
 * list.
 */
package com.milaren.asp.ui.index

import com.google.gson.reflect.TypeToken

class StringListTypeToken : TypeToken<ArrayList<String>>()
