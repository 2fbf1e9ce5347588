package model

/**
 * A date-group header row of the media library grid: its [title] (year, month or day), [type]
 * (1 = expanded, all items follow; 0 = collapsed, at most one row follows) and the full [items].
 */
class PictureGroup {
    var title: String = ""
    var type: Int = 0
    val items: MutableList<VideoItem> = ArrayList()
}
