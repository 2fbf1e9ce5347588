package camera;

import com.milaren.asp.bean.IxlaLorModelItem;
import com.milaren.asp.bean.SubjectsItem;

/**
 * The try-on model list's item conversions: a resource item of the model pages (SubjectsItem)
 * becomes the model card the list shows (IxlaLorModelItem).
 */
public final class CameraController {

    private CameraController() {
    }

    /** An item can be shown as a model when it has a code or id and a picture. */
    public static boolean isConvertible(SubjectsItem item) {
        boolean named = !item.getCode().isBlank() || !item.getId().isBlank();
        return named && (!item.getCoverUrl().isBlank() || !item.getResUrl().isBlank());
    }

    /**
     * The model card of [item]: its category is the first of its subject codes (the garment
     * category it is tried on as), [parentCode] the category it was listed under.
     */
    public static IxlaLorModelItem toModelItem(SubjectsItem item, String parentCode, int isFavorite, String payloadJson, String sourceJson, String favoriteRecordId) {
        String subjectCodes = item.getSubjectCodes() == null ? "" : item.getSubjectCodes();
        String category = subjectCodes.split(",")[0].trim();
        String code = item.getCode().isBlank() ? item.getId() : item.getCode();
        String localIndex = item.getIxlaLorLocalIndexMeta() == null ? item.getId() : item.getIxlaLorLocalIndexMeta();
        return new IxlaLorModelItem(item.getId(), code, category, subjectCodes, localIndex, parentCode,
                item.getName(), "", item.getCoverUrl(), item.getResUrl(), isFavorite, IxlaLorModelItem.SOURCE_TYPE_OFFICIAL,
                payloadJson, sourceJson, favoriteRecordId);
    }

    /** Whether [item] is the card that uploads a new own model. */
    public static boolean isUploadEntry(IxlaLorModelItem item) {
        return item.isUploadEntry();
    }

    /** The name a model card shows: the model's name, or its code when it has none. */
    public static String getDisplayName(IxlaLorModelItem item) {
        return item.getName().isBlank() ? item.getCode() : item.getName();
    }

    /** The picture a model card shows: its cover, or its resource picture without one. */
    public static String getImageUrl(IxlaLorModelItem item) {
        return item.getEffectiveCoverUrl();
    }
}
