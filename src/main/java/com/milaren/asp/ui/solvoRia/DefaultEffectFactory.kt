/*
 * Supplies a fresh EffectItemAdapter on each invocation and never reuses an earlier instance.
 */
package com.milaren.asp.ui.solvoRia

class DefaultEffectFactory : Function0<EffectItemAdapter> {
    override fun invoke() = EffectItemAdapter()
}
