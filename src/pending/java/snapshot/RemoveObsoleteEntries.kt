/*
 * Removes from a scope's tracked instances every entry whose recorded token differs from token,
 * compacting the survivors to the front in place. Each removed entry's observation is dropped from
 * the composition's navigationObserver. A removed GestureHandler is also unregistered from
 * giftSender once it is unobserved, and it is removed from the scope's dependencies. The work
 * happens only if the scope's current token and instance map still match those given and the
 * composition is an OverlayRegistry.
 */
package snapshot

/**
 * Drops the tracked instances of [scope] whose token no longer matches [token],
 * together with their observations in the composition.
 **/
class  RemoveObsoleteEntries(
    private val scope: TrackedScope,
    private val token: Int,
    private val instances: ScopeTokenMap
) : (Any) -> Unit {
    override fun invoke(composition: Any) {
        val advice = composition as ObservedComposition
        // Stale calls are ignored: if the scope has moved to another token or replaced its map,
        // this pass does nothing.
        if (scope.currentToken == token && instances == scope.trackedInstances && advice is OverlayRegistry) {
            val keys = instances.keys
            val values = instances.values
            val size = instances.size
            // destination is the next write slot. For example, with tokens [5,3,5] and token 5,
            // entry 1 is removed, entry 2 moves to slot 1, and the size becomes 2.
            var destination = 0
            for (i in 0 until size) {
                val data = keys[i] as Any
                val location = values[i]
                val obsoleteGroup = location != token
                if (obsoleteGroup) {
                    val observations = advice.navigationObserver
                    observations.removeObservationAt(
                        invalidScopeContent = data,
                        scopeGroup = scope
                    )
                    if (data is GestureHandler) {
                        if (!observations.hasObservations(key = data)) {
                            advice.giftSender.unregisterListener(data)
                        }
                        val dependencies = scope.trackedDependencies
                        if (dependencies != null) {
                            val index = dependencies.indexOf(value = data)
                            if (index >= 0) {
                                val dependencyValues = dependencies.values
                                val dependencySize = dependencies.size
                                val dependencyKeys = dependencies.keys
                                // Shifts the later entries left by one over the removed index,
                                // then nulls the vacated last slot and shrinks size.
                                dependencyKeys.copyInto(destination = dependencyKeys, destinationOffset = index, startIndex = index + 1, endIndex = dependencySize)
                                dependencyValues.copyInto(destination = dependencyValues, destinationOffset = index, startIndex = index + 1, endIndex = dependencySize)
                                dependencyKeys[dependencySize - 1] = null
                                dependencyValues[dependencySize - 1] = null
                                dependencies.size = dependencySize - 1
                            }
                            if (dependencies.size == 0) {
                                scope.trackedDependencies = null
                            }
                        }
                    }
                }
                if (!obsoleteGroup) {
                    // Compact the kept entries towards the front
                    if (destination != i) {
                        keys[destination] = data
                        values[destination] = location
                    }
                    destination++
                }
            }
            // Clears the tail so that dropped keys are no longer referenced.
            for (i in destination until size) {
                keys[i] = null
            }
            instances.size = destination
            if (destination == 0) {
                scope.trackedInstances = null
            }
        }
    }
}
