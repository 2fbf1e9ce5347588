package app.blur

import com.milaren.asp.bean.ImageItem
import com.milaren.asp.bean.ResourceValue

/** Log lines of the same-style task as it lays out a template's foreground sticker. */
class StickerCreatedEvent(private val image: ImageItem) {
    override fun toString() = "sameStyle sticker created ${image.width}x${image.height} alignment=${image.alignment}"
}

class TemplateAppliedEvent(private val template: ResourceValue) {
    override fun toString() = "sameStyle template applied ${template.width}x${template.height} items=${template.items.size}"
}

class StickerSelectedEvent(private val image: ImageItem) {
    override fun toString() = "sameStyle sticker selected index=${image.index}"
}

class StickerRemovedEvent(private val image: ImageItem) {
    override fun toString() = "sameStyle stereo stickers removed, foreground index=${image.index}"
}
