package app.convert

import com.milaren.asp.bean.IxlaLorModelItem

/**
 * The user's own models as model cards: listed under [parentCode] as [category], of [sourceType];
 * a model without subject codes gets [category] and [extra] (the gender it is listed for).
 */
fun buildSelfModelItems(
    items: List<IxlaLorModelItem>,
    parentCode: String,
    category: String,
    sourceType: String,
    extra: String
): List<IxlaLorModelItem> = items.map {
    val subjectCodes = it.subjectCodes.ifBlank { listOf(category, extra).filter(String::isNotBlank).joinToString(",") }
    IxlaLorModelItem(it.id, it.code, category, subjectCodes, it.localIndex, parentCode, it.name, it.favoriteTag,
        it.coverUrl, it.resUrl, it.isFavorite, sourceType, it.payloadJson, it.sourceJson, it.favoriteRecordId)
}
