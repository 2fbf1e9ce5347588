/*
 * Delegates loading a named resource URL to the owning fragment's getResource.
 */
package com.milaren.asp.ui.index.fragment

class DesignResourceLoader(private val fragment: DesignStudioFragment, private val resourceUrl: String, private val resourceName: String) {

    suspend fun load() {
        fragment.getResource(resourceUrl, resourceName)
    }

}
