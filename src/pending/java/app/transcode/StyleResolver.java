/*
 * Fills in defaults for a text Style. convertStyle rebuilds the text and paragraph parts,
 * replacing many null or unspecified fields with fixed defaults and choosing the line-break value
 * from the layout Mode, while the decoration is carried over as is. The same class also acts as an
 * identity transcoder that returns its input resource unchanged, and as an Overlay whose create
 * gives a fresh empty LinkedHashMap. isEmpty2 tests null, strings, lists and arrays for emptiness,
 * and createSource wraps a factory in a synchronized lazy holder.
 */
package app.transcode;

import android.text.TextUtils;

import app.cache2.Options;

import app.secure.prefs.StatsReporter;

import kotlin.jvm.internal.Intrinsics;

import codes.ErrorCodes;

import defaults.DefaultErrorCodes;

import kotlin.NoWhenBranchMatchedException;

import font.FontFeatureSettings;
import font.FontStyleValue;
import font.FontSynthesisValue;
import font.FontWeightValue;

import kotlin.jvm.functions.Function0;

import graphics.Colors;
import graphics.FieldSpec;

import java.util.LinkedHashMap;
import java.util.List;

import layout.Mode;

import kotlin.SynchronizedLazyImpl;
import kotlin.Lazy;

import overlays.Overlay;

import com.bumptech.glide.load.engine.Resource;

import style.FloatValue;
import style.FontFamily;
import style.Hyphens;
import style.LineBreakStyle;
import style.ParagraphConfig;
import style.TextDirection;
import style.TextFlow;
import style.TextHyphenation;
import style.TextMotion;
import style.TextOverflow;
import style.TextSpanSettings;

import text.Decoration;
import text.FontFamilyDefault;
import text.LengthUnit;
import text.ParagraphStyle;
import text.Style;
import text.TextIndentStyle;
import text.TextStyle;
import text.TextUnitConstants;

import variation.FontVariationDefaults;
import variation.FontVariationSettings;

public class StyleResolver implements ResourceTranscoder, Overlay {
    /**
     * Shared instance; the class has no instance fields, so one instance can serve every caller.
     */
    public static final StyleResolver DEFAULT = new StyleResolver();

    @Override
    public Object create() {
        // Each call returns a new map, so callers never share state through it; insertion order is
        // kept.
        return new LinkedHashMap();
    }

    @Override
    public Resource transcode(Resource resource, Options options) {
        // Identity transcode: the same resource object comes back, options are ignored, and
        // nothing is recycled.
        return resource;
    }

    /**
     * Treats null, an empty string per TextUtils, an empty List and a zero-length Object array as
     * empty. Every other value, including an empty map or a primitive array, counts as non-empty.
     */
    public static final boolean isEmpty2(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof String) {
            return TextUtils.isEmpty((String) obj);
        }
        if (obj instanceof List) {
            return ((List) obj).isEmpty();
        }
        if ((obj instanceof Object[]) && ((Object[]) obj).length <= 0) {
            return true;
        }
        return false;
    }

    public static final Style convertStyle(Style style, Mode animationType) {
        int paragraphBreakIterator;
        int textAlign;
        // style, its textStyle and its paragraphStyle must be non-null; Intrinsics.checkNotNull
        // throws otherwise, before the output Style is built.
        Intrinsics.checkNotNull(style, "style");
        TextStyle textStyle = style.textStyle;
        Intrinsics.checkNotNull(textStyle, "style");
        FontFamilyDefault fontFamilyDefault = FontFamilyDefault.INSTANCE;
        FontFamily fontFamily = textStyle.fontFamilySource.resolve(fontFamilyDefault);
        long fontSize = textStyle.fontSize;
        // When StatsReporter.isUnspecified reports the font size or letter spacing as unset, the
        // matching LengthUnit default replaces it.
        if (StatsReporter.isUnspecified(fontSize)) {
            fontSize = LengthUnit.DEFAULT_FONT_SIZE;
        }
        FontFeatureSettings fontWeight = textStyle.fontFeatureSettings;
        FontFeatureSettings fontFeatureSettings = fontWeight;
        if (fontFeatureSettings == null) {
            fontFeatureSettings = FontFeatureSettings.DEFAULT;
        }
        FontStyleValue fontStyle = textStyle.fontStyle;
        // Font style falls back to 0 and font synthesis to 1 when absent; both are rewrapped in
        // new value objects even when present.
        int pos = fontStyle != null ? fontStyle.value : 0;
        FontStyleValue fontStyleValue = new FontStyleValue(pos);
        FontSynthesisValue fontStyle2 = textStyle.fontSynthesis;
        int target = fontStyle2 != null ? fontStyle2.value : 1;
        FontSynthesisValue fontSynthesisValue = new FontSynthesisValue(target);
        FontWeightValue fontSynthesis = textStyle.fontWeight;
        FontWeightValue fontWeightValue = fontSynthesis;
        if (fontWeightValue == null) {
            fontWeightValue = FontWeightValue.DEFAULT;
        }
        String str = textStyle.fontVariation;
        String fontVariationSettings = str;
        if (fontVariationSettings == null) {
            fontVariationSettings = "";
        }
        long letterSpacing = textStyle.letterSpacing;
        if (StatsReporter.isUnspecified(letterSpacing)) {
            letterSpacing = LengthUnit.DEFAULT_LETTER_SPACING;
        }
        FloatValue fontFeatureSettings2 = textStyle.floatValue;
        // A missing float value becomes 0.0f, again wrapped in a new FloatValue.
        float value2 = fontFeatureSettings2 != null ? fontFeatureSettings2.value : 0.0f;
        FloatValue fontFeatureSettingsFloatValue = new FloatValue(value2);
        TextMotion fontFeatureSettings3 = textStyle.textMotion;
        TextMotion textMotion = fontFeatureSettings3;
        if (textMotion == null) {
            textMotion = TextMotion.DEFAULT;
        }
        FontVariationSettings fontFeatureSettings4 = textStyle.fontVariationSettings;
        FontVariationSettings fontVariationSettings2 = fontFeatureSettings4;
        if (fontVariationSettings2 == null) {
            // This default is read from FontVariationDefaults on each call rather than taken from
            // a constant.
            fontVariationSettings2 = FontVariationDefaults.INSTANCE.current();
        }
        long fontVariationSettingsLong = textStyle.color;
        // Color is compared with Colors.UNSPECIFIED by plain equality rather than through
        // isUnspecified, and becomes LengthUnit.DEFAULT_COLOR when equal.
        if (fontVariationSettingsLong == Colors.UNSPECIFIED) {
            fontVariationSettingsLong = LengthUnit.DEFAULT_COLOR;
        }
        ParagraphConfig fontVariationSettingsParagraphConfig = textStyle.paragraphConfig;
        ParagraphConfig paragraphConfig = fontVariationSettingsParagraphConfig;
        if (paragraphConfig == null) {
            paragraphConfig = ParagraphConfig.DEFAULT;
        }
        FieldSpec fontVariationSettingsFieldSpec = textStyle.fieldSpec;
        FieldSpec fieldSpec = fontVariationSettingsFieldSpec;
        if (fieldSpec == null) {
            fieldSpec = FieldSpec.DEFAULT;
        }
        ErrorCodes fontVariationSettings55 = textStyle.errorCodes;
        ErrorCodes errorCodes = fontVariationSettings55;
        if (errorCodes == null) {
            errorCodes = DefaultErrorCodes.INSTANCE;
        }
        // Arguments must follow the TextStyle constructor's order; fontSize, letterSpacing and
        // color are all longs, so swapping them would still compile.
        TextStyle textStyle2 = new TextStyle(fontFamily, fontSize, fontFeatureSettings, fontStyleValue, fontSynthesisValue, fontWeightValue, fontVariationSettings, letterSpacing, fontFeatureSettingsFloatValue, textMotion, fontVariationSettings2, fontVariationSettingsLong, paragraphConfig, fieldSpec, errorCodes);
        ParagraphStyle paragraphStyle = style.paragraphStyle;
        Intrinsics.checkNotNull(paragraphStyle, "style");
        // Direction is copied as is into a new TextDirection and gets no default.
        int textDirection = paragraphStyle.direction;
        TextDirection textDirectionValue = new TextDirection(textDirection);
        LineBreakStyle lineBreakStyle = paragraphStyle.lineBreakStyle;
        // An unset style or style 3 is resolved from the layout mode
        if (!(lineBreakStyle == null ? false : lineBreakStyle.value == 3)) {
            // An explicit value other than 3 is kept. A null value gives 1 for mode ordinal 0 and
            // 2 for ordinal 1. Any other ordinal throws NoWhenBranchMatchedException.
            paragraphBreakIterator = 1;
            if (lineBreakStyle == null) {
                // Only a null style reads the mode on this path; an explicit value other than 3
                // never looks at animationType, so an unexpected ordinal cannot throw there.
                textAlign = animationType.ordinal();
                if (textAlign != 0) {
                    if (textAlign != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    paragraphBreakIterator = 2;
                }
            } else {
                paragraphBreakIterator = lineBreakStyle.value;
            }
        } else {
            // Style 3 maps to 4 for mode ordinal 0 and to 5 for ordinal 1, and throws for any
            // other ordinal. Example: value 3 with ordinal 1 gives 5.
            textAlign = animationType.ordinal();
            if (textAlign != 0) {
                if (textAlign != 1) {
                    throw new NoWhenBranchMatchedException();
                }
                paragraphBreakIterator = 5;
            } else {
                paragraphBreakIterator = 4;
            }
        }
        LineBreakStyle lineBreakStyleValue = new LineBreakStyle(paragraphBreakIterator);
        long lineBreakStyleLong = paragraphStyle.lineSpacing;
        // Line spacing uses the same unspecified test as the text lengths, falling back to
        // TextUnitConstants.DEFAULT_LINE_SPACING.
        if (StatsReporter.isUnspecified(lineBreakStyleLong)) {
            lineBreakStyleLong = TextUnitConstants.DEFAULT_LINE_SPACING;
        }
        TextFlow lineBreakStyleFlow = paragraphStyle.textFlow;
        TextFlow textFlow = lineBreakStyleFlow;
        if (textFlow == null) {
            textFlow = TextFlow.DEFAULT;
        }
        // Text indent and hyphens are passed through unchanged and may stay null, unlike the
        // defaulted fields around them.
        TextIndentStyle textIndent = paragraphStyle.textIndent;
        Hyphens hyphens = paragraphStyle.hyphens;
        int textIndentOverflow = paragraphStyle.overflow;
        TextOverflow textOverflow2 = new TextOverflow(textIndentOverflow);
        int textIndentHyphenation = paragraphStyle.hyphenation;
        // Overflow and hyphenation ints are wrapped without any range check.
        TextHyphenation textHyphenation = new TextHyphenation(textIndentHyphenation);
        TextSpanSettings textIndentSpanSettings = paragraphStyle.spanSettings;
        TextSpanSettings textSpanSettings = textIndentSpanSettings;
        if (textSpanSettings == null) {
            textSpanSettings = TextSpanSettings.DEFAULT;
        }
        ParagraphStyle paragraphStyle2 = new ParagraphStyle(textDirectionValue, lineBreakStyleValue, lineBreakStyleLong, textFlow, textIndent, hyphens, textOverflow2, textHyphenation, textSpanSettings);
        // The decoration object is taken from the input, not rebuilt, so the input and result
        // Style both refer to it.
        Decoration textSpanSettingsDecoration = style.decoration;
        return new Style(textStyle2, paragraphStyle2, textSpanSettingsDecoration);
    }

    /**
     * The returned Lazy runs factory at most once, on the first value access, with initialization
     * guarded by a lock.
     */
    public static final Lazy createSource(Function0 factory) {
        // Each call wraps the factory in a new SynchronizedLazyImpl.
        return new SynchronizedLazyImpl<>(factory);
    }
}
