/*
 * Supplies the layout resource id that a binding base class inflates.
 */
package ui.base;

/**
 * 布局提供接口
 */
public interface LayoutProvider {
    int getLayoutId();
}
