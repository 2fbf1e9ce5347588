package com.milaren.asp;

/** The app module's binding ids, as data binding generates them: _all for a whole-object change, vm the layouts' view model. */
public class BR {
    public static final int _all = 0;
    public static final int vm = 1;
}
