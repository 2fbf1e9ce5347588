/*
 * Builds a multi-line text report of one camera's characteristics each time it is invoked as a
 * no-argument function, returning the String as Object. Most values are captured at construction;
 * only the facing and the focal lengths are read from the CameraCharacteristics at invoke time.
 */
package com.milaren.asp.ui.pat;

import android.hardware.camera2.CameraCharacteristics;

import java.util.Set;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.text.StringsKt;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class CameraCharacteristicsDump extends Lambda<Object> implements Function0<Object> {

    public final String id;

    public final CameraCharacteristics characteristics;

    public final float minFocus;

    public final int[] capabilities;

    public final Integer colorFilterArrangement;

    public final boolean isMonochrome;

    public final boolean isLogicalMulti;

    public final Set<String> physicalCameraIds;

    public CameraCharacteristicsDump(String id, CameraCharacteristics characteristics, float minFocus, int[] capabilities, Integer colorFilterArrangement, boolean isMonochrome, boolean isLogicalMulti, Set<String> physicalCameraIds) {
        // Arity 0 is passed to Lambda to match the no-argument invoke.
        super(0);
        this.id = id;
        this.characteristics = characteristics;
        this.minFocus = minFocus;
        this.capabilities = capabilities;
        this.colorFilterArrangement = colorFilterArrangement;
        this.isMonochrome = isMonochrome;
        this.isLogicalMulti = isLogicalMulti;
        this.physicalCameraIds = physicalCameraIds;
    }

    @Override
    public final Object invoke() {
        CameraCharacteristics characteristics = this.characteristics;
        // CameraCharacteristics.get can return null for this key, in which case the report prints
        // focal=null instead of a list.
        float[] focal = (float[]) characteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS);
        // trimIndent strips the shared leading spaces and the blank first and last lines, so each
        // entry becomes one key=value line. Arrays and the id set are joined with ", " and no
        // limit (-1). An empty id set prints as "empty". For example, focal lengths 4.38 and 6.0
        // give focal=4.38, 6.0.
        return StringsKt.trimIndent("\n                id=" + this.id + "\n                facing=" + characteristics.get(CameraCharacteristics.LENS_FACING) + "\n                focal=" + (focal != null ? ArraysKt.joinToString(focal, ", ", "", "", -1, "...", null) : null) + "\n                minFocus=" + this.minFocus + "\n                capabilities=" + ArraysKt.joinToString(this.capabilities, ", ", "", "", -1, "...", null) + "\n                colorFilterArrangement=" + this.colorFilterArrangement + "\n                isMonochrome=" + this.isMonochrome + "\n                isLogicalMulti=" + this.isLogicalMulti + "\n                physicalCameraIds=" + (this.physicalCameraIds.isEmpty() ? "empty" : CollectionsKt.joinToString(this.physicalCameraIds, ", ", "", "", -1, "...", null)) + "\n                ");
    }

}
