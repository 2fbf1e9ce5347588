/*
 * Lifecycle contract for a map fragment's delegate: create, attach, view creation, pause, resume,
 * destroy, and access to its map controller.
 */
package ui.map;

import android.content.Context;
import android.os.Bundle;

import app.map.MapView2;

public interface MapFragmentDelegate {

    void onCreate(Bundle savedInstanceState);

    void onAttach(Context context);

    Delegate getMapController();

    MapView2 onCreateView(Bundle savedInstanceState);

    void onDestroy();

    void onPause();

    void onResume();
}
