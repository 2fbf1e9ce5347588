package app.device;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps a feature code (e.g. "0204") to the event name its use statistics are reported under
 * (split out of DeviceReporter).
 */
public final class FeatureCodeNames {
    private FeatureCodeNames() {
    }

    public static String featureCodeToName(String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        switch (code) {
            case "0204":
                return "feat_cutout_quickly";
            case "0209":
                return "image_edit_filter";
            case "0215":
                return "iplan_execute";
            case "0303":
                return "feat_cutout_batch";
            case "0304":
                return "feat_watermark";
            case "0308":
                return "feat_beauty_hd";
            case "0309":
                return "feat_palette";
            case "0403":
                return "feat_reflection";
            case "0404":
                return "feat_crayon";
            case "0405":
                return "image_edit_tailor";
            case "0406":
                return "image_edit_clone";
            case "0407":
                return "feat_remove_pen";
            case "0409":
                return "feat_back_blur";
            case "0411":
                return "feat_part";
            case "0420":
                return "feat_bg_replace";
            case "0421":
                return "image_edit_shadow";
            case "0426":
                return "image_edit_annotation";
            case "0427":
                return "image_execute_trim";
            case "0428":
                return "image_edit_markers";
            case "0701":
                return "idphoto_save";
            case "0702":
                return "fusion_create";
            case "0703":
                return "feat_sticker";
            case "0704":
                return "ixlalor_execute";
            case "0704_save":
                return "ixlalor_save";
            default:
                // Codes not listed, including the empty string, map to "image_save_" plus the
                // code.
                return "image_save_".concat(code);
        }
    }
}
