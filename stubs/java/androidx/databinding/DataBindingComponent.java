// Stand-in for AndroidX data binding's runtime (androidx.databinding:databinding-runtime), not served here.
package androidx.databinding;

/**
 * The component handed to bindings for instance binding adapters. No layout of this app uses an
 * instance adapter, so it declares no getters.
 */
public interface DataBindingComponent {
}
