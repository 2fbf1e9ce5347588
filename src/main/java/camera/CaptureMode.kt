package camera

/**
 * Capture mode of the pat screens. Ordinal order is used (MultiplePatActivity branches on it):
 * 0 Panorama, 1 Photo, 2 Video.
 */
enum class CaptureMode { Panorama, Photo, Video }
