/*
 * Layout provider that also has subclasses set up their views.
 */
package ui.base;

public interface ViewInitializer extends LayoutProvider {

    /**
     * 初始化UI
     */
    void initViews2();
}
