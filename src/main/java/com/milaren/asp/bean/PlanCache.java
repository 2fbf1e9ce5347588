/*
 * Captures the state of an image-processing plan as a value: which panel is active, the on/off
 * switch for each of the refinement, white-background and scene panels, each panel's chosen
 * options, and the original image size. The no-argument and int constructors fill one fixed
 * default set and delegate to the full constructor, which rejects null for six non-nullable
 * fields. copy builds a new instance by choosing, field by field through a bit mask, between an
 * existing plan and a passed value. equals and hashCode walk all thirty fields in declaration
 * order, so two plans match only when every value matches.
 */
package com.milaren.asp.bean;

import app.featureusage.ColorUtil;
import com.milaren.asp.R;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PlanCache { // 实体类定义了属性、构造函数、参数、copy()、equals()、 toString()、hashCode() 等功能
    public static final int $stable = 8;
    /**
     * Non-null; the default plan opens on "REFINEMENT".
     */
    private final String currentPanel;           // 当前激活面板
    private final boolean isRefinementChecked;    // 精修开关
    private final boolean isWhiteBgChecked;      // 白底开关
    private final boolean isSceneChecked;        // 场景开关
    /**
     * Default 1 in the no-argument plan.
     */
    private final int refinementLevel;
    /**
     * A double, 0.8 by default, compared with Double.compare in equals.
     */
    private final double refinementScaleMode;
    private final String refinementModelCode;    // 处理模型编号
    private final String refinementModelName;
    private final String refinementModelDesc;
    private final String refinementModelDescJson;
    private final String refinementModelTemplate;
    /**
     * Width and height are both 0 in the default plan.
     */
    private final int refinementWidth;
    private final int refinementHeight;
    /**
     * 1 in the default plan.
     */
    private final int refinementClarityType;
    /**
     * Unlike most fields these two are not final; both start at 0 in the default plan.
     */
    private int originalImageWidth;    // 原始图像宽度
    private int originalImageHeight;    // 原始图像高度
    /**
     * Non-null and not final; "PRODUCT" in the default plan.
     */
    private String whiteBgCutType; // 白底类型标识
    /**
     * Nullable; the default plan sets only the preset color value and leaves the preset name and
     * custom value null.
     */
    private final String whiteBgPresetColorName;
    private final String whiteBgPresetColorValue;
    private final String whiteBgCustomColorValue;
    /**
     * Both false in the default plan.
     */
    private final boolean isWhiteBgUsingCustomColor;
    private final boolean isWhiteBgUsingTransparent;
    /**
     * Non-null; "template" in the default plan.
     */
    private final String sceneMode;
    /**
     * The selected scene code and name, the custom image path and URL are all nullable and start
     * null.
     */
    private final String sceneSelectedCode;
    private final String sceneSelectedName;
    private final String sceneCustomImagePath;
    private final String sceneCustomImageUrl;
    /**
     * Non-null, defaulting to the empty string.
     */
    private final String sceneCustomPromptText;
    /**
     * Both lists are non-null and start as empty lists in the default plan.
     */
    private final List<String> sceneCustomPromptPool;
    private final List<String> sceneSelectedPromptTags;

    @Override
    public final int hashCode() {
        // Folds every field into one int with the multiply-by-31-then-add step, in the same order
        // equals checks them; currentPanel is hashed without a null guard because the constructor
        // rejects null for it, and int overflow simply wraps.
        int panelHash = this.currentPanel.hashCode() * 31;
        // Booleans add 1 for true and 0 for false before the next multiply, so flipping
        // isRefinementChecked from false to true raises the running value by 31 at this step
        // before later multiplies spread it.
        int refinementSwitchHash = (panelHash + (this.isRefinementChecked ? 1 : 0)) * 31;
        int whiteBgSwitchHash = (refinementSwitchHash + (this.isWhiteBgChecked ? 1 : 0)) * 31;
        int sceneSwitchHash = (whiteBgSwitchHash + (this.isSceneChecked ? 1 : 0)) * 31;
        // The level is added as its raw int and the scale through Double.hashCode, which splits
        // values the same way Double.compare does in equals: 0.8 and 0.8 hash alike, while 0.0 and
        // -0.0 differ in both.
        int bgHash = ((sceneSwitchHash + this.refinementLevel) * 31 + Double.hashCode(this.refinementScaleMode)) * 31;

        // Nullable strings contribute 0 when null, so a plan with no model code adds the same here
        // as one whose code string hashes to 0; equals still tells them apart.
        String code = this.refinementModelCode;
        int modelHash = (((bgHash + (code == null ? 0 : code.hashCode())) * 31
                + (this.refinementModelName == null ? 0 : this.refinementModelName.hashCode())) * 31
                + (this.refinementModelDesc == null ? 0 : this.refinementModelDesc.hashCode())) * 31;

        int idx = ((modelHash + (this.refinementModelDescJson == null ? 0
                : this.refinementModelDescJson.hashCode())) * 31
                + (this.refinementModelTemplate == null ? 0 : this.refinementModelTemplate.hashCode())) * 31;

        int whh = ((idx + this.refinementWidth) * 31 + this.refinementHeight) * 31;
        int clarityHash = (whh + this.refinementClarityType) * 31;
        // whiteBgCutType is called without a null guard because the constructor rejects null for
        // it; the same holds for sceneMode, sceneCustomPromptText and both lists further down.
        int cutColorHash = ((((((clarityHash + this.originalImageWidth) * 31
                + this.originalImageHeight) * 31 + this.whiteBgCutType.hashCode()) * 31
                + (this.whiteBgPresetColorName == null ? 0 : this.whiteBgPresetColorName.hashCode())) * 31
                + (this.whiteBgPresetColorValue == null ? 0 : this.whiteBgPresetColorValue.hashCode())) * 31
                + (this.whiteBgCustomColorValue == null ? 0 : this.whiteBgCustomColorValue.hashCode())) * 31;
        int customColorUsedHash = (cutColorHash + (this.isWhiteBgUsingCustomColor ? 1 : 0)) * 31;
        int transparentUsedHash = (customColorUsedHash + (this.isWhiteBgUsingTransparent ? 1 : 0)) * 31;
        int sceneModeHash = (transparentUsedHash + this.sceneMode.hashCode()) * 31;

        int sceneModePlaceHash = ((sceneModeHash + (this.sceneSelectedCode == null ? 0
                : this.sceneSelectedCode.hashCode())) * 31 + (this.sceneSelectedName == null ? 0
                : this.sceneSelectedName.hashCode())) * 31;
        int sceneModel = (sceneModePlaceHash + (this.sceneCustomImagePath == null ? 0
                : this.sceneCustomImagePath.hashCode())) * 31;

        int sceneCustomPromptHash = (sceneModel + (this.sceneCustomImageUrl == null
                ? 0 : this.sceneCustomImageUrl.hashCode())) * 31;
        // The lists hash through List.hashCode, which depends on element order, so tags [a, b] and
        // [b, a] give different results, matching the order-sensitive list comparison in equals.
        return ((sceneCustomPromptHash + this.sceneCustomPromptText.hashCode()) * 31
                + this.sceneCustomPromptPool.hashCode()) * 31
                + this.sceneSelectedPromptTags.hashCode();
    }

    /**
     * Delegates to the int constructor so both entry points share one default set.
     */
    public PlanCache() {
        this(0);
    }

    public PlanCache(int i) { // 初始化 PlanCache 对象的默认状态，保证所有字段都有安全的初始值；参数 i 不参与初始化
        // Defaults: refinement panel active, refinement and white background on, scene off, level
        // 1, scale 0.8, clarity type 1, all sizes 0, cut type "PRODUCT", scene mode "template",
        // empty prompt text and empty lists; every model string, the preset color name, the custom
        // color value and every scene selection, path and URL start null. The preset color value
        // is the only computed default, the white color resource passed through
        // ColorUtil.formatHexColor.
        this("REFINEMENT", true, true,
                false, 1, 0.8d,
                null, null, null,
                null, null, 0, 0,
                1, 0, 0,
                "PRODUCT", null,
                ColorUtil.formatHexColor(R.color.num_color_white),
                null, false, false,
                "template", null,
                null, null, null,
                "", CollectionsKt.emptyList(), CollectionsKt.emptyList());
    } // 在不显式传递任何参数的情况下，依然可以创建一个完整、合法、带有默认值的 PlanCache 实例

    public PlanCache(String currentPanel, boolean isRefinementChecked, boolean isWhiteBgChecked,
                     boolean isSceneChecked, int refinementLevel, double refinementScaleMode,
                     String refinementModelCode, String refinementModelName, String refinementModelDesc,
                     String refinementModelDescJson, String refinementModelTemplate, int refinementWidth,
                     int refinementHeight, int refinementClarityType, int originalImageWidth, int originalImageHeight,
                     String whiteBgCutType, String whiteBgPresetColorName, String whiteBgPresetColorValue,
                     String whiteBgCustomColorValue, boolean isWhiteBgUsingCustomColor, boolean isWhiteBgUsingTransparent,
                     String sceneMode, String sceneSelectedCode, String sceneSelectedName,
                     String sceneCustomImagePath, String sceneCustomImageUrl, String sceneCustomPromptText,
                     List<String> sceneCustomPromptPool, List<String> sceneSelectedPromptTags) { // 接收三个面板的全部状态并把它们统一封装到 PlanCache 对象中。

        // Only these six parameters are guarded; the other strings may be null and are treated as
        // absent by hashCode, equals and toString. A null here throws before any field is
        // assigned.
        Intrinsics.checkNotNullParameter(currentPanel, "currentPanel");
        Intrinsics.checkNotNullParameter(whiteBgCutType, "whiteBgCutType");
        Intrinsics.checkNotNullParameter(sceneMode, "sceneMode");
        Intrinsics.checkNotNullParameter(sceneCustomPromptText, "sceneCustomPromptText");
        Intrinsics.checkNotNullParameter(sceneCustomPromptPool, "sceneCustomPromptPool");
        Intrinsics.checkNotNullParameter(sceneSelectedPromptTags, "sceneSelectedPromptTags");

        // Values are stored as passed; the two lists are kept by reference, so a caller that later
        // changes a list it supplied changes what this plan reports and its hash.
        this.currentPanel = currentPanel;
        this.isRefinementChecked = isRefinementChecked;
        this.isWhiteBgChecked = isWhiteBgChecked;
        this.isSceneChecked = isSceneChecked;
        this.refinementLevel = refinementLevel;
        this.refinementScaleMode = refinementScaleMode;
        this.refinementModelCode = refinementModelCode;
        this.refinementModelName = refinementModelName;
        this.refinementModelDesc = refinementModelDesc;
        this.refinementModelDescJson = refinementModelDescJson;
        this.refinementModelTemplate = refinementModelTemplate;
        this.refinementWidth = refinementWidth;
        this.refinementHeight = refinementHeight;
        this.refinementClarityType = refinementClarityType;
        this.originalImageWidth = originalImageWidth;
        this.originalImageHeight = originalImageHeight;
        this.whiteBgCutType = whiteBgCutType;
        this.whiteBgPresetColorName = whiteBgPresetColorName;
        this.whiteBgPresetColorValue = whiteBgPresetColorValue;
        this.whiteBgCustomColorValue = whiteBgCustomColorValue;
        this.isWhiteBgUsingCustomColor = isWhiteBgUsingCustomColor;
        this.isWhiteBgUsingTransparent = isWhiteBgUsingTransparent;
        this.sceneMode = sceneMode;
        this.sceneSelectedCode = sceneSelectedCode;
        this.sceneSelectedName = sceneSelectedName;
        this.sceneCustomImagePath = sceneCustomImagePath;
        this.sceneCustomImageUrl = sceneCustomImageUrl;
        this.sceneCustomPromptText = sceneCustomPromptText;
        this.sceneCustomPromptPool = sceneCustomPromptPool;
        this.sceneSelectedPromptTags = sceneSelectedPromptTags;
    }

    /**
     * Bit n of mask (0 to 27) picks the existing planCache value for the n-th field in declaration
     * order instead of the matching argument: mask 1 keeps only currentPanel, mask 6 (bits 1 and
     * 2) keeps the refinement and white-background switches, and every clear bit takes the
     * argument as given.
     */
    public static PlanCache copy(PlanCache planCache, String currentPanel, boolean isRefinementChecked,
                                 boolean isWhiteBgChecked, boolean isSceneChecked, int refinementLevel,
                                 double refinementScaleMode, String refinementModelCode,
                                 String refinementModelName, String refinementModelDesc,
                                 String refinementModelDescJson, String refinementModelTemplate, int refinementWidth,
                                 int refinementHeight, int refinementClarityType, int originalImageWidth, int originalImageHeight,
                                 String whiteBgCutType, String whiteBgPresetColorName, String whiteBgPresetColorValue,
                                 String whiteBgCustomColorValue, boolean isWhiteBgUsingCustomColor,
                                 boolean isWhiteBgUsingTransparent, String sceneMode, String sceneSelectedCode,
                                 String sceneSelectedName, String sceneCustomImagePath, String sceneCustomImageUrl,
                                 String sceneCustomPromptText, int mask) { // 把已有 PlanCache 的字段 + 新传入的参数，合并成一个“最终要用的新对象”

        // Bit order follows the constructor's parameter order, so adding or reordering a field
        // means renumbering every later bit and every mask callers pass.
        final String newCurrentPanel = (mask & (1 << 0)) != 0 ? planCache.currentPanel : currentPanel;
        final boolean isRefinementChecked_ = (mask & (1 << 1)) != 0 ? planCache.isRefinementChecked : isRefinementChecked;
        final boolean isWhiteBgChecked_ = (mask & (1 << 2)) != 0 ? planCache.isWhiteBgChecked : isWhiteBgChecked;
        final boolean isSceneChecked_ = (mask & (1 << 3)) != 0 ? planCache.isSceneChecked : isSceneChecked;
        final int refinementLevel_ = (mask & (1 << 4)) != 0 ? planCache.refinementLevel : refinementLevel;
        final double refinementScaleMode_ = (mask & (1 << 5)) != 0 ? planCache.refinementScaleMode : refinementScaleMode;
        final String refinementModelCode_ = (mask & (1 << 6)) != 0 ? planCache.refinementModelCode : refinementModelCode;
        final String refinementModelName_ = (mask & (1 << 7)) != 0 ? planCache.refinementModelName : refinementModelName;
        final String refinementModelDesc_ = (mask & (1 << 8)) != 0 ? planCache.refinementModelDesc : refinementModelDesc;
        final String refinementModelDescJson_ = (mask & (1 << 9)) != 0 ? planCache.refinementModelDescJson : refinementModelDescJson;
        final String refinementModelTemplate_ = (mask & (1 << 10)) != 0 ? planCache.refinementModelTemplate : refinementModelTemplate;
        final int refinementWidth_ = (mask & (1 << 11)) != 0 ? planCache.refinementWidth : refinementWidth;
        final int refinementHeight_ = (mask & (1 << 12)) != 0 ? planCache.refinementHeight : refinementHeight;
        final int refinementClarityType_ = (mask & (1 << 13)) != 0 ? planCache.refinementClarityType : refinementClarityType;
        // Bits 14 and 15 (16384 and 32768) choose the original image width and height; a mask of
        // 49152 keeps the old size and takes every other value from the arguments.
        final int originalImageWidth_ = (mask & (1 << 14)) != 0 ? planCache.originalImageWidth : originalImageWidth;
        final int originalImageHeight_ = (mask & (1 << 15)) != 0 ? planCache.originalImageHeight : originalImageHeight;
        final String whiteBgCutType_ = (mask & (1 << 16)) != 0 ? planCache.whiteBgCutType : whiteBgCutType;
        final String whiteBgPresetColorName_ = (mask & (1 << 17)) != 0 ? planCache.whiteBgPresetColorName : whiteBgPresetColorName;
        final String whiteBgPresetColorValue_ = (mask & (1 << 18)) != 0 ? planCache.whiteBgPresetColorValue : whiteBgPresetColorValue;
        final String whiteBgCustomColorValue_ = (mask & (1 << 19)) != 0 ? planCache.whiteBgCustomColorValue : whiteBgCustomColorValue;
        final boolean isWhiteBgUsingCustomColor_ = (mask & (1 << 20)) != 0 ? planCache.isWhiteBgUsingCustomColor : isWhiteBgUsingCustomColor;
        final boolean isWhiteBgUsingTransparent_ = (mask & (1 << 21)) != 0 ? planCache.isWhiteBgUsingTransparent : isWhiteBgUsingTransparent;
        final String sceneMode_ = (mask & (1 << 22)) != 0 ? planCache.sceneMode : sceneMode;
        final String sceneSelectedCode_ = (mask & (1 << 23)) != 0 ? planCache.sceneSelectedCode : sceneSelectedCode;
        final String sceneSelectedName_ = (mask & (1 << 24)) != 0 ? planCache.sceneSelectedName : sceneSelectedName;
        final String sceneCustomImagePath_ = (mask & (1 << 25)) != 0 ? planCache.sceneCustomImagePath : sceneCustomImagePath;
        final String sceneCustomImageUrl_ = (mask & (1 << 26)) != 0 ? planCache.sceneCustomImageUrl : sceneCustomImageUrl;
        final String sceneCustomPromptText_ = (mask & (1 << 27)) != 0 ? planCache.sceneCustomPromptText : sceneCustomPromptText;
        // The lists have no parameters, so bits 28 (268435456) and 29 (536870912) choose between
        // the existing list and null; a caller keeping every field passes 1073741823, bits 0 to 29
        // all set.
        final List<String> sceneCustomPromptPool = (268435456 & mask) != 0 ? planCache.sceneCustomPromptPool : null;
        final List<String> sceneSelectedPromptTags = (536870912 & mask) != 0 ? planCache.sceneSelectedPromptTags : null;

        // These checks run on the merged values before construction, so a null list from a clear
        // bit 28 or 29, or a null non-nullable argument whose bit is clear, throws here with the
        // field's name.
        Intrinsics.checkNotNullParameter(newCurrentPanel, "currentPanel");
        Intrinsics.checkNotNullParameter(whiteBgCutType_, "whiteBgCutType");
        Intrinsics.checkNotNullParameter(sceneMode_, "sceneMode");
        Intrinsics.checkNotNullParameter(sceneCustomPromptText_, "sceneCustomPromptText");
        Intrinsics.checkNotNullParameter(sceneCustomPromptPool, "sceneCustomPromptPool");
        Intrinsics.checkNotNullParameter(sceneSelectedPromptTags, "sceneSelectedPromptTags");
        // The constructor repeats the same six null checks, so the result meets the same rules as
        // a freshly built plan.
        return new PlanCache(newCurrentPanel, isRefinementChecked_, isWhiteBgChecked_, isSceneChecked_,
                refinementLevel_, refinementScaleMode_, refinementModelCode_, refinementModelName_,
                refinementModelDesc_, refinementModelDescJson_, refinementModelTemplate_, refinementWidth_,
                refinementHeight_, refinementClarityType_, originalImageWidth_, originalImageHeight_,
                whiteBgCutType_, whiteBgPresetColorName_, whiteBgPresetColorValue_, whiteBgCustomColorValue_,
                isWhiteBgUsingCustomColor_, isWhiteBgUsingTransparent_, sceneMode_, sceneSelectedCode_,
                sceneSelectedName_, sceneCustomImagePath_, sceneCustomImageUrl_, sceneCustomPromptText_,
                sceneCustomPromptPool, sceneSelectedPromptTags);
    }

    // Get 方法
    public final String getCurrentPanel() {
        // Never null, since the constructor rejects a null panel.
        return currentPanel;
    }

    public final int getRefinementClarityType() {
        // 1 in the default plan.
        return refinementClarityType;
    }

    public final int getOriginalImageWidth() {
        // 0 in the default plan until a constructor or copy call supplies a size.
        return originalImageWidth;
    }

    public final int getOriginalImageHeight() {
        return originalImageHeight;
    }

    public final int getRefinementHeight() {
        return refinementHeight;
    }

    public final int getRefinementLevel() {
        return refinementLevel;
    }

    public final String getRefinementModelCode() {
        // May be null; the default plan leaves every model field unset.
        return refinementModelCode;
    }

    public final String getRefinementModelName() {
        return refinementModelName;
    }

    public final String getRefinementModelTemplate() {
        return refinementModelTemplate;
    }

    public final double getRefinementScaleMode() {
        // 0.8 in the default plan.
        return refinementScaleMode;
    }

    public final int getRefinementWidth() {
        return refinementWidth;
    }

    public final String getSceneCustomImagePath() {
        return sceneCustomImagePath;
    }

    public final String getSceneCustomImageUrl() {
        return sceneCustomImageUrl;
    }

    public final String getSceneCustomPromptText() {
        // Never null; the empty string by default.
        return sceneCustomPromptText;
    }

    public final String getSceneMode() {
        // Never null; "template" by default.
        return sceneMode;
    }

    public final String getSceneSelectedCode() {
        return sceneSelectedCode;
    }

    public final String getSceneSelectedName() {
        return sceneSelectedName;
    }

    public final List<String> getSceneSelectedPromptTags() {
        // Returns the stored list itself, the same instance that equals and hashCode read.
        return sceneSelectedPromptTags;
    }

    public final String getWhiteBgCustomColorValue() {
        return whiteBgCustomColorValue;
    }

    public final String getWhiteBgCutType() {
        // Never null; "PRODUCT" by default.
        return whiteBgCutType;
    }

    public final String getWhiteBgPresetColorName() {
        return whiteBgPresetColorName;
    }

    public final String getWhiteBgPresetColorValue() {
        return whiteBgPresetColorValue;
    }

    @Override
    public final String toString() {
        // Reads every field into a local, then appends them in declaration order as name=value
        // pairs, giving text that starts PlanCache(currentPanel=REFINEMENT,
        // isRefinementChecked=true, for a default plan.
        String newCurrentPanel = this.currentPanel;
        boolean isRefinementChecked_ = this.isRefinementChecked;
        boolean isWhiteBgChecked_ = this.isWhiteBgChecked;
        boolean isSceneChecked_ = this.isSceneChecked;
        int refinementLevel_ = this.refinementLevel;
        double refinementScaleMode_ = this.refinementScaleMode;
        String refinementModelCode_ = this.refinementModelCode;
        String refinementModelName_ = this.refinementModelName;
        String refinementModelDesc_ = this.refinementModelDesc;
        String refinementModelDescJson_ = this.refinementModelDescJson;
        String refinementModelTemplate_ = this.refinementModelTemplate;
        int refinementWidth_ = this.refinementWidth;
        int refinementHeight_ = this.refinementHeight;
        int refinementClarityType_ = this.refinementClarityType;
        int originalImageWidth = this.originalImageWidth;
        int originalImageHeight = this.originalImageHeight;
        String whiteBgCutType_ = this.whiteBgCutType;
        String whiteBgPresetColorName_ = this.whiteBgPresetColorName;
        String whiteBgPresetColorValue_ = this.whiteBgPresetColorValue;
        String whiteBgCustomColorValue_ = this.whiteBgCustomColorValue;
        boolean isWhiteBgUsingCustomColor_ = this.isWhiteBgUsingCustomColor;
        boolean isWhiteBgUsingTransparent_ = this.isWhiteBgUsingTransparent;
        String sceneMode_ = this.sceneMode;
        String sceneSelectedCode_ = this.sceneSelectedCode;
        String sceneSelectedName_ = this.sceneSelectedName;
        String sceneCustomImagePath_ = this.sceneCustomImagePath;
        String sceneCustomImageUrl_ = this.sceneCustomImageUrl;
        String sceneCustomPromptText_ = this.sceneCustomPromptText;
        List<String> sceneCustomPromptPool = this.sceneCustomPromptPool;
        List<String> sceneSelectedPromptTags = this.sceneSelectedPromptTags;
        StringBuilder sb = new StringBuilder();

        sb.append("PlanCache(currentPanel=").append(newCurrentPanel).append(", ");
        sb.append("isRefinementChecked=").append(isRefinementChecked_).append(", ");
        sb.append("isWhiteBgChecked=").append(isWhiteBgChecked_).append(", ");
        sb.append("isSceneChecked=").append(isSceneChecked_).append(", ");
        sb.append("refinementLevel=").append(refinementLevel_).append(", ");
        // The double appends in Java's shortest decimal form, 0.8 for the default scale.
        sb.append("refinementScaleMode=").append(refinementScaleMode_).append(", ");

        // Null strings append as the text null, so an unset model code shows as
        // refinementModelCode=null rather than being dropped.
        sb.append("refinementModelCode=").append(refinementModelCode_).append(", ");
        sb.append("refinementModelName=").append(refinementModelName_).append(", ");
        sb.append("refinementModelDesc=").append(refinementModelDesc_).append(", ");

        sb.append("refinementModelDescJson=").append(refinementModelDescJson_).append(", ");
        sb.append("refinementModelTemplate=").append(refinementModelTemplate_).append(", ");
        sb.append("refinementWidth=").append(refinementWidth_).append(", ");
        sb.append("refinementHeight=").append(refinementHeight_).append(", ");
        sb.append("refinementClarityType=").append(refinementClarityType_).append(", ");
        sb.append("originalImageWidth=").append(originalImageWidth).append(", ");

        sb.append("originalImageHeight=").append(originalImageHeight).append(", ");
        sb.append("whiteBgCutType=").append(whiteBgCutType_).append(", ");
        sb.append("whiteBgPresetColorName=").append(whiteBgPresetColorName_).append(", ");
        sb.append("whiteBgPresetColorValue=").append(whiteBgPresetColorValue_).append(", ");
        sb.append("whiteBgCustomColorValue=").append(whiteBgCustomColorValue_).append(", ");
        sb.append("isWhiteBgUsingCustomColor=").append(isWhiteBgUsingCustomColor_).append(", ");

        sb.append("isWhiteBgUsingTransparent=").append(isWhiteBgUsingTransparent_).append(", ");
        sb.append("sceneMode=").append(sceneMode_).append(", ");
        sb.append("sceneSelectedCode=").append(sceneSelectedCode_).append(", ");
        sb.append("sceneSelectedName=").append(sceneSelectedName_).append(", ");
        sb.append("sceneCustomImagePath=").append(sceneCustomImagePath_).append(", ");
        sb.append("sceneCustomImageUrl=").append(sceneCustomImageUrl_).append(", ");

        sb.append("sceneCustomPromptText=").append(sceneCustomPromptText_).append(", ");
        // Lists append through their own toString, which prints [] for the default empty lists.
        sb.append("sceneCustomPromptPool=").append(sceneCustomPromptPool).append(", ");
        // The last pair closes the parenthesis instead of adding a separator.
        sb.append("sceneSelectedPromptTags=").append(sceneSelectedPromptTags).append(")");
        return sb.toString();
    }

    // is 方法，控制参数
    public final boolean isRefinementChecked() {
        return this.isRefinementChecked;
    }

    public final boolean isSceneChecked() {
        return this.isSceneChecked;
    }

    public final boolean isWhiteBgChecked() {
        return this.isWhiteBgChecked;
    }

    public final boolean isWhiteBgUsingCustomColor() {
        return this.isWhiteBgUsingCustomColor;
    }

    public final boolean isWhiteBgUsingTransparent() {
        return this.isWhiteBgUsingTransparent;
    }

    @Override
    public final boolean equals(Object obj) {
        // Fields are checked in declaration order and the method stops at the first mismatch; the
        // instanceof test also makes a null argument return false.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlanCache)) {
            return false;
        }
        PlanCache planCache = (PlanCache) obj;
        // Strings and lists go through Intrinsics.areEqual, which treats two nulls as equal and
        // otherwise calls equals, so two plans with no model code still match.
        if (!Intrinsics.areEqual(this.currentPanel, planCache.currentPanel)) {
            return false;
        }
        if (this.isRefinementChecked != planCache.isRefinementChecked) {
            return false;
        }
        if (this.isWhiteBgChecked != planCache.isWhiteBgChecked) {
            return false;
        }
        if (this.isSceneChecked != planCache.isSceneChecked) {
            return false;
        }
        if (this.refinementLevel != planCache.refinementLevel) {
            return false;
        }
        // Double.compare instead of != makes NaN equal to itself and 0.0 differ from -0.0, the
        // same split Double.hashCode makes, so equal plans keep equal hashes.
        if (Double.compare(this.refinementScaleMode, planCache.refinementScaleMode) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.refinementModelCode, planCache.refinementModelCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.refinementModelName, planCache.refinementModelName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.refinementModelDesc, planCache.refinementModelDesc)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.refinementModelDescJson, planCache.refinementModelDescJson)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.refinementModelTemplate, planCache.refinementModelTemplate)) {
            return false;
        }
        if (this.refinementWidth != planCache.refinementWidth) {
            return false;
        }
        if (this.refinementHeight != planCache.refinementHeight) {
            return false;
        }
        if (this.refinementClarityType != planCache.refinementClarityType) {
            return false;
        }
        // The original size counts toward equality, so two otherwise identical plans for images of
        // different sizes are unequal.
        if (this.originalImageWidth != planCache.originalImageWidth) {
            return false;
        }
        if (this.originalImageHeight != planCache.originalImageHeight) {
            return false;
        }
        if (!Intrinsics.areEqual(this.whiteBgCutType, planCache.whiteBgCutType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.whiteBgPresetColorName, planCache.whiteBgPresetColorName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.whiteBgPresetColorValue, planCache.whiteBgPresetColorValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.whiteBgCustomColorValue, planCache.whiteBgCustomColorValue)) {
            return false;
        }
        if (this.isWhiteBgUsingCustomColor != planCache.isWhiteBgUsingCustomColor) {
            return false;
        }
        if (this.isWhiteBgUsingTransparent != planCache.isWhiteBgUsingTransparent) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sceneMode, planCache.sceneMode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sceneSelectedCode, planCache.sceneSelectedCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sceneSelectedName, planCache.sceneSelectedName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sceneCustomImagePath, planCache.sceneCustomImagePath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sceneCustomImageUrl, planCache.sceneCustomImageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sceneCustomPromptText, planCache.sceneCustomPromptText)) {
            return false;
        }
        // Lists match element by element in order, so the same tags in another order make the
        // plans unequal.
        if (!Intrinsics.areEqual(this.sceneCustomPromptPool, planCache.sceneCustomPromptPool)) {
            return false;
        }
        // Reaching this line means all 29 earlier fields matched, so the tag list alone decides
        // the result.
        return Intrinsics.areEqual(this.sceneSelectedPromptTags, planCache.sceneSelectedPromptTags);
    }
}
