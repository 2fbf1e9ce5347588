/*
 * Listener for category list loads: it gets either the filtered list or a plain failure signal.
 */
package app.featureusage;

import com.milaren.asp.response.FilterList;

import java.util.ArrayList;

public interface ListCallback {
    void onLoaded(ArrayList<FilterList> categoryList);
    
    void onFailure();
}
