/*
 * Five origins for loaded data: local, remote, two disk caches and memory.
 */
package app.cache2;

public enum DataSource {
    LOCAL, REMOTE, DATA_DISK_CACHE, RESOURCE_DISK_CACHE, MEMORY_CACHE
}
