package app.photo.adjust

import com.milaren.asp.ui.photo.PhotoAdjustActivity

/** Log line of the cut-out adjust's saved result, written when it is handed back. */
class ByteWriter(private val activity: PhotoAdjustActivity, private val path: String) : () -> Any {
    override fun invoke(): Any = "cutout adjust result saved path=$path type=${activity.currentEditType()}"
}
