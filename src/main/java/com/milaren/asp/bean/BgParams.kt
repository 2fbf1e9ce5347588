package com.milaren.asp.bean

/**
 * Settings holder of the replace-background tool, kept by the photo editor's view model beside
 * ColorMatching / CutoutState / PictureSettings (a new one resets the tool). Like those beans it
 * takes an int that is not used; no caller reads a member yet.
 */
class BgParams @JvmOverloads constructor(@Suppress("UNUSED_PARAMETER") ignored: Int = 0)
